/*
 * Read-only record of one delivery address: the recipient, a phone number, the province and the
 * city each held twice as a value and a name, a pc_name field, the street address, address_exp and
 * a default flag. Every field is a string with a getter only, the default flag included, so
 * callers compare its text rather than a boolean.
 */
package com.bradatec.pshlaowu.entity.webShop.goods;

/**
 * One delivery address of the user.
 */
public class Entity_FullAddress {
    private String id;
    private String consignee;
    private String mobile;
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String pc_name;
    private String address;
    private String address_exp;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPc_name() {
        return pc_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_exp() {
        return address_exp;
    }

    public String getIs_default() {
        return is_default;
    }
}
