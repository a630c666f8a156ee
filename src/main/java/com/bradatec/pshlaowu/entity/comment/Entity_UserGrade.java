/*
 * Models a user's rating summary: good, middle and bad reputation counts, an overall count,
 * per-aspect scores as strings, and five Score_Exp objects that each pair a label, an operation
 * text and a score. The only logic is in Score_Exp.getScore, which pads a whole-number score with
 * ".0" on read and writes the padded text back into the field. Every other accessor returns or
 * stores its field unchanged.
 */
package com.bradatec.pshlaowu.entity.comment;

public class Entity_UserGrade {
    /***
     *
     * manage_score：管理评分
     * labour_score：劳务评分
     *
     */

    protected String good_reputation;//": 400 //好评
    protected String med_reputation;//": 400//中评
    protected String bad_reputation;//": 200//差评
    /**
     * Stored as text like the other counts; nothing here adds up the good, middle and bad counts
     * or checks them against this total.
     */
    protected String allnum;    //":1008,//刷新次数 （综合，质量，计划，管理）eg:1233.00

    protected String company_name;
    protected String nickname;
    protected String synthesize_score;//":1,//综合评分
    protected String uid;//": 49,//用户id
    protected String member_type;//": 1,//用户类型
    protected String quality_score;//":1,//质量评分
    protected String plan_score;//":1,//计划评分
    protected String degree_score;//":1,//进度评分
    protected String manage_score;//":1,//管理评分
    protected String labour_score;//":1,//劳务评分

    /**
     * Each aspect has both a plain score string above and a Score_Exp here; they are set
     * independently, and nothing keeps them in step.
     */
    protected Score_Exp quality_score_exp;//":6.4
    protected Score_Exp plan_score_exp;//":计划评分 6.4
    protected Score_Exp degree_score_exp;//":进度评分 6.4
    protected Score_Exp manage_score_exp;//":管理评分 6.4
    protected Score_Exp labour_score_exp;//":劳务评分 6.4
    /**
     * Raw approval status text with no default, so it reads null until set.
     */
    protected String is_approve; //是否实名认证

    public String getGood_reputation() {
        return good_reputation;
    }

    public void setGood_reputation(String good_reputation) {
        this.good_reputation = good_reputation;
    }

    public String getMed_reputation() {
        return med_reputation;
    }

    public void setMed_reputation(String med_reputation) {
        this.med_reputation = med_reputation;
    }

    public String getBad_reputation() {
        return bad_reputation;
    }

    public void setBad_reputation(String bad_reputation) {
        this.bad_reputation = bad_reputation;
    }

    public String getAllnum() {
        return allnum;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSynthesize_score() {
        return synthesize_score;
    }

    public void setSynthesize_score(String synthesize_score) {
        this.synthesize_score = synthesize_score;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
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

    public Score_Exp getQuality_score_exp() {
        return quality_score_exp;
    }

    public void setQuality_score_exp(Score_Exp quality_score_exp) {
        this.quality_score_exp = quality_score_exp;
    }

    public Score_Exp getPlan_score_exp() {
        return plan_score_exp;
    }

    public void setPlan_score_exp(Score_Exp plan_score_exp) {
        this.plan_score_exp = plan_score_exp;
    }

    public Score_Exp getDegree_score_exp() {
        return degree_score_exp;
    }

    public void setDegree_score_exp(Score_Exp degree_score_exp) {
        this.degree_score_exp = degree_score_exp;
    }

    public Score_Exp getManage_score_exp() {
        return manage_score_exp;
    }

    public void setManage_score_exp(Score_Exp manage_score_exp) {
        this.manage_score_exp = manage_score_exp;
    }

    public Score_Exp getLabour_score_exp() {
        return labour_score_exp;
    }

    public void setLabour_score_exp(Score_Exp labour_score_exp) {
        this.labour_score_exp = labour_score_exp;
    }

    /**
     * As a non-static inner class, each instance needs an enclosing Entity_UserGrade; name and
     * operation are reachable only through the public fields, because only score has accessors.
     */
    public class Score_Exp {
        public String name;//": "项目经理评分",
        public String operation;//": "gt",
        public String score;//": 1.9,//评论分数

        /**
         * Precondition: score must be set, since indexOf is called on it directly. When the text
         * has no dot, ".0" is appended and saved into the field, so "7" becomes "7.0", while "6.4"
         * or "1.95" come back unchanged. Because the padded value is stored, later calls find the
         * dot and return it as is, and a direct read of the field after one call also sees "7.0".
         */
        public String getScore() {
            if (score.indexOf(".") < 0) {
                score = score + ".0";
            }
            return score;
        }

        /**
         * Stores the text as given; padding happens only when getScore is called, so the raw field
         * may lack ".0" until then.
         */
        public void setScore(String score) {
            this.score = score;
        }
    }
}
