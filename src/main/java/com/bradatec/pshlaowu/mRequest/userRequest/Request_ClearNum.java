/*
 * Request that clears a count of the given type for the signed-in user; the constructor takes the
 * type, and uid comes from UserComm at construction.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ClearNum extends Request_Base {
    @RequestColumn("type")
    public String type;
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    /**
     * UserComm.userInfo must be non-null when this runs, because uid's initializer calls getUid()
     * before this body.
     */
    public Request_ClearNum(String type) {
        this.type = type;
    }

    @Override
    public int getRequestTypeId() {
        return 1105;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/JurisdictManager/deleteNum";
    }
}
