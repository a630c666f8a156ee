/*
 * Groups the option lists carried inside Entity_Project_Sort. Most are lists of Entity_ListItem,
 * while sortlist, craft, craft_new, payment, work_area and kind use their own element types. Each
 * list has a matching getter and setter that store or return the list reference itself, with no
 * copying or checks, and every field stays null until it is set. The fields are protected, so
 * subclasses and other classes in this package can read them directly without the accessors.
 */
package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;

import java.util.List;

public class Entity_Project_Sort_Dataset {


     protected List<Entity_ListItem> appraisal_labour_type;
     protected List<Entity_ListItem> school_type;
     /**
      * Unlike the other option lists, sortlist holds Entity_TwoItem elements, so code that walks
      * it cannot treat its entries as Entity_ListItem.
      */
     protected List<Entity_TwoItem> sortlist;
     protected List<Entity_ListItem> time_weed;
     /**
      * craft_map_new and craft_map hold Entity_ListItem, while craft_new and craft hold
      * Entity_Craft; the similar names do not mean the element types match.
      */
     protected List<Entity_ListItem>craft_map_new;
     protected List<Entity_Craft> craft_new;
     protected List<Entity_Craft> craft;
     protected List<Entity_ListItem> company_intelligence;
     protected List<Entity_ListItem> onjob_type;
     protected List<Entity_ListItem> authenticate;
     protected List<Entity_ListItem> team_type;//团队成员类型
     protected List<Entity_ListItem> education;//学历
     protected List<Entity_ListItem> labour_type;//劳务性质
     protected List<Entity_ListItem> adv_type;//广告类型
     protected List<Entity_ListItem> craft_map;//所需工种
     protected List<Entity_Payment_Item> payment;//薪资待遇
     /**
      * work_area reuses Entity_RegionCityAddress from the parent findProject package, the only
      * imported element type in this class.
      */
     protected List<Entity_RegionCityAddress> work_area;//工作区域
     protected List<Entity_KindItem> kind;//劳务类型




    /**
     * The accessors below follow a different order from the fields; each one returns or stores the
     * field reference directly, so a list that was never set comes back as null.
     */
    public List<Entity_ListItem> getAppraisal_labour_type() {
        return appraisal_labour_type;
    }

    public void setAppraisal_labour_type(List<Entity_ListItem> appraisal_labour_type) {
        this.appraisal_labour_type = appraisal_labour_type;
    }

    public List<Entity_ListItem> getSchool_type() {
        return school_type;
    }

    public void setSchool_type(List<Entity_ListItem> school_type) {
        this.school_type = school_type;
    }

    public List<Entity_ListItem> getTime_weed() {
        return time_weed;
    }

    public void setTime_weed(List<Entity_ListItem> time_weed) {
        this.time_weed = time_weed;
    }

    public List<Entity_ListItem> getCraft_map_new() {
        return craft_map_new;
    }

    public void setCraft_map_new(List<Entity_ListItem> craft_map_new) {
        this.craft_map_new = craft_map_new;
    }

    /**
     * getCraft_new and getCraft both return List<Entity_Craft>, whereas getCraft_map and
     * getCraft_map_new return List<Entity_ListItem>.
     */
    public List<Entity_Craft> getCraft_new() {
        return craft_new;
    }

    public void setCraft_new(List<Entity_Craft> craft_new) {
        this.craft_new = craft_new;
    }

    public List<Entity_ListItem> getTeam_type() {
        return team_type;
    }

    public void setTeam_type(List<Entity_ListItem> team_type) {
        this.team_type = team_type;
    }

    public List<Entity_ListItem> getEducation() {
        return education;
    }

    public void setEducation(List<Entity_ListItem> education) {
        this.education = education;
    }

    public List<Entity_ListItem> getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(List<Entity_ListItem> adv_type) {
        this.adv_type = adv_type;
    }

    public List<Entity_ListItem> getAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(List<Entity_ListItem> authenticate) {
        this.authenticate = authenticate;
    }

    public List<Entity_ListItem> getOnjob_type() {
        return onjob_type;
    }

    public void setOnjob_type(List<Entity_ListItem> onjob_type) {
        this.onjob_type = onjob_type;
    }

    public List<Entity_ListItem> getCraft_map() {
        return craft_map;
    }

    public void setCraft_map(List<Entity_ListItem> craft_map) {
        this.craft_map = craft_map;
    }

    public List<Entity_KindItem> getKind() {
        return kind;
    }

    public void setKind(List<Entity_KindItem> kind) {
        this.kind = kind;
    }

    public List<Entity_Payment_Item> getPayment() {
        return payment;
    }

    public void setPayment(List<Entity_Payment_Item> payment) {
        this.payment = payment;
    }

    /**
     * Returns the stored sortlist reference; an empty list and an unset null one are different
     * states, and a caller must check for each separately.
     */
    public List<Entity_TwoItem> getSortlist() {
        return sortlist;
    }

    public void setSortlist(List<Entity_TwoItem> sortlist) {
        this.sortlist = sortlist;
    }

    public List<Entity_Craft> getCraft() {
        return craft;
    }

    public void setCraft(List<Entity_Craft> craft) {
        this.craft = craft;
    }

    public List<Entity_ListItem> getLabour_type() {
        return labour_type;
    }

    public void setLabour_type(List<Entity_ListItem> labour_type) {
        this.labour_type = labour_type;
    }

    public List<Entity_ListItem> getCompany_intelligence() {
        return company_intelligence;
    }

    public void setCompany_intelligence(List<Entity_ListItem> company_intelligence) {
        this.company_intelligence = company_intelligence;
    }

    /**
     * Returns the work area list as stored; its elements come from the findProject package rather
     * than from this ProjectSort package.
     */
    public List<Entity_RegionCityAddress> getWork_area() {
        return work_area;
    }

    public void setWork_area(List<Entity_RegionCityAddress> work_area) {
        this.work_area = work_area;
    }
}
