/*
 * Balance-info query whose only parameter is the user id, filled at construction when a user is
 * online; the type id and endpoint are fixed.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取用户余额信息
 */

public class Request_BalanceInfo extends Request_Base {
    @RequestColumn("uid")          public String uid;

    @Override
    public int getRequestTypeId() {
        return 1156;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Account/getBalanceInfo";
    }

    public Request_BalanceInfo(){
        // Construction while offline leaves uid null instead of failing.
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
