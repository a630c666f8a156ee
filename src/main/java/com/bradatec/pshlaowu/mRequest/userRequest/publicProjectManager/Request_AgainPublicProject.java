/*
 * Request to publish a project again, with type id 1095, carrying the project id passed in and the
 * current user's uid.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AgainPublicProject extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1095;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Project/againPublishProject";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @RequestColumn("id")
    public String id;

    public Request_AgainPublicProject(String id) {
        this.id = id;
    }
}
