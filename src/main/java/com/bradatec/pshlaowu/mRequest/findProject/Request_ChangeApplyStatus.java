/*
 * Changes the status of a project application and sends the current user's uid as now_uid.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 更改申请状态
 *
 */
public class Request_ChangeApplyStatus extends Request_Base {
    /** 项目意向id */
    @RequestColumn(value = "id")
    public String id;

    /** 当前用户id */
    @RequestColumn(value = "now_uid")
    public String now_uid;

    /** 申请状态 */
    @RequestColumn(value = "status")
    public String status;

    /** 拒绝的原因 */
    @RequestColumn(value = "refuse_desc")
    public String refuse_desc;

    @Override
    public int getRequestTypeId() {
        return 1057;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/changeNewApplyStatus";
    }

    /**
     * Sets all four fields; refuse_desc is stored exactly as it is passed in.
     */
    public Request_ChangeApplyStatus(String id, String status, String refuse_desc) {
        this.id = id;
        // Reads UserComm.userInfo with no null check. Building this request therefore needs loaded
        // user info; otherwise the constructor throws NullPointerException.
        this.now_uid = UserComm.userInfo.uid;
        this.status = status;
        this.refuse_desc = refuse_desc;
    }
}
