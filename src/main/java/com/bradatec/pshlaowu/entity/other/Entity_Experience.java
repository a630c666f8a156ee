/*
 * Five public String fields, set by the only constructor in the order pic_url, name, project_type,
 * area, time; swapped arguments compile unnoticed.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * Sample experience row of TestData.
 */
public class Entity_Experience {
    public String pic_url;
    public String name;
    public String project_type;
    public String area;
    public String time;

    public Entity_Experience(String pic_url, String name, String project_type, String area, String time) {
        this.pic_url = pic_url;
        this.name = name;
        this.project_type = project_type;
        this.area = area;
        this.time = time;
    }
}
