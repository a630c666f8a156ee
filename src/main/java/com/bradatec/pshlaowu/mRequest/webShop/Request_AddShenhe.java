/*
 * Request to the updateMember endpoint, with type id 1168. Its only field is the signed-in user's
 * uid, read from UserComm when the object is built.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddShenhe extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1168;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/ShopUser/updateMember";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
}
