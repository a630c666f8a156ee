/*
 * Builds the skill-list query with type id 1076; its only field is uid.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 派工技能列表
 */

public class Request_getSkillList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1076;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/getcraftList";
    }


    @RequestColumn("uid")
    public String uid;


    /**
     * Uses the caller-supplied uid as given, even null.
     */
    public Request_getSkillList(String uid) {
        this.uid = uid;
    }

    /**
     * Falls back to the uid in UserComm.userInfo, read at construction, so that must be non-null
     * by then.
     */
    public Request_getSkillList() {
        this.uid = UserComm.userInfo.getUid();
    }
}
