/*
 * Shipment request built in one constructor from the order id, carrier name, tracking number,
 * shipping id and SMS flag, plus the seller uid when a user is online; the type id and endpoint
 * are fixed.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 发货
 */

public class Request_DeliverGoods extends Request_Base {
    @RequestColumn("uid")          public String uid;
    @RequestColumn("order_id")          public String order_id;
    @RequestColumn("shipping_company")          public String shipping_company;
    @RequestColumn("shipping_no")          public String shipping_no;
    @RequestColumn("shipping_id")          public String shipping_id;
    /**
     * is_sms is a string flag, stored as the caller passes it.
     */
    @RequestColumn("is_sms")          public String is_sms;

    @Override
    public int getRequestTypeId() {
        return 1154;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Order/deliverGoods";
    }
    /**
     * The parameter order differs from the field order: is_sms is the last argument but is
     * assigned first. Callers must follow this signature, not the field list.
     */
    public Request_DeliverGoods(String order_id,String shipping_company,String shipping_no
            ,String shipping_id,String is_sms){
        // Reads userInfo's uid field directly rather than calling getUid(). The guard leaves uid
        // null while offline.
        if(UserComm.IsOnLine())
            this.uid = UserComm.userInfo.uid;
        this.is_sms = is_sms;
        this.order_id = order_id;
        this.shipping_company = shipping_company;
        this.shipping_no = shipping_no;
        this.shipping_id = shipping_id;
    }
}
