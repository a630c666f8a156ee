/*
 * Request that deletes a project by id, adding the user's uid only when a session is active.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_DelProject extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1126;
    }

    /**
     * Checking IsOnLine() first keeps userInfo from being read while signed out; uid then stays
     * null and only project_id is set.
     */
    public Request_DelProject(String project_id) {
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
        this.project_id = project_id;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Project/delProject";
    }

    //登录成功才有
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("project_id")
    public String project_id;

}
