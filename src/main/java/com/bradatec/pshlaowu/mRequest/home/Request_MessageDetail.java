/*
 * Holds the message detail call, which carries the id passed in together with the uid of the
 * current user.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_MessageDetail extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1063;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Message/getMessageDetail";
    }
    @RequestColumn("id") public String id;
    @RequestColumn("uid") public String uid;

    public Request_MessageDetail(String id) {
        // UserComm.userInfo is read without a null check, so a user record must be loaded before
        // this constructor runs.
        uid= UserComm.userInfo.uid;
        this.id = id;
    }
}
