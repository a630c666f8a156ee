/*
 * Holds one row as fifteen private String fields. Each has a getter and no setter, so values are
 * set only reflectively and unset ones are null. Several come in pairs of a raw value and a text
 * form: work_age with work_age_exp, card_z and card_f with their _exp forms, sort_id with
 * sort_exp, grade with grade_title.
 */
package com.bradatec.pshlaowu.entity.userEntity;

/**
 * One team member or craft of the team organisation; Entity_AllTeam adds the member's crafts (children).
 */
public class Entity_OnJob {
    private String id;
    private String parent_id;
    private String name;
    /**
     * Age and work age are Strings, so any sorting or arithmetic on them needs parsing first.
     */
    private String age_exp;
    private String work_age;
    private String work_age_exp;
    private String id_card;
    private String card_z;
    private String card_z_exp;
    private String card_f;
    private String card_f_exp;
    private String sort_id;
    private String sort_exp;
    private String grade;
    private String grade_title;

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

    public String getAge_exp() {
        return age_exp;
    }

    public String getWork_age() {
        return work_age;
    }

    public String getWork_age_exp() {
        return work_age_exp;
    }

    public String getId_card() {
        return id_card;
    }

    public String getCard_z() {
        return card_z;
    }

    public String getCard_z_exp() {
        return card_z_exp;
    }

    public String getCard_f() {
        return card_f;
    }

    public String getCard_f_exp() {
        return card_f_exp;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getSort_exp() {
        return sort_exp;
    }

    public String getGrade() {
        return grade;
    }

    public String getGrade_title() {
        return grade_title;
    }
}
