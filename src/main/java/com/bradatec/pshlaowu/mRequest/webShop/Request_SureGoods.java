/*
 * Confirms receipt of an order by sending shipping_status "2". There are two constructors: one
 * covers the whole order, the other also names a goods id. Both add the uid for an online user and
 * share type id 1148.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 我的订单->待评价-确定收货
 */
public class Request_SureGoods extends Request_Base {

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("order_id")
    public String order_id;
    @RequestColumn("shipping_status")
    public String shipping_status;
    @RequestColumn("goods_id")
    public String goods_id;

    /**
     * Leaves goods_id null, so the request names only the order.
     */
    public Request_SureGoods(String order_id) {

        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
        this.order_id = order_id;
        this.shipping_status = "2";

    }

    /**
     * Same as the one-argument form but also stores goods_id.
     */
    public Request_SureGoods(String order_id, String goods_id) {
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
        this.goods_id = goods_id;
        this.order_id = order_id;
        this.shipping_status = "2";
    }

    @Override
    public int getRequestTypeId() {
        return 1148;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/setShippingStatus";
    }
}
