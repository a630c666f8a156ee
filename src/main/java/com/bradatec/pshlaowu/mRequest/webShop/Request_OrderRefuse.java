/*
 * Refuses a return for one goods item in an order. It carries the caller's order id, goods id and
 * note text, plus the uid of an online user.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 拒绝退货
 */
public class Request_OrderRefuse extends Request_Base {

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("order_id")
    public String order_id;
    @RequestColumn("goods_id")
    public String goods_id;
    @RequestColumn("action_note")
    public String action_note;

    public Request_OrderRefuse(String order_id, String goods_id, String action_note) {

        if (UserComm.IsOnLine()) {
            // Reads the public uid field directly rather than through getUid(); an offline user
            // leaves uid null.
            uid = UserComm.userInfo.uid;
        }
        this.order_id = order_id;
        this.goods_id = goods_id;
        this.action_note = action_note;
    }

    @Override
    public int getRequestTypeId() {
        return 1152;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/notsurerefundUserOrder";
    }
}
