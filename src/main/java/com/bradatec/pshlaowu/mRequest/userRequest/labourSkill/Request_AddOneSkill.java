/*
 * Builds a request that adds one skill for a team member, with type id 1077. sort_id and grade
 * come from the caller, and uid comes from UserComm.userInfo at construction.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 新增一项队员的技能
 */

public class Request_AddOneSkill extends Request_Base {
    public Request_AddOneSkill(String sort_id, String grade) {
        this.sort_id = sort_id;
        this.grade = grade;
        this.uid = UserComm.userInfo.getUid();
    }

    @Override
    public int getRequestTypeId() {
        return 1077;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/editcraft";
    }

    @RequestColumn("sort_id")
    public String sort_id;

    @RequestColumn("grade")
    public String grade;

    @RequestColumn("uid")
    public String uid;

    /**
     * Not set by the constructor, so it stays null unless the caller assigns it.
     */
    @RequestColumn("id")
    public String id;
}
