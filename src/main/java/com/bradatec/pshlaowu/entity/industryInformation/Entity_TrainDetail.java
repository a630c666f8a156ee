/*
 * Holds the detail of one training item as strings: its text, media, share fields and counters,
 * plus a list of suggestions and one bottom advert. The nested CommentInfo keeps one comment's
 * fields behind getters and setters. A few of those getters turn a null or empty value into an
 * empty string, so callers can use the result without a null check. The other getters return the
 * stored field unchanged.
 */
package com.bradatec.pshlaowu.entity.industryInformation;

import android.text.TextUtils;

import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;
import com.bradatec.pshlaowu.entity.other.Entity_AdvInfo;

import java.util.List;

/**
 * Describe：作为培训详情实体类
 */
public class Entity_TrainDetail {
    /**
     * Every field is public and has no initializer, so each one stays null until it is assigned.
     */
    public String id;
    public String uid;
    public String trendsetter_classify_id;
    public String title;
    public String front_pic;
    public String source;
    public String trendsetter_classify_name;
    public String imgPath;
    public String simp_descript;
    public String lunbo_pics;
    public String zan_num;
    public String comment_num;
    public String view_num;
    public String collect_num;
    public String is_zan;
    public String share_url;
    public String share_content;
    public String share_title;
    public String lunbo_link;
    public String descript;
    public String active_exp;
    public String add_time;
    /**
     * use_thirdparty_video and thirdparty_url are separate strings, and nothing here checks that
     * they agree.
     */
    public String use_thirdparty_video;
    public String thirdparty_url;
    public String collocet_ids;
    public List<Entity_SkillAuthor.ActivityList> list;// 列表当作猜您喜欢
    public Entity_AdvInfo adv;// 底层广告
    public String trendsetter_resource_id;
    public String resource_name;
    public String sort;
    public String zan_nums;
    public String show_video;
    public String format_time;











    /**
     * Inner, non-static class, so creating one with new needs an enclosing Entity_TrainDetail
     * instance. No field of Entity_TrainDetail refers to it.
     */
    public class CommentInfo {
        private String id;
        private String type;
        private String aim_id;
        private String parent_id;
        private String uid;
        private String to_uid;
        private String uid_to;
        private String desc;
        private String comment_desc;  //评论本身
        private String pic_id;
        private String zan_num;
        private String is_zan;
        private String is_hot;
        private String create_time;
        private String format_time;
        private String is_read;
        private String head_pic;
        private String nickname;
        private String approve_num_exp;
        private String is_speciality;
        private String is_approve;
        private String is_skill_approve;
        private String comment_num_exp;
        private String member_type_path;

        /**
         * Returns the stored is_zan unchanged, so a missing value comes back as null, unlike the
         * normalized getters further down.
         */
        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }
        /**
         * comment_num_exp and approve_num_exp are returned as stored, null included, so callers
         * that format them must handle null themselves.
         */
        public String getComment_num_exp() {
            return comment_num_exp;
        }

        public void setComment_num_exp(String comment_num_exp) {
            this.comment_num_exp = comment_num_exp;
        }

        /**
         * Returns an empty string when member_type_path is null or has length zero, since
         * TextUtils.isEmpty covers both cases. For example, null yields "" and "abc" yields "abc".
         * The setter stores whatever it receives, including null.
         */
        public String getMember_type_path() {
            return TextUtils.isEmpty(member_type_path) ? "" : member_type_path;
        }

        public void setMember_type_path(String member_type_path) {
            this.member_type_path = member_type_path;
        }
        public String getComment_desc() {
            return comment_desc;
        }

        public void setComment_desc(String comment_desc) {
            this.comment_desc = comment_desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAim_id() {
            return aim_id;
        }

        public void setAim_id(String aim_id) {
            this.aim_id = aim_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        /**
         * to_uid and uid_to are two distinct fields with their own accessors; setting one leaves
         * the other unchanged.
         */
        public String getUid_to() {
            return uid_to;
        }

        public void setUid_to(String uid_to) {
            this.uid_to = uid_to;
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

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Follows the same empty-string rule as getMember_type_path: a null is_speciality comes
         * back as "", so string comparisons on the result cannot throw a NullPointerException.
         */
        public String getIs_speciality() {
            return TextUtils.isEmpty(is_speciality)?"":is_speciality;
        }

        public void setIs_speciality(String is_speciality) {
            this.is_speciality = is_speciality;
        }

        /**
         * Turns a null or empty is_approve into "" in the same way. getIs_zan, getIs_hot and the
         * other plain getters can still return null.
         */
        public String getIs_approve() {
            return TextUtils.isEmpty(is_approve)?"":is_approve;
        }

        public void setIs_approve(String is_approve) {
            this.is_approve = is_approve;
        }

        /**
         * Turns a null or empty is_skill_approve into "", so all three approval-style getters give
         * callers non-null strings to compare.
         */
        public String getIs_skill_approve() {
            return TextUtils.isEmpty(is_skill_approve)?"":is_skill_approve;
        }

        public void setIs_skill_approve(String is_skill_approve) {
            this.is_skill_approve = is_skill_approve;
        }

        public String getApprove_num_exp() {
            return approve_num_exp;
        }

        public void setApprove_num_exp(String approve_num_exp) {
            this.approve_num_exp = approve_num_exp;
        }

        public String getFormat_time() {
            return format_time;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }
    }
}
