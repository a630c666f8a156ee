/*
 * Carries the reply to an order being created: order identity, money figures, payment outcome and
 * display text, plus sign information held in an Entity_Order_PInfo. Each getter and setter stores
 * or returns its value as given, with no checks or conversion. Every field therefore stays null,
 * or 0 for is_pay_success, until its setter is called.
 */
package com.bradatec.pshlaowu.entity.webShop.goods;

import com.bradatec.pshlaowu.utils.thirdPay.aliPay.Entity_Order_PInfo;

/**
 * 生成订单的成功返回实体
 */
public class Entity_CreateOrder {
    /**
     * The only field typed as another entity; it is null unless setAlipay_sign_info was called.
     */
    private Entity_Order_PInfo alipay_sign_info;//微信支付宝支付信息
    private String id;
    private String uid;
    private String is_first_pay_full;
    private String pay_code;
    /**
     * Typed Object rather than String, so it holds whatever value was passed in; code that reads
     * it must check the runtime type before casting.
     */
    private Object coupon_id;
    /**
     * Money amounts here and below are kept as text, so any sum or comparison needs them parsed to
     * a number first.
     */
    private String coupon_price;
    private String order_original_money;
    private String order_group_money;
    private String create_time;
    /**
     * As a primitive int it defaults to 0, so an instance whose flag was never set reads as not
     * paid.
     */
    private int is_pay_success;//1=成功支付; 0=没有支付
    private String orderSnName;
    private String order_amount;
    private String body;
    private String successJumpUrl;//成功支付后跳转详情
    private String title;


    /**
     * Declared apart from the other fields but handled the same way, with its accessors placed
     * first in the class.
     */
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public Entity_Order_PInfo getAlipay_sign_info() {
        return alipay_sign_info;
    }

    public void setAlipay_sign_info(Entity_Order_PInfo alipay_sign_info) {
        this.alipay_sign_info = alipay_sign_info;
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

    public String getIs_first_pay_full() {
        return is_first_pay_full;
    }

    public void setIs_first_pay_full(String is_first_pay_full) {
        this.is_first_pay_full = is_first_pay_full;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public Object getCoupon_id() {
        return coupon_id;
    }

    /**
     * Accepts any object, null included, and replaces the previous value without conversion.
     */
    public void setCoupon_id(Object coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getOrder_original_money() {
        return order_original_money;
    }

    public void setOrder_original_money(String order_original_money) {
        this.order_original_money = order_original_money;
    }

    public String getOrder_group_money() {
        return order_group_money;
    }

    public void setOrder_group_money(String order_group_money) {
        this.order_group_money = order_group_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_pay_success() {
        return is_pay_success;
    }

    public void setIs_pay_success(int is_pay_success) {
        this.is_pay_success = is_pay_success;
    }

    public String getOrderSnName() {
        return orderSnName;
    }

    public void setOrderSnName(String orderSnName) {
        this.orderSnName = orderSnName;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSuccessJumpUrl() {
        return successJumpUrl;
    }

    public void setSuccessJumpUrl(String successJumpUrl) {
        this.successJumpUrl = successJumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
