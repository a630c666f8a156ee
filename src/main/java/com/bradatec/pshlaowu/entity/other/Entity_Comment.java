/*
 * Holds one user comment with a name, phone text, content, grade, time and a list of URLs, kept in
 * protected fields behind getters and setters.
 */
package com.bradatec.pshlaowu.entity.other;

import java.util.List;

public class Entity_Comment {
    protected String user_Name;
    protected String user_Iphone;
    protected String user_Contnet;
    protected String user_Grade;
    protected String user_Time;
    /**
     * The only constructor always replaces this null initializer, so urls holds whatever list the
     * caller passed, null included.
     */
    protected List<String> urls = null;

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUser_Iphone() {
        return user_Iphone;
    }

    public void setUser_Iphone(String user_Iphone) {
        this.user_Iphone = user_Iphone;
    }

    public String getUser_Contnet() {
        return user_Contnet;
    }

    public void setUser_Contnet(String user_Contnet) {
        this.user_Contnet = user_Contnet;
    }

    public String getUser_Grade() {
        return user_Grade;
    }

    public void setUser_Grade(String user_Grade) {
        this.user_Grade = user_Grade;
    }

    public String getUser_Time() {
        return user_Time;
    }

    public void setUser_Time(String user_Time) {
        this.user_Time = user_Time;
    }

    /**
     * Returns the stored list reference rather than a copy, so changes made through it alter this
     * comment.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * This is the only constructor and it takes all six values, so there is no no-argument way to
     * build this class, and any subclass must call it.
     */
    public Entity_Comment(String user_Name, String user_Iphone, String user_Contnet, String user_Grade, String user_Time, List<String> urls) {
        this.user_Name = user_Name;
        this.user_Iphone = user_Iphone;
        this.user_Contnet = user_Contnet;
        this.user_Grade = user_Grade;
        this.user_Time = user_Time;
        this.urls = urls;
    }

}
