/*
 * Holds the comment lookup call. type, aim_id, is_hot and parent_id are public fields that the
 * caller fills after construction.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_LookComment extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1130;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Comment/getComment";
    }

    @RequestColumn("type")
    public String type;
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("aim_id")
    public String aim_id;
    @RequestColumn("is_hot")
    public String is_hot;
    @RequestColumn("parent_id")
    public String parent_id;
    /**
     * Starts at 5. The constructor sets p but leaves this value alone.
     */
    @RequestColumn("page_size")
    public int page_size = 5;
    @RequestColumn("p")
    public int p;

    public Request_LookComment(int p) {
        this.p = p;
        // Outside an online session uid is never assigned and keeps its default null.
        if (UserComm.IsOnLine())
            this.uid = UserComm.userInfo.getUid();
    }
}
