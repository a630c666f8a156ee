/*
 * Holds the message list call. Its constructor sits above the overrides and fields and fills uid
 * from the current user along with the p and page_size it receives.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_MessageList extends Request_Base {
    public Request_MessageList( int p, int page_size) {
        // Needs UserComm.userInfo to be non-null when called. Unlike Request_IndexCompanyList,
        // there is no IsOnLine guard here.
        uid= UserComm.userInfo.uid;
        this.p = p;
        this.page_size = page_size;
    }

    @Override
    public int getRequestTypeId() {
        return 1062;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Message/getMessageList";
    }

    @RequestColumn("uid") public String uid;
    @RequestColumn("p") public int p;
    @RequestColumn("page_size") public int page_size;


}
