/*
 * Confirm-order query built from an address id plus the online user's uid, with a fixed type id
 * and endpoint.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取确认订单信息
 */

public class Request_ConfirmOrder extends Request_Base {
    @RequestColumn("address_id")          public String address_id ;
    @RequestColumn("uid")          public String uid ;

    @Override
    public int getRequestTypeId() {
        return 1137;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Order/getConfirmOrder";
    }

    /**
     * uid is set before address_id, but the two steps are independent. Offline, uid stays null and
     * address_id is still stored.
     */
    public Request_ConfirmOrder(String address_id){
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
        this.address_id = address_id;
    }
}
