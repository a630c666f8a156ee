/*
 * Builds a project-deletion request with type id 1065. project_id comes from the caller and uid
 * from the shared UserComm.userInfo.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.companyMessage;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除项目
 */

public class Request_ProjectDelete extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1065;
    }

    @RequestColumn("project_id")
    public String project_id;

    /**
     * Read from the static UserComm.userInfo when the object is built, so UserComm.userInfo must
     * be non-null by then or construction throws NullPointerException. Later changes there do not
     * reach this request.
     */
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.uid;

    public Request_ProjectDelete(String project_id) {
        this.project_id = project_id;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/Project/delProject";
    }
}
