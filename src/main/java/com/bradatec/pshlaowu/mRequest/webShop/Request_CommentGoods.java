/*
 * Goods review request. The constructor fills only uid, when a user is online. The caller sets the
 * description, score, goods, SKU, order, target user and picture fields before the request is
 * used.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 商品评论
 */

public class Request_CommentGoods extends Request_Base {
    @RequestColumn("uid")          public String uid ;
    @RequestColumn("desc")         public String desc ;                //描述
    @RequestColumn("goods_id")         public String goods_id ;
    /**
     * The score is held as a string, so a numeric rating must be converted by the caller.
     */
    @RequestColumn("quality_score")         public String quality_score ;//评分
    @RequestColumn("sku_id")        public String sku_id ;                    //商品SKUID
    @RequestColumn("order_id")     public String order_id ;                //订单组ID
    @RequestColumn("to_uid")       public String  to_uid ;               //口碑商家ID
    @RequestColumn("pic_id")       public String  pic_id ;               //评论图片ID

    @Override
    public int getRequestTypeId() {
        return 1163;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/doGoodsComment";
    }

    /**
     * Offline construction leaves uid null, and the other seven fields stay null until assigned.
     */
    public Request_CommentGoods(){
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
