/*
 * Refund application request with nine tagged string fields. The constructor fills only uid, so
 * the caller must set the goods, order, shipping, note, price and type fields on the public fields
 * before use.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 申请退款
 */

public class Request_ApplyReturnMoney extends Request_Base {
    @RequestColumn("uid")              public String uid ;
    @RequestColumn("goods_id")             public String goods_id ;
    @RequestColumn("order_id")             public String order_id ;
    @RequestColumn("shipping_id")          public String shipping_id ;
    @RequestColumn("shipping_company")     public String shipping_company ;
    @RequestColumn("shipping_no")          public String shipping_no ;
    @RequestColumn("action_note")          public String action_note ;
    /**
     * refund_price and refund_type are strings like every field here, so the caller formats the
     * amount and the type code itself.
     */
    @RequestColumn("refund_price")          public String refund_price ;
    @RequestColumn("refund_type")          public String refund_type ;

    @Override
    public int getRequestTypeId() {
        return  1164;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Order/applyrefundUserOrderGoods";
    }
    public Request_ApplyReturnMoney(){
        // uid is copied from the logged-in user only when UserComm.IsOnLine() returns true;
        // otherwise it stays null and construction still succeeds.
        if(UserComm.IsOnLine())
        this.uid = UserComm.userInfo.getUid();
    }
}
