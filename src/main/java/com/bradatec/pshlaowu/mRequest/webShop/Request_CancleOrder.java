/*
 * Order cancellation request holding an order id and a reason under the key "cancle". It has no
 * uid field, and both values come only from the constructor.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 取消订单
 */

public class Request_CancleOrder extends Request_Base {
    @RequestColumn("order_id")         public String order_id;  //订单ID
    @RequestColumn("cancle")            public String  cancle; //取消原因

    @Override
    public int getRequestTypeId() {
        return 1147;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Order/cancelUserOrder";
    }

    /**
     * Both arguments are stored as given, with no check for null or empty text.
     */
    public Request_CancleOrder(String order_id,String cancle){
        this.order_id = order_id;
        this.cancle = cancle;
    }
}
