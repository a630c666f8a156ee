/*
 * Holds the order parameters the server returns for an Alipay payment and exposes them read-only.
 * No shown code writes the fields, so each stays null unless something outside the class fills
 * them, such as a reflection-based mapper.
 */
package com.bradatec.pshlaowu.utils.thirdPay.aliPay;

/**
 * 服务器返回的支付宝订单参数(alipay_sign_info)，sign 为服务器对这些参数的签名
 */
public class Entity_Order_PInfo {
    private String _input_charset;
    private String body;
    private String it_b_pay;
    private String notify_url;
    private String out_trade_no;
    private String partner;
    private String payment_type;
    private String seller_id;
    private String service;
    /**
     * The server's signature over the other fields, carried exactly as received; this class never
     * checks it.
     */
    private String sign;
    private String subject;
    /**
     * Kept as a string, so the amount is passed on as received, with no numeric parsing or
     * rounding.
     */
    private String total_fee;

    public String get_input_charset() {
        return _input_charset;
    }

    public String getBody() {
        return body;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPartner() {
        return partner;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getService() {
        return service;
    }

    public String getSign() {
        return sign;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
