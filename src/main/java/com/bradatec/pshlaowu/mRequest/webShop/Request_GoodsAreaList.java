/*
 * Paged goods-area list query. The constructor stores the page, sets page_size to 10 and fills uid
 * only when a user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取商品区域列表
 */

public class Request_GoodsAreaList extends Request_Base {
    @RequestColumn("uid")        public String uid ;                  //用户ID
    @RequestColumn("p")          public int p;                  //页码
    @RequestColumn("page_size")  public int page_size;                //每页条数

    @Override
    public int getRequestTypeId() {
        return 1166;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/getGoodsAreaList";
    }

    /**
     * For example, new Request_GoodsAreaList(1) gives p = 1 and page_size = 10. p is not checked,
     * and offline construction leaves uid null.
     */
    public Request_GoodsAreaList(int p){
        this.p = p;
        page_size = 10;
        if(UserComm.IsOnLine()){
            uid = UserComm.userInfo.getUid();
        }
    }
}
