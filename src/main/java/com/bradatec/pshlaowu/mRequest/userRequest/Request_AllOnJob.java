/*
 * Request that lists job entries for the signed-in user, optionally narrowed by id and parent_id;
 * three constructors cover no filter, id only, or both, and any filter not given stays null.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AllOnJob extends Request_Base {
    /**
     * This initializer runs under every constructor, so UserComm.userInfo must be non-null
     * whichever one is used.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("id")
    public String id;
    @RequestColumn("parent_id")
    public String parent_id;

    @Override
    public int getRequestTypeId() {
        return 1079;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/getOnJobListNew";
    }

    public Request_AllOnJob(String id) {
        this.id = id;
    }

    public Request_AllOnJob(String id, String parent_id) {
        this.id = id;
        this.parent_id = parent_id;
    }

    /**
     * Leaves both id and parent_id null, so only uid is filled.
     */
    public Request_AllOnJob() {
    }
}
