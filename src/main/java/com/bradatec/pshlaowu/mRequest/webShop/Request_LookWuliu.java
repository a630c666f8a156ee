/*
 * Shipping-info request for one order: the caller passes the order id, and the uid is filled in
 * only for an online user, giving type id 1155.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取快递信息
 */
public class Request_LookWuliu extends Request_Base {

    @RequestColumn("order_id")
    public String order_id;
    @RequestColumn("uid")
    public String uid;

    public Request_LookWuliu(String order_id) {
        this.order_id = order_id;
        // An offline user leaves uid null.
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1155;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/getShippingInfo";
    }
}
