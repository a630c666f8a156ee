/*
 * Paged query for the seller's bound bank cards. The constructor takes the page number, fixes
 * page_size at 10 and adds uid when a user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取卖家绑定的银行卡
 */

public class Request_DmBankList extends Request_Base {
    @RequestColumn("uid")          public String uid;
    @RequestColumn("p")          public int p;
    @RequestColumn("page_size")          public int page_size;

    @Override
    public int getRequestTypeId() {
        return 1158;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/ShopAccount/getBankList";
    }


    /**
     * For example, new Request_DmBankList(1) gives p = 1 and page_size = 10. p is not
     * range-checked, and uid stays null offline.
     */
    public Request_DmBankList(int p){
        this.p = p;
        this.page_size = 10;
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
