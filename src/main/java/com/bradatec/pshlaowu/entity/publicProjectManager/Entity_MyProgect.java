/*
 * Carries one page of project entries together with paging data and summary counters. The outer
 * object holds a PageInfo, a list of MyProject entries and a State. MyProject keeps both raw
 * values and display-ready text fields, and a few of its getters turn missing values into "" or
 * "0" so screens can show them without null checks. Each MyProject can carry CommentList entries
 * and ButtonItem entries that describe its comments and comment entry points. Every nested class
 * here is a non-static inner class, so each instance holds a reference to an enclosing object, and
 * Java serialization of a nested instance writes that enclosing object as well.
 */
package com.bradatec.pshlaowu.entity.publicProjectManager;

import android.text.TextUtils;

import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的项目实体类
 */

public class Entity_MyProgect implements Serializable {
    /**
     * Paging data for the list; null until something assigns it.
     */
    public PageInfo pageInfo;
    /**
     * Entries of the current page; may be null when nothing was assigned, so check before
     * iterating.
     */
    public List<MyProject> dataset;
    public State stats;
    /**
     * All four paging values are kept as text, so any numeric use needs parsing and a plan for
     * null or non-numeric values.
     */
    public class PageInfo implements Serializable{
        public String total;
        public String page_count;
        public String page_size;
        public String page_now;

    }
    /**
     * Mixes int counters, which read 0 when never set, with String fields, which read null when
     * never set.
     */
    public class State implements Serializable{

        /**
         * news, invite, deny and agree are ints, so an absent count reads 0 rather than null.
         */
        public int news;
        public String cooperation_num_exp;
        public int invite;
        public String registered_num_exp;
        public int deny;
        public int agree;
    }
    /**
     * One project entry. Fields with an initializer start with that value, but any later
     * assignment, null included, replaces it. Only the getters below add fallbacks; reading a
     * public field gives its raw value.
     */
    public class MyProject implements Serializable{
        public String id;
        public String uid;
        public String project_id;
        public String name;
        public String type;
        public String member_type;
        public String member_type_path;
        public String member_contacts;
        public String member_skill_id;
        public String company_name;
        public String apply_num;
        public String need_num;
        public String labour_type;
        public String apply_uid;
        public String unit;
        public String price;
        public String status;
        /**
         * Starts as "" instead of null; desc, labour_type_exp, tip_num, create_time_exp,
         * comment_exp, project_new_stop and content_desc follow the same pattern.
         */
        public String create_time = "";
        public String update_time;
        public String pic_id;
        public String pic_url;
        /**
         * Plain int, so it reads 0 when never set.
         */
        public int news;
        public String project_type;
        public String project_number_exp;
        public String need_apply;
        public String execution_type_exp;
        public String execution_price_exp;
        public String project_type_exp;
        public String project_status;
        public String project_stop;
        public String desc = "";
        public int has_category;
        public String labour_type_exp = "";
        public String status_explain;
        public String construct_area_exp;
        public String period;
        public String price_exp;
        public String service_exp;
        public String skill_exp;
        public String tip_num = "";
        public String start_time;
        public String end_time;
        public String create_time_exp = "";
        public String start_time_exp;
        public String end_time_exp;
        public String refuse;
        /**
         * These three labels start as the fixed texts "待定", "取消" and "同意" and keep them unless
         * something assigns new text.
         */
        public String pend_exp = "待定";
        public String refuse_exp = "取消";
        public String agree_exp = "同意";
        public String refuse_desc;
        public String apply_explain_value;
        public String status_explain_value;
        public String is_approve;
        public String is_assure;
        public List<String> user_category_arr; //工程内容
        /**
         * May be null; no getter substitutes an empty list.
         */
        public List<ButtonItem> button;
        public String head_pic;
        public String comment_exp = "";
        public String nickname;
        /**
         * Starts as the text "0", not a number, so compare it as a string.
         */
        public String jump_comment = "0";
        public String is_can_comment;
        public String is_show_type;
        /**
         * May be null, like button; no getter guards it.
         */
        public List<CommentList> comment_list;
        public String is_skill_approve;//技能是否认证
        public String approve_num_exp;//技能等级身份
        public String effective_time_exp;//有效时间期限
        public String effective_time;//有效时间期限
        public String project_new_stop = "";//停工状态
        public String content_desc = "";//项目工程内容详情
        public String work_area_exp;
        /**
         * Private, so reads go through getSkill_level_newexp, which supplies a fallback when this
         * is empty.
         */
        private String skill_level_newexp;
        protected String sort_title; //技能分类名称
        protected String synthesize_score; //评论综合评分

        /**
         * Returns the stored text unless TextUtils.isEmpty reports it as null or empty; in that
         * case it builds "鉴" followed by approve_num_exp. Example: stored "" with approve_num_exp
         * "3" gives "鉴3", while stored "A" gives "A".
         */
        public String getSkill_level_newexp() {
            if (TextUtils.isEmpty(skill_level_newexp)) {
                return "鉴" + approve_num_exp;
            }
            return skill_level_newexp;
        }

        public void setSkill_level_newexp(String skill_level_newexp) {
            this.skill_level_newexp = skill_level_newexp;
        }

        public String getEffective_time_exp() {
            return effective_time_exp;
        }

        public void setEffective_time_exp(String effective_time_exp) {
            this.effective_time_exp = effective_time_exp;
        }

        public String getEffective_time() {
            return effective_time;
        }

        public void setEffective_time(String effective_time) {
            this.effective_time = effective_time;
        }

        /**
         * Returns "" whenever JudgeUtil.isNull(project_number_exp) is true, otherwise the stored
         * text. getNeed_apply and getExecution_type_exp below use the same pattern.
         */
        public String getProject_number_exp() {
            return JudgeUtil.isNull(project_number_exp) ? "" : project_number_exp;
        }

        public void setProject_number_exp(String project_number_exp) {
            this.project_number_exp = project_number_exp;
        }

        public String getNeed_apply() {

            return JudgeUtil.isNull(need_apply) ? "" : need_apply;
        }
        public String getExecution_type_exp() {

            return JudgeUtil.isNull(execution_type_exp) ? "" : execution_type_exp;
        }
        public void setExecution_type_exp(String execution_type_exp) {
            this.execution_type_exp = execution_type_exp;
        }

        /**
         * Same pattern, but the fallback is "0" rather than "", so a missing price shows as 0
         * instead of blank.
         */
        public String getExecution_price_exp() {
            return JudgeUtil.isNull(execution_price_exp) ? "0" : execution_price_exp;
        }

        public void setExecution_price_exp(String execution_price_exp) {
            this.execution_price_exp = execution_price_exp;
        }

        public void setNeed_apply(String need_apply) {
            this.need_apply = need_apply;
        }
        //评论列表
        public class CommentList implements Serializable{
            /**
             * One comment on the project. All fields are private and their getters return them
             * unchanged, so unset values read as null; only getImgurl substitutes a value.
             */
            private String id;
            private String uid; //评论人ID',
            private String project_id; //项目ID
            private String to_uid; //被评论人ID
            private String parent_id; //被回复的评论id  0代表评论项目，1代表回复评论
            private String is_show_type; //评论状态(1.置顶 2.推荐 3.同时支持置顶和推荐)
            private String desc; //评论内容
            private String apply_id; //项目申请ID
            private String comment_type; //评论类型，1--我评论人，2--人评论我
            private String synthesize_score; //综合满意度',
            private String quality_score; //工程质量',
            private String plan_score; //工程进度安排',
            private List<String> pic_id_exp; //工程评论图片-输出结构
            private String degree_score;
            private String manage_score; //技术交底及现场化管理',
            private String labour_score; //劳务班组人数',
            private String pic_id; //工程评论图片',
            private String create_time;
            private String update_time; //修改时间',
            private String is_read; //是否已读（0未读，1已读）',
            private String is_edit; //是否可评论   0可以，1不可以',
            private String desc_exp;
            private String is_button;//是否可回复
            private List<String> imgurl;//工程评论图片',

            /**
             * Returns the stored list itself, which may be null, unlike getImgurl.
             */
            public List<String> getPic_id_exp() {
                return pic_id_exp;
            }

            public void setPic_id_exp(List<String> pic_id_exp) {
                this.pic_id_exp = pic_id_exp;
            }

            public String getIs_button() {
                return is_button;
            }

            public void setIs_button(String is_button) {
                this.is_button = is_button;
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

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getIs_show_type() {
                return is_show_type;
            }

            public void setIs_show_type(String is_show_type) {
                this.is_show_type = is_show_type;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getApply_id() {
                return apply_id;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            public String getComment_type() {
                return comment_type;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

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

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public String getIs_edit() {
                return is_edit;
            }

            public void setIs_edit(String is_edit) {
                this.is_edit = is_edit;
            }

            public String getDesc_exp() {
                return desc_exp;
            }

            public void setDesc_exp(String desc_exp) {
                this.desc_exp = desc_exp;
            }

            /**
             * Never returns null: when the list is null it stores a new empty ArrayList and
             * returns it. Items added to the result therefore stay in this comment, and later
             * calls return the same list until setImgurl replaces it.
             */
            public List<String> getImgurl() {
                if (imgurl == null) imgurl = new ArrayList<>();
                return imgurl;
            }

            public void setImgurl(List<String> imgurl) {
                this.imgurl = imgurl;
            }
        }
        //评论底部状态
        public class ButtonItem implements Serializable{
            /**
             * Describes one comment entry point for the project. Its String codes are explained in
             * the field comments, and every getter returns the raw value, null included.
             */
            private String is_button; //是否开放入口 0关闭入口 1开放入口',
            private String is_show_type; //评论类型 0-我評論人 1-人評論我',
            private String comment_exp; //入口说明',
            private String jump_comment; //跳转类型 0-进入直接评论 1-进入评论列表',
            private String is_value; //右箭头值 0-无 1-评价',
            private String parent_id; //被回复的评论id  ',
            public String getIs_show_type() {
                return is_show_type;
            }

            public void setIs_show_type(String is_show_type) {
                this.is_show_type = is_show_type;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getIs_button() {
                return is_button;
            }

            public void setIs_button(String is_button) {
                this.is_button = is_button;
            }

            public String getComment_exp() {
                return comment_exp;
            }

            public void setComment_exp(String comment_exp) {
                this.comment_exp = comment_exp;
            }

            public String getJump_comment() {
                return jump_comment;
            }

            public void setJump_comment(String jump_comment) {
                this.jump_comment = jump_comment;
            }

            public String getIs_value() {
                return is_value;
            }

            public void setIs_value(String is_value) {
                this.is_value = is_value;
            }
        }
        //技能排序名称
        public String getSort_title() {
            // Falls back to "" when JudgeUtil.isNull(sort_title) is true.
            return JudgeUtil.isNull(sort_title) ? "" : sort_title;
        }

        public void setSort_title(String sort_title) {
            this.sort_title = sort_title;
        }
        //获取评论平均分
        public String getSynthesize_score() {
            // Falls back to "0". This is the project's own score field, separate from
            // CommentList's synthesize_score, whose getter has no fallback.
            return JudgeUtil.isNull(synthesize_score) ? "0" : synthesize_score;
        }

        public void setSynthesize_score(String synthesize_score) {
            this.synthesize_score = synthesize_score;
        }

        /**
         * Uses a plain null check rather than JudgeUtil.isNull, so only null becomes ""; an empty
         * or any other stored text is returned as is.
         */
        public String getSkill_exp() {
            return skill_exp == null?"":skill_exp;
        }

    }
}
