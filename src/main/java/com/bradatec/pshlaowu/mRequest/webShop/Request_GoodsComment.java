/*
 * Paged query for one goods item's comments, keyed by goods_id, with page_size fixed at 10. It has
 * no uid field and does not read UserComm, so it works without a logged-in user.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取某个商品的相关评论
 */

public class Request_GoodsComment extends Request_Base {
    @RequestColumn("goods_id")             public String goods_id;     //商品ID
    @RequestColumn("p")           public int p;               //页码
    @RequestColumn("page_size")   public int page_size;
    @Override
    public int getRequestTypeId() {
        return 1165;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/getGoodsCommont";
    }

    /**
     * Both arguments are stored unchecked. A call with page 2 yields p = 2 and page_size = 10.
     */
    public Request_GoodsComment(String goods_id, int p){
        this.p=p;
        this.goods_id = goods_id;
        this.page_size = 10;
    }
}
