/*
 * Shopping-cart request that sets the pay selection for the given ids, with the uid added for an
 * online user, under type id 1144.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 设置复选框-1/取消0
 */
public class Request_SetPayGoods extends Request_Base {

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("ids")
    public String ids;

    public Request_SetPayGoods(String ids) {
        // The ids string is stored unchanged, and an offline user leaves uid null.
        this.ids = ids;
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1144;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/ShoppingCart/setPayGoods";
    }
}
