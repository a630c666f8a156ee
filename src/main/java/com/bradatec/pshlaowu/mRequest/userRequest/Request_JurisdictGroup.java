/*
 * Request that deletes a permission group entry: the constructor takes the target id and uid and
 * adds the signed-in user's uid as luid.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_JurisdictGroup extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("luid")
    public String luid;
    @RequestColumn("id")
    public String id;

    public Request_JurisdictGroup(String id, String uid) {
        this.id = id;
        this.uid = uid;
        // luid is read from UserComm here, so two uids are sent, the one passed in and the current
        // user's; UserComm.userInfo must be non-null.
        this.luid = UserComm.userInfo.getUid();
    }

    @Override
    public int getRequestTypeId() {
        return 1104;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/JurisdictManager/delJurisdictGroup";
    }
}
