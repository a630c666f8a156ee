/*
 * Holds district and city lists, hotcity and allcity, of the inner RegionCity class, whose fields
 * are all public and read directly.
 */
package com.bradatec.pshlaowu.entity.home;

import java.util.List;

/**
 * 区市列表
 */
public class  Entity_RegionCity {
    public List<RegionCity> hotcity;
    public List<RegionCity> allcity;

    public class RegionCity {
        public String region_id;
        public String region_type;
        public String parent_id;
        public String region_name;
        public String short_name;
        public String sort;
        public String next;
        public String py_head;
        public String py_all;
        public String py_first;
        public String hot;


        public String type;
        public boolean isShowPic;

        /**
         * Sets only region_name and type; isShowPic starts false and every other field starts
         * null. As a non-static inner class, each RegionCity needs an enclosing Entity_RegionCity
         * instance.
         */
        public RegionCity(String name, String type) {
            this.region_name = name;
            this.type = type;
        }
    }
}
