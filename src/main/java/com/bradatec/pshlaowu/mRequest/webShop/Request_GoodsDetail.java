/*
 * Describes a goods-detail request. The caller supplies the goods id, the constructor adds the uid
 * only for an online user, and the overrides give Request_Base type id 1125 and the getGoodsInfo
 * endpoint.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取商品详情
 */
public class Request_GoodsDetail extends Request_Base {

    @RequestColumn("goods_id")
    public String goods_id;
    @RequestColumn("uid")
    public String uid;

    public Request_GoodsDetail(String goods_id) {
        // The online check means an offline user leaves uid null instead of reading user info, so
        // only goods_id is sent.
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
        this.goods_id = goods_id;
    }

    @Override
    public int getRequestTypeId() {
        return 1125;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsInfo";
    }

}
