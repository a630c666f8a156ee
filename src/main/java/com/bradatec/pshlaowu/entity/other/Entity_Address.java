/*
 * Stores one chosen province and city by id, name and list position, plus the street text. Each of
 * the seven fields has a getter and a setter that stores values unchecked. Nothing here clears the
 * city fields when the province changes, so callers must reset them together.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * A province/city choice with its list positions and the street address.
 */
public class Entity_Address {
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String detail_address;
    /**
     * The two positions are ints defaulting to 0, so an address never set still reports position 0
     * rather than null.
     */
    private int province_position;
    private int city_position;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public int getProvince_position() {
        return province_position;
    }

    public void setProvince_position(int province_position) {
        this.province_position = province_position;
    }

    public int getCity_position() {
        return city_position;
    }

    public void setCity_position(int city_position) {
        this.city_position = city_position;
    }
}
