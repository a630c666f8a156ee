/*
 * Describes a paged order-list request filtered by an integer status, six orders per page, with
 * the uid added for an online user; type stays null unless the caller sets it.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 订单列表
 */
public class Request_OrderList extends Request_Base {

    @RequestColumn("type")
    public String type;
    @RequestColumn("status")
    public int status;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("p")
    public int p;
    @RequestColumn("uid")
    public String uid;

    public Request_OrderList(int status, int p) {
        this.status = status;
        this.p = p;
        // Page size is set here rather than in the field declaration, so every instance starts at
        // six.
        this.page_size = 6;
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1145;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Order/userPerformOrderList";
    }
}
