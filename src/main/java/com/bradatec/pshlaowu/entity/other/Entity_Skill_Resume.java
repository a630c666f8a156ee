/*
 * Keeps the area, category and price of a skill resume as three public strings set by the
 * constructor; the price is text, so nothing checks that it is numeric.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 技能简历
 */
public class Entity_Skill_Resume {

    public String skill_city;//地区
    public String skill_type;//类别
    public String skill_price;//价格

    public Entity_Skill_Resume(String skill_city, String skill_type, String skill_price) {
        this.skill_city = skill_city;
        this.skill_type = skill_type;
        this.skill_price = skill_price;
    }
}
