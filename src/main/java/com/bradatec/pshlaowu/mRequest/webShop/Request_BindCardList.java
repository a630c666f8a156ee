/*
 * Paged query for the user's bound cards. The constructor takes the page number, fixes page_size
 * at 10 and adds the uid when a user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取用户的绑定卡片列表
 */

public class Request_BindCardList extends Request_Base {
    @RequestColumn("uid")          public String uid;
    @RequestColumn("p")          public int p;
    @RequestColumn("page_size")          public int page_size;

    @Override
    public int getRequestTypeId() {
        return 1151;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/ShopUser/getBankList";
    }

    /**
     * p is not range-checked. For example, new Request_BindCardList(3) yields p = 3, page_size =
     * 10, and a uid only if IsOnLine() is true.
     */
    public Request_BindCardList(int p){
        this.p = p;
        this.page_size = 10;
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
