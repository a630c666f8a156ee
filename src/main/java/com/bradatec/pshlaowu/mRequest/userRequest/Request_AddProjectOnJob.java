/*
 * Request that saves a job entry under a project for the signed-in user, whose uid is taken from
 * UserComm at construction; the other fields are public and stay null until the caller fills them.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddProjectOnJob extends Request_Base{
    /**
     * getUid() is called while the object is being built, so UserComm.userInfo must be non-null by
     * then.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("id")
    public String id;
    @RequestColumn("project_id")
    public String project_id;
    @RequestColumn("sort_id")
    public String sort_id;
    @RequestColumn("desc")
    public String desc;
    @RequestColumn("num")
    public String num;


    @Override
    public int getRequestTypeId() {
        return 1117;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/editProjectOnJob";
    }
}
