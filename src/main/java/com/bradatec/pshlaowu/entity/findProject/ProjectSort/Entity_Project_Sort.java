/*
 * Holds one result of a project article category request: a version string, a nested
 * Entity_Project_Sort_Dataset, and three lists of Entity_ListItem named craft_new_one,
 * craft_new_two and craft_new_there. Each field is a plain reference that stays null until its
 * setter is called. Each getter hands back that same reference, so a change made to a returned
 * list is seen by every later caller.
 */
package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

import java.util.List;

public class Entity_Project_Sort {

    //项目文章分类返回参数

    protected  String version;
    protected Entity_Project_Sort_Dataset dataset;
    protected List<Entity_ListItem> craft_new_there;
    protected List<Entity_ListItem> craft_new_one;
    protected List<Entity_ListItem> craft_new_two;

    public List<Entity_ListItem> getCraft_new_there() {
        return craft_new_there;
    }

    public void setCraft_new_there(List<Entity_ListItem> craft_new_there) {
        this.craft_new_there = craft_new_there;
    }

    public List<Entity_ListItem> getCraft_new_one() {
        return craft_new_one;
    }

    public void setCraft_new_one(List<Entity_ListItem> craft_new_one) {
        this.craft_new_one = craft_new_one;
    }

    public List<Entity_ListItem> getCraft_new_two() {

        return craft_new_two;
    }

    public void setCraft_new_two(List<Entity_ListItem> craft_new_two) {
        this.craft_new_two = craft_new_two;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Entity_Project_Sort_Dataset getDataset() {
        return dataset;
    }

    public void setDataset(Entity_Project_Sort_Dataset dataset) {
        this.dataset = dataset;
    }


}
