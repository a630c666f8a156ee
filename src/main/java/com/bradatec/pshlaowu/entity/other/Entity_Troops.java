/*
 * Describes one recommended team for display with nine text values and a list of project types.
 * Everything is set through one constructor and can later be read or replaced through matching
 * getters and setters. Because the fields are public, callers can also bypass those methods
 * entirely.
 */
package com.bradatec.pshlaowu.entity.other;

import java.util.List;

/*
* 推荐的团队实体
* */
public class Entity_Troops {

    public String pic_url;
    public String troop_name;
    public String price;
    /**
     * project_type holds a single text value while project_type_list holds a list; the constructor
     * takes them separately and nothing here keeps the two consistent.
     */
    public String project_type;
    public String area;
    public String grade;
    public String troop_type;
    public String detail_type;
    public String find_type;
    public List<String> project_type_list;

    /**
     * Stores each argument as given, without null checks; the list is kept by reference, so later
     * changes the caller makes to it show up in this object.
     */
    public Entity_Troops(String pic_url, String troop_name, String price, String project_type, String area, String grade, String troop_type, String detail_type, String find_type, List<String> project_type_list) {
        this.pic_url = pic_url;
        this.troop_name = troop_name;
        this.price = price;
        this.project_type = project_type;
        this.area = area;
        this.grade = grade;
        this.troop_type = troop_type;
        this.detail_type = detail_type;
        this.find_type = find_type;
        this.project_type_list = project_type_list;
    }

    public String getFind_type() {
        return find_type;
    }

    public void setFind_type(String find_type) {
        this.find_type = find_type;
    }

    public String getDetail_type() {
        return detail_type;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTroop_name() {
        return troop_name;
    }

    public void setTroop_name(String troop_name) {
        this.troop_name = troop_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTroop_type() {
        return troop_type;
    }

    public void setTroop_type(String troop_type) {
        this.troop_type = troop_type;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned
     * reference change this object.
     */
    public List<String> getProject_type_list() {
        return project_type_list;
    }

    public void setProject_type_list(List<String> project_type_list) {
        this.project_type_list = project_type_list;
    }
}
