/*
 * Builds the labour detail call from a fixed request type id, a fixed endpoint and public fields
 * tagged with @RequestColumn keys. All three constructors fill luid from the current
 * UserComm.userInfo. They differ only in whether uid and id are also set. The caller assigns types
 * and apply_id after construction.
 */
package com.bradatec.pshlaowu.mRequest.findlabour;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_LabourDetail extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1043;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/LabourService/getNewLabourDetail";
    }

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("id")
    public String id;
    @RequestColumn("types")
    public String types;
    @RequestColumn("apply_id")
    public String apply_id;

    /**
     * 用戶id
     * 劳务id
     *
     * @param uid
     * @param id
     */
    public Request_LabourDetail(String uid, String id) {
        // A null userInfo leaves luid null instead of being dereferenced, so the request can still
        // be built when no user record is loaded.
        if (UserComm.userInfo == null) {
            luid = null;
        } else {
            luid = UserComm.userInfo.uid;
        }
        this.uid = uid;
        this.id = id;
    }

    /**
     * 劳务id
     *
     * @param id
     */
    public Request_LabourDetail(String id) {
        if (UserComm.userInfo == null) {
            luid = null;
        } else {
            luid = UserComm.userInfo.uid;
        }
        this.id = id;
    }

    public Request_LabourDetail() {
        if (UserComm.userInfo == null) {
            luid = null;
        } else {
            luid = UserComm.userInfo.uid;
        }
    }

    @RequestColumn("luid")
    public String luid;
}
