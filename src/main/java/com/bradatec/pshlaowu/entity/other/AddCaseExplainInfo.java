/*
 * Pairs a name with an isCheck flag. It also nests Entity_CommentItem, a static record of one
 * comment with its project, reply target, score fields, images and contact text, all reached
 * through getters and setters. The outer class and the nested class share no state, and each is
 * created on its own.
 */
package com.bradatec.pshlaowu.entity.other;

import java.util.List;

public class AddCaseExplainInfo {
    public String name;
    public boolean isCheck;

    /**
     * Both values come only from this constructor or from direct writes to the public fields;
     * nothing here toggles isCheck.
     */
    public AddCaseExplainInfo(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    /**
     * Static nested class, so it can be built without an AddCaseExplainInfo instance. It declares
     * no constructor, so every field starts as null and is filled only through the setters.
     */
    public static class Entity_CommentItem {
        private String id;
        private String uid;
        private String project_id;
        private String to_uid;
        private String parent_id; // 父评论
        private String apply_id;
        private String comment_type;
        /**
         * The six score fields are kept as strings and never parsed here, so any numeric check or
         * sum is left to the caller.
         */
        private String synthesize_score;
        private String quality_score;
        private String plan_score;
        private String degree_score;
        private String manage_score;
        private String labour_score;
        private String desc;
        private String pic_id;
        private String create_time;
        private String member_type;
        private String comment_type_exp;
        private String create_time_exp;
        /**
         * Stays null until setImgurl is called; no getter here substitutes an empty list.
         */
        private List<String> imgurl;
        private String member_contacts;
        private String is_hui;// 1有回复 2没有回复

        /**
         * Returns the raw is_hui string with no mapping to a boolean, so callers compare it
         * against the string codes themselves.
         */
        public String getIs_hui() {
            return is_hui;
        }

        public void setIs_hui(String is_hui) {
            this.is_hui = is_hui;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * items also changes this object's list.
         */
        public List<String> getImgurl() {
            return imgurl;
        }

        /**
         * Keeps the caller's list reference, so later changes made through that reference show up
         * here.
         */
        public void setImgurl(List<String> imgurl) {
            this.imgurl = imgurl;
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
         * parent_id is only stored text; nothing here links this item to a parent object.
         */
        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        /**
         * comment_type and comment_type_exp are independent fields; setting one does not update
         * the other.
         */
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

        /**
         * create_time and create_time_exp are also kept separately, with no conversion between
         * them.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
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
         * member_contacts is returned exactly as stored, null included.
         */
        public String getMember_contacts() {
            return member_contacts;
        }

        public void setMember_contacts(String member_contacts) {
            this.member_contacts = member_contacts;
        }
    }
}
