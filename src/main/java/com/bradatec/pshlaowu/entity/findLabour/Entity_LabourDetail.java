/*
 * Holds one labour detail record as plain fields. Scalar values are Strings, media links are lists
 * of Strings, and related records are lists of types from other entity packages. Apart from
 * abstracts, the public onstructure lists and the children lists, fields have no setter, so
 * outside code can fill them only by reflection-based means such as deserialization. The three
 * inner classes are non-static, so each instance keeps a hidden link to an Entity_LabourDetail.
 * Because every one of these classes implements Serializable, serializing an inner instance also
 * writes its outer object. Any field left unset stays null, and credentialtype stays 0.
 */
package com.bradatec.pshlaowu.entity.findLabour;

import com.bradatec.pshlaowu.entity.findProject.Entity_OnJobItem;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Working_Experiences;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a worker, team or company (LabourService/getNewLabourDetail); "abstract" is a Java word, so it is read apart into abstracts.
 */
public class Entity_LabourDetail implements Serializable {
    /**
     * setAbstracts is the only setter among the top-level fields. Every other private top-level
     * field has a getter only.
     */
    private String abstracts;
    private String address;
    private String age;
    private String allJObList_exp;
    private String appraisal_desc;
    private String appraisal_grade;
    private String appraisal_time;
    private String approve_num_exp;
    private String charter;
    private String city_exp;
    private String collect_num;
    private String comment_all_exp;
    private String company_intelligence_exp;
    private String company_name;
    private String contact_mobile;
    private String contact_number;
    private String corporate;
    private String date;
    private String duty;
    private String execution_power;
    private String execution_price_exp;
    private String execution_type_exp;
    private String group_num;
    private String head_pic;
    private String home_address;
    private String id;
    private String identity_card;
    /**
     * The is_ fields are Strings, not booleans, so callers compare text values. A missing value
     * reads as null, not false, so check for null before comparing.
     */
    private String is_approve;
    private String is_collect;
    private String is_insurance;
    private String is_invoice;
    private String is_manager;
    private String is_shows;
    private String is_skill_approve;
    private String is_speciality;
    private String is_tool;
    private String local_location;
    private String location;
    private String m_address;
    private String member_contacts;
    private String member_type;
    private String member_type_path;
    private String nickname;
    private String other_demand;
    private String project_num;
    private String project_number_exp;
    private String province_exp;
    private String qq;
    private String qrcode;
    private String register_fund;
    private String resource_id;
    private String resource_name;
    private String resource_url;
    private String sale;
    private String scale;
    private String sex;
    private String sex_exp;
    private String share_content;
    private String share_title;
    private String share_url;
    private String skill_name;
    private String sort_exp;
    private String specialty_type_exp;
    private String uid;
    private String wechat;
    private String work_age;
    private String work_area_exp;
    /**
     * This is the only primitive field. When unset it reads as 0, which cannot be told apart from
     * an explicit 0.
     */
    private int credentialtype;
    /**
     * Media lists stay null when unset rather than empty, so check for null before iterating.
     */
    private List<String> certificate_url;
    private List<String> charters_exp;
    private List<String> imggalleryurl;
    private List<String> imgintelligenceurl;
    private List<String> imgurl;
    private List<String> prove_img_url;
    private List<String> score_img_url;
    private List<String> user_category_arr;
    private List<String> video_img_url;
    private List<String> video_name;
    private List<String> video_url;
    /**
     * These lists hold types from other entity packages, whose fields are defined there.
     */
    private List<Entity_ProjectCaseList.ProjectCase> caseList;
    private List<Entity_Working_Experiences> experienceList;
    private List<Entity_Comment.Comment> project_comment;
    private List<Entity_ProjectList.ProjectList> similarList;
    /**
     * Two separate skill blocks of the same type, read through getCraftNewList1 and
     * getCraftNewList2. Either may be null.
     */
    private CraftNewList craftNewList1;
    private CraftNewList craftNewList2;
    /**
     * This one is private with a getter, unlike the three onstructure lists below, which are
     * public with no getter.
     */
    private List<DemandInfo> onjobList;
    /**
     * Public, so callers read and replace these lists directly. Nothing in this class copies or
     * checks them.
     */
    public List<DemandInfo> onstructureList1;
    public List<DemandInfo> onstructureList2;
    public List<DemandInfo> onstructureList3;

    public String getAbstracts() {
        return abstracts;
    }

    /**
     * Replaces the stored text outright. A null is accepted and later returned by getAbstracts.
     */
    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAllJObList_exp() {
        return allJObList_exp;
    }

    public String getAppraisal_desc() {
        return appraisal_desc;
    }

    public String getAppraisal_grade() {
        return appraisal_grade;
    }

    public String getAppraisal_time() {
        return appraisal_time;
    }

    public String getApprove_num_exp() {
        return approve_num_exp;
    }

    public String getCharter() {
        return charter;
    }

    public String getCity_exp() {
        return city_exp;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getComment_all_exp() {
        return comment_all_exp;
    }

    public String getCompany_intelligence_exp() {
        return company_intelligence_exp;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getCorporate() {
        return corporate;
    }

    public String getDate() {
        return date;
    }

    public String getDuty() {
        return duty;
    }

    public String getExecution_power() {
        return execution_power;
    }

    public String getExecution_price_exp() {
        return execution_price_exp;
    }

    public String getExecution_type_exp() {
        return execution_type_exp;
    }

    public String getGroup_num() {
        return group_num;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getId() {
        return id;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_insurance() {
        return is_insurance;
    }

    public String getIs_invoice() {
        return is_invoice;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getIs_shows() {
        return is_shows;
    }

    public String getIs_skill_approve() {
        return is_skill_approve;
    }

    public String getIs_speciality() {
        return is_speciality;
    }

    public String getIs_tool() {
        return is_tool;
    }

    public String getLocal_location() {
        return local_location;
    }

    public String getLocation() {
        return location;
    }

    public String getM_address() {
        return m_address;
    }

    public String getMember_contacts() {
        return member_contacts;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getMember_type_path() {
        return member_type_path;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOther_demand() {
        return other_demand;
    }

    public String getProject_num() {
        return project_num;
    }

    public String getProject_number_exp() {
        return project_number_exp;
    }

    public String getProvince_exp() {
        return province_exp;
    }

    public String getQq() {
        return qq;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRegister_fund() {
        return register_fund;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getSale() {
        return sale;
    }

    public String getScale() {
        return scale;
    }

    public String getSex() {
        return sex;
    }

    public String getSex_exp() {
        return sex_exp;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getSort_exp() {
        return sort_exp;
    }

    public String getSpecialty_type_exp() {
        return specialty_type_exp;
    }

    public String getUid() {
        return uid;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWork_age() {
        return work_age;
    }

    public String getWork_area_exp() {
        return work_area_exp;
    }

    public int getCredentialtype() {
        return credentialtype;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object. The same holds for every list getter here.
     */
    public List<String> getCertificate_url() {
        return certificate_url;
    }

    public List<String> getCharters_exp() {
        return charters_exp;
    }

    public List<String> getImggalleryurl() {
        return imggalleryurl;
    }

    public List<String> getImgintelligenceurl() {
        return imgintelligenceurl;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public List<String> getProve_img_url() {
        return prove_img_url;
    }

    public List<String> getScore_img_url() {
        return score_img_url;
    }

    public List<String> getUser_category_arr() {
        return user_category_arr;
    }

    public List<String> getVideo_img_url() {
        return video_img_url;
    }

    public List<String> getVideo_name() {
        return video_name;
    }

    public List<String> getVideo_url() {
        return video_url;
    }

    public List<Entity_ProjectCaseList.ProjectCase> getCaseList() {
        return caseList;
    }

    public List<Entity_Working_Experiences> getExperienceList() {
        return experienceList;
    }

    public List<Entity_Comment.Comment> getProject_comment() {
        return project_comment;
    }

    public List<Entity_ProjectList.ProjectList> getSimilarList() {
        return similarList;
    }

    /**
     * Returns null if this block was never filled.
     */
    public CraftNewList getCraftNewList1() {
        return craftNewList1;
    }

    public CraftNewList getCraftNewList2() {
        return craftNewList2;
    }

    public List<DemandInfo> getOnjobList() {
        return onjobList;
    }

    /**
     * Skill block of the detail; inner, like SkillAuthor, as SetupView builds them with new Entity_LabourDetail().new CraftNewList().new SkillAuthor().
     */
    public class CraftNewList implements Serializable {
        /**
         * These flags share names with the outer fields but belong to this skill block and are
         * read separately.
         */
        private String is_skill_approve;
        private String is_speciality;
        private String skill_level_newexp;
        /**
         * Entries are of the inner SkillAuthor type, so creating one needs a CraftNewList
         * instance.
         */
        private List<SkillAuthor> list;

        public String getIs_skill_approve() {
            return is_skill_approve;
        }

        public String getIs_speciality() {
            return is_speciality;
        }

        public String getSkill_level_newexp() {
            return skill_level_newexp;
        }

        public List<SkillAuthor> getList() {
            return list;
        }

        /**
         * Three Strings with getters only. DemandInfo reuses this type for its children.
         */
        public class SkillAuthor implements Serializable {
            private String is_authenticate;
            private String sort_title;
            private String sort_type;

            public String getIs_authenticate() {
                return is_authenticate;
            }

            public String getSort_title() {
                return sort_title;
            }

            public String getSort_type() {
                return sort_type;
            }
        }
    }

    /**
     * One on-job group of the detail (onjobList, onstructureList1-3).
     */
    public class DemandInfo implements Serializable {
        /**
         * Per-group counterparts of the outer flags, all Strings and null when unset.
         */
        private String age_exp;
        private String is_approve;
        private String is_skill_approve;
        private String is_speciality;
        private String name;
        private String num;
        private String sort_title;
        private String to_uid;
        private String work_age_exp;
        /**
         * Reuses CraftNewList.SkillAuthor, so building children for a DemandInfo still needs a
         * CraftNewList instance.
         */
        private List<CraftNewList.SkillAuthor> children;

        public String getAge_exp() {
            return age_exp;
        }

        public String getIs_approve() {
            return is_approve;
        }

        public String getIs_skill_approve() {
            return is_skill_approve;
        }

        public String getIs_speciality() {
            return is_speciality;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getSort_title() {
            return sort_title;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public String getWork_age_exp() {
            return work_age_exp;
        }

        public List<CraftNewList.SkillAuthor> getChildren() {
            return children;
        }

        /**
         * setChildren is the only setter in DemandInfo. It stores the given list itself, so later
         * edits by the caller are seen through getChildren.
         */
        public void setChildren(List<CraftNewList.SkillAuthor> children) {
            this.children = children;
        }
    }

    /**
     * One work type with its on-job entries, as the expandable on-job adapters show it.
     */
    public class Demand_Info implements Serializable {
        /**
         * These fields are public with no getters, unlike DemandInfo, whose similar fields are
         * private with getters.
         */
        public String age_exp;
        public String grade;
        public String is_approve;
        public String is_authenticate;
        public String is_skill_approve;
        public String name;
        public String num;
        public String sort_title;
        public String type;
        public String work_age_exp;
        /**
         * Nothing here ties the sizes of these three lists together. Indexing one of them by a
         * position taken from another needs a bounds check.
         */
        public List<String> grade_authenticate;
        public List<String> grade_key;
        public List<String> grade_key_name;
        /**
         * Unlike DemandInfo.children, these are Entity_OnJobItem entries from the findProject
         * package. No field of Entity_LabourDetail holds a Demand_Info, so instances come from
         * elsewhere.
         */
        private List<Entity_OnJobItem> children;

        public List<Entity_OnJobItem> getChildren() {
            return children;
        }

        public void setChildren(List<Entity_OnJobItem> children) {
            this.children = children;
        }
    }
}
