/*
 * Paged list of the withdrawal applications the seller has already made. The page number comes
 * from the caller, page_size is fixed at 10, and uid comes from the online user.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 *
 *    商家已经申请了的提现 列表
 */

public class Request_DrawMoneyList extends Request_Base {
    @RequestColumn("uid")          public String uid;
    @RequestColumn("p")          public int p;
    @RequestColumn("page_size")          public int page_size;

    @Override
    public int getRequestTypeId() {
        return 1160;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/ShopAccount/applyMoneyList";
    }

    /**
     * p is stored without checks, so zero or negative pages are kept as given. Offline, uid stays
     * null.
     */
    public Request_DrawMoneyList(int p){
        this.p = p;
        this.page_size = 10;
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
