/*
 * Holds one advert or slide record in private string fields, reached only through getters and
 * setters. It covers the slide id and title, the plate and target types each with a separate
 * explain text, and the picture, links, order and status.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * Declares no constructor, so an instance starts with every field null and is filled only through
 * the setters.
 */
public class Entity_AdvInfo {

    private String slide_id;
    private String plate_type;
    private String plate_type_explain;
    private String type;
    private String slide_title;
    /**
     * target_type and target_id are stored apart from target_type_explain, and no method here
     * checks that the three agree.
     */
    private String target_type;
    private String target_type_explain;
    private String target_id;
    private String description;
    private String picture_id;
    private String slide_url;
    /**
     * order_sort is a string, so sorting on it without parsing compares text; for example, "10"
     * sorts before "9".
     */
    private String order_sort;
    /**
     * status is returned as stored; nothing here maps it to a state or filters on it.
     */
    private String status;
    /**
     * imgPath is independent of picture_id, and no method derives one from the other.
     */
    private String imgPath;
    /**
     * slide_url and slide_urls are two separate fields with their own accessors; setting one
     * leaves the other untouched.
     */
    private String slide_urls;


    public String getSlide_id() {
        return slide_id;
    }

    public void setSlide_id(String slide_id) {
        this.slide_id = slide_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlide_title() {
        return slide_title;
    }

    public void setSlide_title(String slide_title) {
        this.slide_title = slide_title;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getPlate_type() {
        return plate_type;
    }

    public void setPlate_type(String plate_type) {
        this.plate_type = plate_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture_id() {
        return picture_id;
    }

    public void setPicture_id(String picture_id) {
        this.picture_id = picture_id;
    }

    public String getSlide_url() {
        return slide_url;
    }

    public void setSlide_url(String slide_url) {
        this.slide_url = slide_url;
    }

    public String getOrder_sort() {
        return order_sort;
    }

    public void setOrder_sort(String order_sort) {
        this.order_sort = order_sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlate_type_explain() {
        return plate_type_explain;
    }

    public void setPlate_type_explain(String plate_type_explain) {
        this.plate_type_explain = plate_type_explain;
    }

    public String getTarget_type_explain() {
        return target_type_explain;
    }

    public void setTarget_type_explain(String target_type_explain) {
        this.target_type_explain = target_type_explain;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSlide_urls() {
        return slide_urls;
    }

    public void setSlide_urls(String slide_urls) {
        this.slide_urls = slide_urls;
    }
}
