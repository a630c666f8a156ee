/*
 * Agrees to a return for one goods item within an order. The order id and goods id come from the
 * caller, and the uid comes from UserComm when the user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 同意退货
 */
public class Request_OrderAgree extends Request_Base {

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("order_id")
    public String order_id;
    @RequestColumn("goods_id")
    public String goods_id;

    public Request_OrderAgree(String order_id, String goods_id) {
        this.order_id = order_id;
        this.goods_id = goods_id;
        // Offline users get a null uid; the two ids are stored in either case.
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1153;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/surerefundUserOrder";
    }
}
