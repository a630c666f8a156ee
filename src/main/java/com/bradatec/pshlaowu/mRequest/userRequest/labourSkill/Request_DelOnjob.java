/*
 * Builds a request that deletes one team by id, with type id 1083. uid is taken from
 * UserComm.userInfo when the object is created.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除一个队伍
 */

public class Request_DelOnjob extends Request_Base {

    public Request_DelOnjob(String id) {
        this.id = id;
    }

    @Override
    public int getRequestTypeId() {
        return 1083;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/delOnjobNew";
    }

    @RequestColumn("id")
    public String id;

    /**
     * Evaluated during construction, ahead of the constructor body. A null UserComm.userInfo makes
     * construction throw NullPointerException.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
}
