/*
 * Request for the user's address list, with type id 1121. Its single field is the uid taken from
 * UserComm.userInfo when the object is created, with no IsOnLine check.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AllAddress extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1121;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Address/getUserAddressList";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
}
