/*
 * Holds the data for a skill certification secondary page: a top list of
 * Entity_IndexList.LunboSlide, an activity list and a recommended appraisal list, plus the
 * is_button and unified_url strings. The outer fields are public and read directly. The two inner
 * classes, ActivityList and RecommendAppraisalList, keep private fields behind getter and setter
 * pairs that store and return values unchanged. Both inner classes are non-static, so each
 * instance needs an enclosing Entity_SkillAuthor. ActivityList is also reused as the element type
 * of Entity_RelevantActivices.dataset.
 */
package com.bradatec.pshlaowu.entity.home;

import java.util.List;

/**
 * 技能认证二级页面
 */
public class Entity_SkillAuthor {

    /**
     * is_button is held as a String rather than a boolean, so callers compare its text value
     * instead of testing a flag.
     */
    public String is_button;

    public   List<Entity_IndexList. LunboSlide> top;

    public   List<ActivityList> activityList;
    public   List<RecommendAppraisalList> recommendAppraisalList;
    /**
     * unified_url is a single page-level string held beside the lists, with no accessor.
     */
    public String unified_url;



    /**
     * One activity entry; fields declared without an initializer start as null for the strings and
     * 0 for the int fields zan_num and show_video.
     */
    public class ActivityList {

        private String id;
        private String title;
        private String simp_descript;
        private String type_exp;
        private String front_pic;
        private String add_time;
        private String share_title;
        private String share_content;
        private String share_url;
        /**
         * zan_num is an int, while zan_nums below is a separate String; the two are set on their
         * own, and nothing here keeps them in step.
         */
        private int zan_num;
        /**
         * collocet_ids is kept as a single String rather than as a list.
         */
        private String collocet_ids;
        private String trendsetter_classify_name;
        private String resource_name;






        /**
         * The accessors for format_time_exp sit before its field declaration further down; Java
         * allows this, and the field is still an ordinary instance field.
         */
        public String getFormat_time_exp() {
            return format_time_exp;
        }

        public void setFormat_time_exp(String format_time_exp) {
            this.format_time_exp = format_time_exp;
        }

        /**
         * show_video is an int, so an unset value reads as 0 rather than null.
         */
        private int show_video;
        private String imgPath;
        /**
         * format_time_exp and format_time are separate strings, each with its own accessor pair,
         * and neither is derived from add_time in this class.
         */
        private String format_time_exp;
        private String format_time;
        /**
         * comment_num is a String, unlike the int zan_num, so any numeric use needs parsing by the
         * caller.
         */
        private String comment_num;
        private String zan_nums;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSimp_descript() {
            return simp_descript;
        }

        public void setSimp_descript(String simp_descript) {
            this.simp_descript = simp_descript;
        }

        /**
         * Returns the int count; until the setter is called it is 0, which cannot be told apart
         * from a real zero.
         */
        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        /**
         * Returns the String held in zan_nums, which may be null even when getZan_num returns a
         * number.
         */
        public String getZan_nums() {
            return zan_nums;
        }

        public void setZan_nums(String zan_nums) {
            this.zan_nums = zan_nums;
        }

        public String getFront_pic() {
            return front_pic;
        }

        public void setFront_pic(String front_pic) {
            this.front_pic = front_pic;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getCollocet_ids() {
            return collocet_ids;
        }

        public void setCollocet_ids(String collocet_ids) {
            this.collocet_ids = collocet_ids;
        }

        public String getTrendsetter_classify_name() {
            return trendsetter_classify_name;
        }

        public void setTrendsetter_classify_name(String trendsetter_classify_name) {
            this.trendsetter_classify_name = trendsetter_classify_name;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        /**
         * Returns 0 until setShow_video is called; the class gives no meaning to any other value.
         */
        public int getShow_video() {
            return show_video;
        }

        public void setShow_video(int show_video) {
            this.show_video = show_video;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getFormat_time() {
            return format_time;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getType_exp() {
            return type_exp;
        }

        public void setType_exp(String type_exp) {
            this.type_exp = type_exp;
        }
    }

    /**
     * One recommended appraisal entry; all its fields are Strings that stay null until set,
     * including ones such as is_skill_approve and is_authenticate that read like flags.
     */
    public class RecommendAppraisalList {
        private String id;
        private String uid;
        private String sort_id;
        private String sort_type;
        private String is_skill_approve;
        private String mc_id;
        /**
         * grade sits beside grade_exp and grade_exp_other, and is_authenticate beside
         * is_authenticate_exp; each is stored and returned on its own, with no link between them.
         */
        private String grade;
        private String is_authenticate;
        private String order_id;
        private String video_id;
        /**
         * sort_title has a companion, sort_title_other, declared later; the two are independent
         * strings.
         */
        private String sort_title;

        /**
         * member_type, title, member_contacts and head_pic_id have their accessors placed before
         * their field declarations; the fields are still ordinary private instance fields.
         */
        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        private String member_type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;
        private String short_name;
        private String grade_exp;
        private String sort_title_other;
        private String grade_exp_other;
        private String is_authenticate_exp;
        private String name;


        public String getMember_contacts() {
            return member_contacts;
        }

        public void setMember_contacts(String member_contacts) {
            this.member_contacts = member_contacts;
        }

        private String member_contacts;
        public String getHead_pic_id() {
            return head_pic_id;
        }
        public void setHead_pic_id(String head_pic_id) {
            this.head_pic_id = head_pic_id;
        }
        private String head_pic_id;
        /**
         * Returns the entry's id string as stored; uid and mc_id are held in separate fields.
         */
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

        public String getSort_id() {
            return sort_id;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public String getSort_type() {
            return sort_type;
        }

        public void setSort_type(String sort_type) {
            this.sort_type = sort_type;
        }

        public String getIs_skill_approve() {
            return is_skill_approve;
        }

        public void setIs_skill_approve(String is_skill_approve) {
            this.is_skill_approve = is_skill_approve;
        }

        public String getMc_id() {
            return mc_id;
        }

        public void setMc_id(String mc_id) {
            this.mc_id = mc_id;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(String is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getSort_title() {
            return sort_title;
        }

        public void setSort_title(String sort_title) {
            this.sort_title = sort_title;
        }

        /**
         * short_name and name are two distinct strings with separate accessors; setting one does
         * not fill the other.
         */
        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getGrade_exp() {
            return grade_exp;
        }

        public void setGrade_exp(String grade_exp) {
            this.grade_exp = grade_exp;
        }

        public String getSort_title_other() {
            return sort_title_other;
        }

        public void setSort_title_other(String sort_title_other) {
            this.sort_title_other = sort_title_other;
        }

        public String getGrade_exp_other() {
            return grade_exp_other;
        }

        public void setGrade_exp_other(String grade_exp_other) {
            this.grade_exp_other = grade_exp_other;
        }

        public String getIs_authenticate_exp() {
            return is_authenticate_exp;
        }

        public void setIs_authenticate_exp(String is_authenticate_exp) {
            this.is_authenticate_exp = is_authenticate_exp;
        }

        /**
         * Returns name as stored, which is null until setName is called; the class does not fall
         * back to short_name.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }




    }

}
