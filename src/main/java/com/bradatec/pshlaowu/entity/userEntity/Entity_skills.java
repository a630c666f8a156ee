/*
 * Holds one user skill: ids, grade and its display text, an authentication flag and its text, sort
 * title, short name and position. Every getter returns its field unchanged, so unset values come
 * back as null, unlike Entity_Skill, whose getSort_title substitutes "". No equals or hashCode is
 * defined, so two instances are equal only when they are the same object, whatever their field
 * values.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.io.Serializable;

/**
 * 技能类
 */

public class Entity_skills implements Serializable {
    protected String id;
    protected String uid;
    protected String sort_id;
    protected String grade;
    protected String grade_exp;//鉴定
    protected String is_authenticate;//是否认证
    protected String is_authenticate_exp;
    protected String sort_title;
    protected String short_name;
    protected String position;
    public String getPosition() {
          return position;
     }
     public void setPosition(String position) {
          this.position = position;
     }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getSort_id() {
        return sort_id;
    }
    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }
    public String getGrade() {
        return grade;
    }
    public void setGrade(String grade) {
        this.grade = grade;
    }
    public String getIs_authenticate() {
        return is_authenticate;
    }
    public void setIs_authenticate(String is_authenticate) {
        this.is_authenticate = is_authenticate;
    }
    /**
     * Returns null when unset; callers that display it need their own fallback.
     */
    public String getSort_title() {
        return sort_title;
    }
    public void setSort_title(String sort_title) {
        this.sort_title = sort_title;
    }
    public String getShort_name() {
        return short_name;
    }
    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getGrade_exp() {
        return grade_exp;
    }

    public void setGrade_exp(String grade_exp) {
        this.grade_exp = grade_exp;
    }

    public String getIs_authenticate_exp() {
        return is_authenticate_exp;
    }

    public void setIs_authenticate_exp(String is_authenticate_exp) {
        this.is_authenticate_exp = is_authenticate_exp;
    }
}
