/*
 * Pairs a page of ProjectCase rows with the PageInfo type borrowed from Entity_ProjectList.
 */
package com.bradatec.pshlaowu.entity.publicProjectManager;

import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;

import java.io.Serializable;
import java.util.List;

/**
 * One page of project cases.
 */
public class Entity_ProjectCaseList {
    public List<ProjectCase> dataset;
    public Entity_ProjectList.PageInfo pageInfo;

    /**
     * Static and Serializable, so a single case can be built or passed on alone without an
     * Entity_ProjectCaseList; its fields are public, and the two getters just return them.
     */
    public static class ProjectCase implements Serializable {
        public String pic_url;
        public String plan_pay_exp;
        public String construct_area_exp;
        public String id;
        public String name;
        public String period;
        public String price_exp;
        public String project_type_exp;

        public String getPic_url() {
            return pic_url;
        }

        public String getPlan_pay_exp() {
            return plan_pay_exp;
        }
    }
}
