/*
 * Request for the member's unread message count, carrying only the signed-in user's uid.
 */
package com.bradatec.pshlaowu.mRequest.message;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_MessageCount extends Request_Base{
    @Override
    public int getRequestTypeId() {
        return 1069;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/getMemberNoReadMessageCount";
    }
    /**
     * Read once when the object is built, so UserComm.userInfo must already be non-null and a
     * later login does not change this value.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.uid;
}
