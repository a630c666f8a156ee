/*
 * Holds a call keyed only by the current user's uid, under a fixed type id and endpoint.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ApplyInviteCount extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1072;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/User/getApplyInviteCount";
    }

    @RequestColumn("uid")
    public String uid;

    /**
     * Reads UserComm.userInfo.uid with no null check, so userInfo must be set before construction
     * or a NullPointerException is thrown.
     */
    public Request_ApplyInviteCount() {
        uid = UserComm.userInfo.uid;
    }
}
