/*
 * Request that deletes a project job entry by id for the signed-in user, with uid read from
 * UserComm at construction.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_DelWorkType extends Request_Base {
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("id")
    public String id;

    @Override
    public int getRequestTypeId() {
        return 1119;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/delProjectOnjob";
    }

    /**
     * Only the id is passed in; uid is already set by its initializer before this body runs.
     */
    public Request_DelWorkType(String id) {
        this.id = id;
    }
}
