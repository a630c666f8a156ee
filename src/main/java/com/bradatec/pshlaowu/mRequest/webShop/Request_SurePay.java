/*
 * Sends one order to the setOrderStatus endpoint. It carries the order id from the caller and the
 * uid of an online user, under type id 1171.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 设置订单完成
 */
public class Request_SurePay extends Request_Base {

    @RequestColumn("order_id")
    public String order_id;
    @RequestColumn("uid")
    public String uid;

    public Request_SurePay(String order_id) {

        this.order_id = order_id;
        // An offline user leaves uid null, so only order_id is sent.
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1171;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/ShopUser/setOrderStatus";
    }
}
