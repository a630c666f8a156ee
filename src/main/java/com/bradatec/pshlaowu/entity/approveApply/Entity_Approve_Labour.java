/*
 * Models one page of the approved-labour list: a list of items plus page information, with each
 * item a plain holder of string fields read and written through accessors. Item is a non-static
 * inner class, so creating one in code needs an enclosing instance (outer.new
 * Entity_Approve_Labour_Item()), and the pairing class in this package reuses this same item type
 * for its left and right cells. Nothing is computed here, and every item value, numeric codes
 * included, is kept as a String.
 */
package com.bradatec.pshlaowu.entity.approveApply;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

/***
 * 已通过劳务实名认证
 *
 */
public class Entity_Approve_Labour {

    /**
     *  credentialtype   认证业务类型    1-宣传不刷新，2-宣传刷新，3-优先接单制，4-几次刷新 5-地图定位认证  ,pics  6-图片(队长认证)
     *
     * skill_sort_id          在认证通过列表必须带回，在点赞或宣传时需要加id，从做单劳务和简历劳务以及认证通过列表用
     */

    protected List<Entity_Approve_Labour_Item> dataset;
    /**
     * Paging state for this page; it starts null and is filled only through setPageInfo.
     */
    protected Entity_PageInfo pageInfo;

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Entity_PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Returns the stored list reference itself, or null if setDataset was never called, so changes
     * made through the returned list change this page's data.
     */
    public List<Entity_Approve_Labour_Item> getDataset() {
        return dataset;
    }

    public void setDataset(List<Entity_Approve_Labour_Item> dataset) {
        this.dataset = dataset;
    }

    /**
     * As an inner class, each item holds a hidden reference to the Entity_Approve_Labour instance
     * that created it.
     */
    public class Entity_Approve_Labour_Item {
        protected String uid;// ": "1608",
        protected String nickname;
        protected String member_type;// ": 2,//劳务个人
        protected String pic_ids;// ": "","pics":[],
        protected String work_age; //公司：是你的公司成立时间 /劳务公司：是你的公司成立时间/个人：开始工作时间
        protected String skill_level; //1-找经理、2-专业、3-初级、4-中级、5-高级、6-技师、7高级技师
        protected String skill_sort_id; //工种type
        protected String member_type_path;
        protected String head_pic;
        protected String credentialtype; //认证业务类型
        protected String skill_level_exp;//不超过两个说明

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getPic_ids() {
            return pic_ids;
        }

        public void setPic_ids(String pic_ids) {
            this.pic_ids = pic_ids;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWork_age() {
            return work_age;
        }

        public void setWork_age(String work_age) {
            this.work_age = work_age;
        }

        /**
         * Returns the level code as the raw string, so callers compare or parse it themselves; no
         * mapping to level names happens here.
         */
        public String getSkill_level() {
            return this.skill_level;
        }

        public void setSkill_level(String skill_level) {
            this.skill_level = skill_level;
        }

        public String getSkill_sort_id() {
            return skill_sort_id;
        }

        public void setSkill_sort_id(String skill_sort_id) {
            this.skill_sort_id = skill_sort_id;
        }

        public String getMember_type_path() {
            return member_type_path;
        }

        public void setMember_type_path(String member_type_path) {
            this.member_type_path = member_type_path;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        /**
         * Returns the raw business-type code unchanged; the codes it may take are listed in the
         * comment above the outer class's fields, and nothing here checks them.
         */
        public String getCredentialtype() {
            return credentialtype;
        }

        public void setCredentialtype(String credentialtype) {
            this.credentialtype = credentialtype;
        }

        public String getSkill_level_exp() {
            return skill_level_exp;
        }

        public void setSkill_level_exp(String skill_level_exp) {
            this.skill_level_exp = skill_level_exp;
        }
    }
}
