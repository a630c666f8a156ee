/*
 * Order-detail request that carries only the order id passed to the constructor, with no uid, and
 * returns type id 1149.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 订单详情
 */
public class Request_OrderDetail extends Request_Base {

    @RequestColumn("order_id")
    public String order_id;

    public Request_OrderDetail(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public int getRequestTypeId() {
        return 1149;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/getOrderDetails";
    }
}
