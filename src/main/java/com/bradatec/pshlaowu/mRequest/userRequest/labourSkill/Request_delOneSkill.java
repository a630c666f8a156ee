/*
 * Builds a request that removes one of a team member's skills by id, with type id 1078 and the
 * current uid.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除一项队员的技能
 */

public class Request_delOneSkill extends Request_Base {
    public Request_delOneSkill(String id) {
        this.id = id;
        // Assigned in the body rather than in a field initializer. Either way it is read from
        // UserComm.userInfo once, at construction, and a null userInfo throws there.
        uid = UserComm.userInfo.getUid();
    }

    @Override
    public int getRequestTypeId() {
        return 1078;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/delcraft";
    }


    @RequestColumn("id")
    public String id;

    @RequestColumn("uid")
    public String uid;
}
