/*
 * Withdrawal request holding the user id, a bank card id and an amount, with a fixed type id and
 * endpoint; the constructor is the only code that sets these fields.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 申请提现
 */

public class Request_ApplyMoney extends Request_Base {
    @RequestColumn("uid")       public String uid ;             //用户id
    @RequestColumn("mb_id")     public String mb_id ;           //银行卡的ID
    @RequestColumn("money")     public String money ;           //提现金额

    @Override
    public int getRequestTypeId() {
        return  1159;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/ShopAccount/applyMoney";
    }
    public Request_ApplyMoney(String mb_id, String money){
        // The unbraced if guards only the uid assignment. Offline, uid stays null, while mb_id and
        // money are still stored.
        if(UserComm.IsOnLine())
        this.uid = UserComm.userInfo.getUid();
        this.mb_id = mb_id;
        this.money = money;
    }
}
