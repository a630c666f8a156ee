/*
 * Holds a company brand list response split into recommend and allcity lists of the inner
 * RegionCity class, with each entry carrying brand fields plus display state.
 */
package com.bradatec.pshlaowu.entity.home;

import java.util.List;

/**
 * 公司品牌列表
 */
public class  Entity_Brand {
    /**
     * recommend is private and reached through its accessors, while allcity is public and has
     * none, so allcity is read and written directly.
     */
    private List<RegionCity> recommend;
    public List<RegionCity> allcity;


    public List<RegionCity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RegionCity> recommend) {
        this.recommend = recommend;
    }

    public class RegionCity {
        public String gb_id;
        public String gb_img;
        public String gb_img_url;
        public String gb_name_zc;
        public String gb_name_eg;
        public String py_first;
        public String sort;
        public String gb_register;
        public String uid;
        public String is_recommend;


        //自定义的字段

        public String type;
        public boolean isShowPic;
        public boolean isCheck;

        /**
         * Sets only gb_name_zc, type and isShowPic; every other string stays null and isCheck
         * starts false.
         */
        public RegionCity(String name, String type, boolean isShowPic) {
            this.gb_name_zc = name;
            this.type = type;
            this.isShowPic = isShowPic;
        }
    }
}
