/*
 * Builds a goods-info request for the same getGoodsInfo endpoint as Request_GoodsDetail, but under
 * type id 1116; only the goods id comes from the caller.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取商品详情
 */
public class Request_GoodsInfo extends Request_Base {

    @RequestColumn("goods_id")
    public String goods_id;
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    public Request_GoodsInfo(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public int getRequestTypeId() {
        return 1116;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsInfo";
    }

}
