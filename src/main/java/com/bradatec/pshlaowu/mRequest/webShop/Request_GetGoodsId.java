/*
 * Goods-id request whose only parameter is the merchant uid, which the constructor fills when a
 * user is online; the type id and endpoint are fixed.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 生成商品的id
 */

public class Request_GetGoodsId extends Request_Base {
    @RequestColumn("uid")        public String uid;//商家ID

    @Override
    public int getRequestTypeId() {
        return 1170;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/getGoodscommonId";
    }
    public Request_GetGoodsId(){
        // The unbraced if guards only this assignment, so uid stays null when no user is online.
        if(UserComm.IsOnLine())
            this.uid = UserComm.userInfo.getUid();
    }
}
