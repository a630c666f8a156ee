/*
 * Holds one case shown for a company: its picture, icon type, name, size, price, grade and time,
 * all as strings.
 */
package com.bradatec.pshlaowu.entity.other;

public class Entity_Case {
    /**
     * The fields are public and also have getters and setters. Both routes read and write the same
     * field, so either may be used.
     */
    public String company_name;
    public String pic_url;
    public String icon_type;
    public String case_name;
    public String case_size;
    public String case_price;
    public String case_grade;
    public String case_time;

   /**
    * All eight parameters are strings, so passing them in the wrong order still compiles. Keep the
    * order company_name, pic_url, icon_type, case_name, case_size, case_price, case_grade,
    * case_time.
    */
   public Entity_Case(String company_name, String pic_url, String icon_type, String case_name, String case_size, String case_price, String case_grade, String case_time) {
       this.company_name = company_name;
       this.pic_url = pic_url;
       this.icon_type = icon_type;
       this.case_name = case_name;
       this.case_size = case_size;
       this.case_price = case_price;
       this.case_grade = case_grade;
       this.case_time = case_time;
   }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(String icon_type) {
        this.icon_type = icon_type;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public String getCase_size() {
        return case_size;
    }

    public void setCase_size(String case_size) {
        this.case_size = case_size;
    }

    /**
     * case_price is returned as text with no parsing, so any arithmetic or formatting is up to the
     * caller.
     */
    public String getCase_price() {
        return case_price;
    }

    public void setCase_price(String case_price) {
        this.case_price = case_price;
    }

    public String getCase_grade() {
        return case_grade;
    }

    public void setCase_grade(String case_grade) {
        this.case_grade = case_grade;
    }

    public String getCase_time() {
        return case_time;
    }

    public void setCase_time(String case_time) {
        this.case_time = case_time;
    }

}
