/*
 * Describes one article entry with public string fields and no constructor, so every field starts
 * null until assigned.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 文章列表
 */
public class Entity_OtherArticleDeploy {

    public String create_time;
    public String contenturl;
    public String name;
    public String id;
    public String status;
    public String description;
    public String title;

    /**
     * Turns a null content address into an empty string so callers need no null check.
     */
    public String getContenturl() {
        return contenturl == null ? "" : contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }
}
