/*
 * Holds one order's ids, shop, status, consignee, invoice and totals as private Strings plus its
 * goods list. Each field has a getter and no setter. The class is Serializable, and its goods rows
 * reuse the GoodsInfo type nested in Entity_MineOrder.
 */
package com.bradatec.pshlaowu.entity.webShop;

import java.io.Serializable;
import java.util.List;

/**
 * One order of a shop with its goods.
 */
public class Entity_OrderDetail implements Serializable {
    private String order_id;
    private String order_sn;
    private String shop_logo;
    private String shop_name_exp;
    /**
     * order_goods_status and bill_type each sit beside an _exp String; all four are plain text, so
     * comparisons use equals.
     */
    private String order_goods_status;
    private String order_goods_status_exp;
    private String consignee;
    private String mobile;
    private String address;
    private String bill_type;
    private String bill_type_exp;
    private String bill_title;
    private String bill_card;
    /**
     * buy_num_exp and price_exp are Strings, so totals are text and must be parsed before any
     * arithmetic.
     */
    private String buy_num_exp;
    private String price_exp;
    private List<Entity_MineOrder.GoodsInfo> list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name_exp() {
        return shop_name_exp;
    }

    public String getOrder_goods_status() {
        return order_goods_status;
    }

    public String getOrder_goods_status_exp() {
        return order_goods_status_exp;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getBill_type() {
        return bill_type;
    }

    public String getBill_type_exp() {
        return bill_type_exp;
    }

    public String getBill_title() {
        return bill_title;
    }

    public String getBill_card() {
        return bill_card;
    }

    public String getBuy_num_exp() {
        return buy_num_exp;
    }

    public String getPrice_exp() {
        return price_exp;
    }

    public List<Entity_MineOrder.GoodsInfo> getList() {
        return list;
    }
}
