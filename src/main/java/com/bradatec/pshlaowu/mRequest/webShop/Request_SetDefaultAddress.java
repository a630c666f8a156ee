/*
 * Marks one address as the user's default. It carries the caller's address id and the uid of an
 * online user, under type id 1138.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 设置为默认地址
 */
public class Request_SetDefaultAddress extends Request_Base {

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("address_id")
    public String address_id;

    public Request_SetDefaultAddress(String address_id) {
        this.address_id = address_id;
        // Offline users leave uid null, so only address_id is set.
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1138;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Address/setUserDefaultAddress";
    }
}
