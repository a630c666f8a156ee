/*
 * Request for the skill list of one uid, with type id 1074, built either from a given uid or from
 * the signed-in user.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_getMyPricelList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1074;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/getskillList";
    }

    @RequestColumn("uid")
    public String uid;
    /**
     * No constructor sets project_id, so it stays null unless assigned afterwards.
     */
    @RequestColumn("project_id")
    public String project_id;

    public Request_getMyPricelList(String uid) {
        this.uid = uid;
    }

    public Request_getMyPricelList() {
        // Needs UserComm.userInfo to be set beforehand.
        this.uid = UserComm.userInfo.uid;
    }
}
