/*
 * Holds the uid, relevance type, target id and type for a cancel request under request type 1046,
 * the counterpart of the collect request's 1045.
 */
package com.bradatec.pshlaowu.mRequest.collectZanRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 取消收藏/取消赞请求
 */

public class Request_Cancle_Collect_Zan extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("relevance_type")
    public String relevance_type;
    @RequestColumn("aim_id")
    public String aim_id;
    @RequestColumn("type")
    public String type;

    /**
     * uid is read from UserComm.userInfo with no online check, so a user info object must exist
     * before construction; the other three arguments are stored as given.
     */
    public Request_Cancle_Collect_Zan(String relevance_type, String aim_id, String type) {
        this.uid=UserComm.userInfo.uid;
        this.relevance_type = relevance_type;
        this.aim_id = aim_id;
        this.type = type;
    }


    @Override
    public int getRequestTypeId() {
        return 1046;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Collect/cancelCollect";
    }
}
