/*
 * Paged request to the getMyLabourService endpoint, with type id 1093, for the signed-in user. uid
 * comes from UserComm, and the rest comes from the constructor.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_Project extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1093;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/getMyLabourService";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    /**
     * type is an int here, unlike the String type fields of the other list requests.
     */
    @RequestColumn("type")
    public int type;

    public Request_Project(int p, int page_size, int type) {
        this.p = p;
        this.page_size = page_size;
        this.type = type;
    }
}
