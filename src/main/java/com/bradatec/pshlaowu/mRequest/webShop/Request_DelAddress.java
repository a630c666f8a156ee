/*
 * Address deletion request that takes the address id in its constructor, while the uid comes from
 * a field initializer.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_DelAddress extends Request_Base{
    @RequestColumn("address_id")      public String address_id;//收货地址ID
    /**
     * The initializer runs before the constructor body. It reads UserComm.userInfo with no online
     * check, so that object must exist at construction.
     */
    @RequestColumn("uid")       public String uid = UserComm.userInfo.getUid();//用户UID
    @Override
    public int getRequestTypeId() {
        return 1123;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Address/delUserAddress";
    }
    public Request_DelAddress(String address_id){
        this.address_id = address_id;
    }
}
