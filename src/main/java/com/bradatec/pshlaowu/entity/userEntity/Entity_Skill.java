/*
 * Holds one skill listing: location ids and titles, skill sort, price and unit, execution terms,
 * and yes/no flags stored as strings. Most getters return the raw field. getSort_title and
 * getPrice_exp turn null into "", and getExecution_type_exp uses JudgeUtil.isNull for the same
 * purpose. equals and hashCode treat two skills as the same when province_id, city_id, sort_id and
 * price match, ignoring every other field. Sets or map keys of Entity_Skill therefore collapse
 * entries that differ only in fields such as id, title or unit.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.io.Serializable;

/**
 * 技能类
 */

public class Entity_Skill implements Serializable {
    protected String id;
    protected String uid;
    protected String province_id;
    protected String city_id;
    protected String sort_id;
    protected String price;
    protected String unit; //0 月薪资 1 日薪资
    protected String create_time;
    protected String sort_title;
    protected String price_exp;
    protected String province_title;
    protected String city_title;
    protected String wrok_area;
    protected String work_area_exp;
    protected String title;
    protected String is_manager;
    protected String collect_num;
    protected String execution_type;
    protected String execution_type_exp;
    protected String other_demand;
    protected String is_invoice; //1有发票不是已提现
    protected String is_tool; //提供工具 1是已提供
    protected String is_insurance; //保险金 1是已提供
    protected String execution_price; //执行价
    protected String is_open; //是否公开 1是公开
     public String getTitle() {
          return title;
     }
     public void setTitle(String title) {
          this.title = title;
     }

     public String getWork_area_exp() {
          return work_area_exp;
     }

     public void setWork_area_exp(String work_area_exp) {
          this.work_area_exp = work_area_exp;
     }

     public String getWrok_area() {
          return wrok_area;
     }

     public void setWrok_area(String wrok_area) {
          this.wrok_area = wrok_area;
     }
     public String getIs_manager() {
          return is_manager;
     }

     public void setIs_manager(String is_manager) {
          this.is_manager = is_manager;
     }

     public String getCollect_num() {
          return collect_num;
     }

     public void setCollect_num(String collect_num) {
          this.collect_num = collect_num;
     }

     public String getExecution_type() {
         return execution_type;
     }

     public void setExecution_type(String execution_type) {
         this.execution_type = execution_type;
     }

     public String getOther_demand() {
         return other_demand;
     }

     public void setOther_demand(String other_demand) {
         this.other_demand = other_demand;
     }

     public String getIs_invoice() {
         return is_invoice;
     }

     public void setIs_invoice(String is_invoice) {
         this.is_invoice = is_invoice;
     }

     public String getIs_tool() {
         return is_tool;
     }

     public void setIs_tool(String is_tool) {
         this.is_tool = is_tool;
     }

     public String getIs_open() {
          return is_open;
     }

     public String getIs_insurance() {
         return is_insurance;
     }

     public void setIs_insurance(String is_insurance) {
         this.is_insurance = is_insurance;
     }

     public String getExecution_price() {
         return execution_price;
     }

     public void setExecution_price(String execution_price) {
         this.execution_price = execution_price;
     }

     /**
      * Falls back to "" when JudgeUtil.isNull(execution_type_exp) is true. The other getters in
      * this class use a plain null check or none at all.
      */
     public String getExecution_type_exp() {
          return JudgeUtil.isNull(execution_type_exp) ? "" : execution_type_exp;
     }

     public void setExecution_type_exp(String execution_type_exp) {
          this.execution_type_exp = execution_type_exp;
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

     public String getProvince_id() {
         return province_id;
     }

     public void setProvince_id(String province_id) {
         this.province_id = province_id;
     }

     public String getCity_id() {
         return city_id;
     }

     public void setCity_id(String city_id) {
         this.city_id = city_id;
     }

     public String getSort_id() {
         return sort_id;
     }

     public void setSort_id(String sort_id) {
         this.sort_id = sort_id;
     }

     public String getPrice() {
         return price;
     }

     public void setPrice(String price) {
         this.price = price;
     }

     public String getUnit() {
         return unit;
     }

     public void setUnit(String unit) {
         this.unit = unit;
     }

     public String getCreate_time() {
         return create_time;
     }

     public void setCreate_time(String create_time) {
         this.create_time = create_time;
     }

     /**
      * Only null becomes ""; an empty string is returned as is. getPrice_exp below applies the
      * same rule.
      */
     public String getSort_title() {
         return sort_title == null ? "" : sort_title;
     }

     public void setSort_title(String sort_title) {
         this.sort_title = sort_title;
     }

     public String getPrice_exp() {
         return price_exp == null ? "" : price_exp;
     }

     public void setPrice_exp(String price_exp) {
         this.price_exp = price_exp;
     }

     public String getProvince_title() {
         return province_title;
     }

     public void setProvince_title(String province_title) {
         this.province_title = province_title;
     }

     public String getCity_title() {
         return city_title;
     }
     public String getCity_title_Exp() {
          return province_title.endsWith("市") ? province_title.substring(0, province_title.length() - 1) : province_title;
     }
     public void setCity_title(String city_title) {
         this.city_title = city_title;
     }

     /**
      * Each of the four fields is compared null-safely: two nulls count as equal, and null against
      * non-null does not. Example: two skills with province "1", city "2", sort "3" and price
      * "100" are equal even if their id and title differ. Price is compared as text, so "100" and
      * "100.00" are not equal. The instanceof test lets subclass instances match too.
      */
     @Override
     public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof Entity_Skill)) return false;

          Entity_Skill that = (Entity_Skill) o;

          if (province_id != null ? !province_id.equals(that.province_id) : that.province_id != null)
               return false;
          if (city_id != null ? !city_id.equals(that.city_id) : that.city_id != null) return false;
          if (sort_id != null ? !sort_id.equals(that.sort_id) : that.sort_id != null) return false;
          return price != null ? price.equals(that.price) : that.price == null;

     }

     /**
      * Folds the same four fields in equals order, multiplying by 31 at each step, with null
      * contributing 0. When all four fields are null the result is 0. Swapping the values of two
      * fields usually changes the hash.
      */
     @Override
     public int hashCode() {
          // Leaves out id, which equals() does not compare, so equal objects hash the same.
          int result = 0;
          result = 31 * result + (province_id != null ? province_id.hashCode() : 0);
          result = 31 * result + (city_id != null ? city_id.hashCode() : 0);
          result = 31 * result + (sort_id != null ? sort_id.hashCode() : 0);
          result = 31 * result + (price != null ? price.hashCode() : 0);
          return result;
     }
}
