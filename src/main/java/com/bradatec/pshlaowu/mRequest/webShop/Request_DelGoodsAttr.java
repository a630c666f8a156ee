/*
 * Request to delete one model/attribute entry of a goods item. The caller assigns id and gcn_id,
 * and the constructor adds only the seller uid when a user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除商品的型号属性
 */

public class Request_DelGoodsAttr extends Request_Base {
    @RequestColumn("id")            public String id;//商品的型号属性id
    @RequestColumn("gcn_id")        public String gcn_id;//商品的id
    @RequestColumn("uid")           public String uid;//卖家uid
    @Override
    public int getRequestTypeId() {
        return 1142;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/delgoods";
    }
    public Request_DelGoodsAttr(){
        // Without braces, the if guards just the uid assignment, so offline construction leaves
        // uid null.
        if(UserComm.IsOnLine())
            this.uid = UserComm.userInfo.getUid();
    }
}
