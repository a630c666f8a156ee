/*
 * Requests the details of a project publisher by uid, and also sends the logged-in user's id as
 * luid.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 工人接包-工程承包方详情
 * <p/>
 */
public class Request_ProjectCompanyDetail extends Request_Base {
    /** 当前登陆用户编号id */
    @RequestColumn("luid")
    public String luid;
    /** 需要查询的项目发布方id */
    @RequestColumn("uid")
    public String uid;

    @Override
    public int getRequestTypeId() {
        return 1053;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/getProjectBusiness";
    }

    public Request_ProjectCompanyDetail(String uid) {
        // Becomes null when no user info is loaded, so this request can be built without a
        // logged-in user.
        luid = UserComm.userInfo == null ? null : UserComm.userInfo.uid;
        this.uid = uid;
    }
}
