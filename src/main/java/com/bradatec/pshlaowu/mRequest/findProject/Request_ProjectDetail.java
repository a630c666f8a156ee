/*
 * Requests a project's details by project_id and sends the current user's uid.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 工人接包 项目细节
 * <p/>
 */
public class Request_ProjectDetail extends Request_Base {
    /** 当前登陆用户id*/
    @RequestColumn("uid")
    public String uid;

    /** 项目标号 */
    @RequestColumn("project_id")
    public String project_id;

    /** 申请包工标号 */
    @RequestColumn("apply_id")
    public String apply_id;


    @Override
    public int getRequestTypeId() {
        return 1036;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/getProjectDetail";
    }

    /**
     * 只获取项目
     */
    public Request_ProjectDetail(String project_id) {
        // Becomes an empty string, not null, when no user info is loaded; luid in the publisher
        // detail request uses null instead.
        this.uid = UserComm.userInfo == null ? "" : UserComm.userInfo.uid;
        // This constructor does not set apply_id, so it stays null unless assigned.
        this.project_id = project_id;
    }
}
