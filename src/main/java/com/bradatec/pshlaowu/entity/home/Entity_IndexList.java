/*
 * Gathers everything the home page shows in one object: three carousels of LunboSlide, four lists
 * of Company, projects, members, recommended projects and share texts. The inner classes are not
 * static, so each instance holds a hidden reference to its Entity_IndexList, and code can only
 * create one through an outer instance, as in index.new Company(). Most lists are public fields
 * read directly. Any part left unfilled stays null, so readers must check each list before
 * iterating.
 */
package com.bradatec.pshlaowu.entity.home;

import java.util.List;

/**
 * The home page (Index/getListNew): slides, recommended people and projects, share texts.
 */
public class Entity_IndexList {
    /**
     * top, middle and below are three separate carousels of the same slide type, and each defaults
     * to null on its own.
     */
    public List<LunboSlide> top;
    public List<LunboSlide> middle;
    public List<LunboSlide> below;
    /**
     * companyList, groupList and personList share the Company type, so one row layout can read all
     * three.
     */
    public List<Company> companyList;
    public List<Company> groupList;
    public List<Company> personList;
    /**
     * Unlike its neighbours this list is private and reached only through getRecommendlwList.
     */
    private List<Company> recommendlwList;
    public List<Project> projectList;
    public List<ProjectMember> projectMemberList;
    public List<RecommendProject> recommendProjectList;
    /**
     * The page-level share texts; LunboSlide has its own share_url, which is a separate value.
     */
    private String share_title;
    private String share_url;
    private String share_content;

    public List<Company> getRecommendlwList() {
        return recommendlwList;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_content() {
        return share_content;
    }

    /**
     * One slide of a carousel.
     */
    public class LunboSlide {
        /**
         * Every slide field is a public String set directly; type, target_type and target_id are
         * kept as text, so any branch on them compares Strings with equals.
         */
        public String imgPath;
        public String share_url;
        public String slide_title;
        public String slide_url;
        public String target_id;
        public String target_type;
        public String type;
    }

    /**
     * A member listed with a project count; getters only, with is_approve held as a String rather
     * than a boolean.
     */
    public class ProjectMember {
        private String company_name;
        private String head_pic;
        private String is_approve;
        private String member_contacts;
        private String project_number_exp;
        private String uid;

        public String getCompany_name() {
            return company_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getIs_approve() {
            return is_approve;
        }

        public String getMember_contacts() {
            return member_contacts;
        }

        public String getProject_number_exp() {
            return project_number_exp;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * A worker, team or company shown on the home page.
     */
    public class Company {
        /**
         * Fields ending in _exp or _newexp sit beside raw ones; all are Strings and read-only
         * through getters.
         */
        private String approve_num_exp;
        private String company_name;
        private String head_pic;
        private String id;
        private String is_approve;
        private String is_skill_approve;
        private String is_speciality;
        private String member_type;
        private String member_type_path;
        private String nickname;
        private String project_number_exp;
        private String skill_level_newexp;
        private String sort_exp;
        private String uid;
        private String work_area_exp;
        /**
         * user_category_arr is the one list field; it is null when not filled, so check it before
         * iterating.
         */
        private List<String> user_category_arr;

        public String getApprove_num_exp() {
            return approve_num_exp;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getId() {
            return id;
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

        public String getMember_type() {
            return member_type;
        }

        public String getMember_type_path() {
            return member_type_path;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_number_exp() {
            return project_number_exp;
        }

        public String getSkill_level_newexp() {
            return skill_level_newexp;
        }

        public String getSort_exp() {
            return sort_exp;
        }

        public String getUid() {
            return uid;
        }

        public String getWork_area_exp() {
            return work_area_exp;
        }

        public List<String> getUser_category_arr() {
            return user_category_arr;
        }
    }

    /**
     * A project card; price_exp, period and status_explain are Strings, and labour_type_exps is a
     * list that stays null when absent.
     */
    public class Project {
        private String company_name;
        private String id;
        private String is_approve;
        private String name;
        private String need_apply;
        private String period;
        private String pic_url;
        private String price_exp;
        private String status_explain;
        private List<String> labour_type_exps;

        public String getCompany_name() {
            return company_name;
        }

        public String getId() {
            return id;
        }

        public String getIs_approve() {
            return is_approve;
        }

        public String getName() {
            return name;
        }

        public String getNeed_apply() {
            return need_apply;
        }

        public String getPeriod() {
            return period;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPrice_exp() {
            return price_exp;
        }

        public String getStatus_explain() {
            return status_explain;
        }

        public List<String> getLabour_type_exps() {
            return labour_type_exps;
        }
    }

    /**
     * Public-field record; is_new and is_recommend are Strings, so testing them means comparing
     * text, not booleans.
     */
    public class RecommendProject {
        public String id;
        public String is_new;
        public String is_recommend;
        public String name;
    }
}
