/*
 * Asks to pay an existing order again. The caller gives the order id and pay code, the constructor
 * fixes the device and order suffix values, and no uid is sent.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 重新发起支付
 */
public class Request_RePayment extends Request_Base {

    @RequestColumn("order_id")
    public String order_id;
    @RequestColumn("pay_code")
    public String pay_code;
    @RequestColumn("source_device")
    public String source_device;
    /**
     * The constructor leaves this null; a caller that needs it must assign it before sending.
     */
    @RequestColumn("pay_password")
    public String pay_password;
    @RequestColumn("order_suffix")
    public String order_suffix;

    public Request_RePayment(String order_id, String pay_code) {

        this.order_id = order_id;
        this.pay_code = pay_code;
        this.source_device = "android";
        this.order_suffix = "oi";
    }

    @Override
    public int getRequestTypeId() {
        return 1146;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/orderRePayment";
    }
}
