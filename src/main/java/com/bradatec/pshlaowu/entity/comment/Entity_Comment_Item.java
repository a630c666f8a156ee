/*
 * Models a single comment or rating entry: who wrote it and about whom, per-aspect scores, text,
 * images, member details and nested child entries, all held in fields with plain accessors. Most
 * values are strings even when they are numeric, so callers must parse them. Fields fall into two
 * groups by default: those initialised to an empty string read as "" until set, while the rest
 * read as null, so code that concatenates or compares must handle both. The only getter with logic
 * is getSkill_level_newexp, which substitutes a fixed fallback for an empty value.
 */
package com.bradatec.pshlaowu.entity.comment;

import android.text.TextUtils;

import com.bradatec.pshlaowu.entity.other.AddCaseExplainInfo;

import java.util.List;

public class Entity_Comment_Item {
    protected String id;
    protected String uid;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either case returns the
     * fallback text "鉴" instead of the stored value; the setter still stores whatever it is given.
     */
    public String getSkill_level_newexp() {
        return TextUtils.isEmpty(skill_level_newexp) ? "鉴" : skill_level_newexp;
    }

    public void setSkill_level_newexp(String skill_level_newexp) {
        this.skill_level_newexp = skill_level_newexp;
    }

    /**
     * Declared private, unlike the protected fields around it, so subclasses reach it only through
     * its accessors.
     */
    private String skill_level_newexp;

    protected String project_id;
    protected String to_uid;
    protected String comment_type;
    protected String comment_type_exp;
    /**
     * Score fields are strings, and nothing here checks that they hold numbers or fall in any
     * range.
     */
    protected String synthesize_score;
    protected String quality_score;
    protected String plan_score;
    protected String degree_score;
    protected String manage_score;
    protected String labour_score;
    protected String desc;
    protected String pic_id;
    /**
     * create_time and create_time_exp are stored separately and neither is derived from the other
     * here, so setting one leaves the other unchanged.
     */
    protected String create_time;
    protected String create_time_exp;
    protected String name;
    protected String phone;
    protected String head_pic;
    /**
     * Starts null, unlike the string fields below, which default to an empty string.
     */
    protected List<String> imgurl;
    /**
     * From here to is_show_type, every field defaults to "", so its getter returns an empty string
     * rather than null until a setter stores another value, null included.
     */
    protected String period = "";//服务期限；2-半年至一年
    protected String member_contacts = "";
    protected String member_type_path = "";// ": "/uploads/app/2016-02/19/56c69ed3c0f8e.png",《旧》
    protected String company_name = "";
    protected String member_type = "";//"": 1、1-”个人“，2-”队长“，3-”公司
    protected String work_area_exp = "";//"": 施工区域，
    protected String project_number_exp = "";//"": 项目数量，
    protected String price_exp = "";//"": 服务金额，
    protected String labour_type_exp = "";//": 工种类型，
    protected String need_apply = "";//": "1-需要申请、2-无需申请、3-投标",
    protected String execution_price_exp = "";// 项目报价说明无需申请（立即执行）的工种item
    protected String execution_type_exp = "";// 项目类型说明无需申请（立即执行）的工种item
    protected String skill_exp = "";//技能分类说明（工种说明）  ，不超过两个说明空格分开，超过两个就不显示第二个
    protected String nickname = "";//公司负责人
    protected String is_show_type = "";//  1一个人  2两个人

    /**
     * Defaults to false; its accessors follow the boolean bean pattern, isGradeClick() and
     * setGradeClick(), rather than the field name.
     */
    protected boolean isGradeClick;//队长评分用
    /**
     * Like is_skill_approve, this is held as a raw status string with no default, so it reads null
     * until set.
     */
    protected String is_approve;//0-未认证，1-正在认证，2-已认证  《旧》
    protected String is_skill_approve;//0-未认证，1-正在认证，2-已认证  《旧》
    /**
     * Nested entries of another type; the list starts null and is handed out and stored by
     * reference.
     */
    private List<AddCaseExplainInfo.Entity_CommentItem> children;

    /**
     * Returns the raw display-mode code without interpreting it.
     */
    public String getIs_show_type() {
        return is_show_type;
    }

    public void setIs_show_type(String is_show_type) {
        this.is_show_type = is_show_type;
    }

    public List<AddCaseExplainInfo.Entity_CommentItem> getChildren() {
        return children;
    }

    public void setChildren(List<AddCaseExplainInfo.Entity_CommentItem> children) {
        this.children = children;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getSkill_exp() {
        return skill_exp;
    }

    public void setSkill_exp(String skill_exp) {
        this.skill_exp = skill_exp;
    }

    public String getExecution_type_exp() {
        return execution_type_exp;
    }

    public void setExecution_type_exp(String execution_type_exp) {
        this.execution_type_exp = execution_type_exp;
    }

    public String getExecution_price_exp() {
        return execution_price_exp;
    }

    public void setExecution_price_exp(String execution_price_exp) {
        this.execution_price_exp = execution_price_exp;
    }

    /**
     * Returns the raw apply-mode code; nothing in this class branches on it.
     */
    public String getNeed_apply() {
        return need_apply;
    }

    public void setNeed_apply(String need_apply) {
        this.need_apply = need_apply;
    }


    public String getLabour_type_exp() {
        return labour_type_exp;
    }

    public void setLabour_type_exp(String labour_type_exp) {
        this.labour_type_exp = labour_type_exp;
    }

    public String getPrice_exp() {
        return price_exp;
    }

    public void setPrice_exp(String price_exp) {
        this.price_exp = price_exp;
    }

    public String getProject_number_exp() {
        return project_number_exp;
    }

    public void setProject_number_exp(String project_number_exp) {
        this.project_number_exp = project_number_exp;
    }

    public String getWork_area_exp() {
        return work_area_exp;
    }

    public void setWork_area_exp(String work_area_exp) {
        this.work_area_exp = work_area_exp;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getMember_contacts() {
        return member_contacts;
    }

    public void setMember_contacts(String member_contacts) {
        this.member_contacts = member_contacts;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * Returns the raw member-type code as a string; the code-to-label mapping appears only in the
     * field comment, not in any logic in this class.
     */
    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMember_type_path() {
        return member_type_path;
    }

    public void setMember_type_path(String member_type_path) {
        this.member_type_path = member_type_path;
    }

    public String getIs_skill_approve() {
        return is_skill_approve;
    }

    public void setIs_skill_approve(String is_skill_approve) {
        this.is_skill_approve = is_skill_approve;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    public boolean isGradeClick() {
        return isGradeClick;
    }

    /**
     * Stores the flag straight into isGradeClick; nothing here resets it, so it keeps its value
     * until set again.
     */
    public void setGradeClick(boolean gradeClick) {
        isGradeClick = gradeClick;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    /**
     * comment_type holds the raw code and comment_type_exp is a separate text field, so setting
     * one does not update the other.
     */
    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    /**
     * Returns the overall score text exactly as stored, so callers must parse it and handle null.
     */
    public String getSynthesize_score() {
        return synthesize_score;
    }

    public void setSynthesize_score(String synthesize_score) {
        this.synthesize_score = synthesize_score;
    }

    public String getQuality_score() {
        return quality_score;
    }

    public void setQuality_score(String quality_score) {
        this.quality_score = quality_score;
    }

    public String getPlan_score() {
        return plan_score;
    }

    public void setPlan_score(String plan_score) {
        this.plan_score = plan_score;
    }

    public String getDegree_score() {
        return degree_score;
    }

    public void setDegree_score(String degree_score) {
        this.degree_score = degree_score;
    }

    public String getManage_score() {
        return manage_score;
    }

    public void setManage_score(String manage_score) {
        this.manage_score = manage_score;
    }

    public String getLabour_score() {
        return labour_score;
    }

    public void setLabour_score(String labour_score) {
        this.labour_score = labour_score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getComment_type_exp() {
        return comment_type_exp;
    }

    public void setComment_type_exp(String comment_type_exp) {
        this.comment_type_exp = comment_type_exp;
    }

    public String getCreate_time_exp() {
        return create_time_exp;
    }

    public void setCreate_time_exp(String create_time_exp) {
        this.create_time_exp = create_time_exp;
    }

    /**
     * Returns the stored list reference, so changes made through it affect this entry; it is null
     * until setImgurl is called.
     */
    public List<String> getImgurl() {
        return imgurl;
    }

    public void setImgurl(List<String> imgurl) {
        this.imgurl = imgurl;
    }
}
