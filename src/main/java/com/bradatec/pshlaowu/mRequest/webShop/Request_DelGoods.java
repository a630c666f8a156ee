/*
 * Goods deletion request with no constructor: the caller sets id, status and type on the public
 * fields, while the uid initializer reads UserComm.userInfo, which must already be set.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除商品
 */

public class Request_DelGoods extends Request_Base {
    @RequestColumn("id")            public String id;
    @RequestColumn("uid")           public String uid = UserComm.userInfo.getUid();
    @RequestColumn("status")        public String status;
    @RequestColumn("type")          public String type;

    @Override
    public int getRequestTypeId() {
        return 1111;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/delgoodscommon";
    }
}
