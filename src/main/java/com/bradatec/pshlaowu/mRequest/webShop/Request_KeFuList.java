/*
 * Requests one page of the goods service list, ten entries per page, with the uid read from the
 * current user.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_KeFuList extends Request_Base {

    @RequestColumn("p")
    public int p;
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("page_size")
    public int page_size = 10;

    public Request_KeFuList(int p) {
        this.p = p;
        // Unlike most requests here there is no IsOnLine check, so UserComm.userInfo must be set
        // before this object is built.
        uid = UserComm.userInfo.getUid();
    }

    @Override
    public int getRequestTypeId() {
        return 1112;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsServiceList";
    }
}
