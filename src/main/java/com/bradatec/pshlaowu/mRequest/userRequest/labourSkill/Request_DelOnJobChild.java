/*
 * Builds a request that deletes one team member by id, with type id 1082. It sends the current uid
 * read from UserComm.userInfo.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除一个队员
 */

public class Request_DelOnJobChild extends Request_Base {
    public Request_DelOnJobChild(String id) {
        this.id = id;
    }

    @Override
    public int getRequestTypeId() {
        return 1082;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/delOnJobChildNew";
    }

    @RequestColumn("id")
    public String id;

    /**
     * This initializer runs before the constructor body, so UserComm.userInfo must already be
     * non-null when the request is created.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
}
