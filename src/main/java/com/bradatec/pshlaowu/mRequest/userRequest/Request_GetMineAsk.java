/*
 * Request for one page of the signed-in user's consultations of a given type, five items per page
 * by default.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_GetMineAsk extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1098;
    }


    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("type")
    public String type;
    /**
     * p is the page number passed to the constructor and is sent as is, so whether counting starts
     * at 0 or 1 is up to the caller.
     */
    @RequestColumn("p")
    public int p;
    /**
     * Defaults to 5; callers may overwrite it after construction.
     */
    @RequestColumn("page_size")
    public int page_size = 5;

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/getMyConsultation";
    }

    public Request_GetMineAsk(String type, int p) {
        this.type = type;
        this.p = p;
    }
}
