/*
 * Paged goods-management request on the same getGoodsList endpoint as Request_GoodsList, told
 * apart by type id 1109. Only the page number comes from the constructor; the sort and filter
 * fields stay null until they are assigned.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 用户端的的商品管理
 */
public class Request_ProductManager extends Request_Base {

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();
    @RequestColumn("p")
    public int p;
    @RequestColumn("sold_count")
    public String sold_count;
    @RequestColumn("goods_stock")
    public String goods_stock;
    @RequestColumn("time")
    public String time;
    @RequestColumn("status")
    public String status;
    /**
     * Five items per page by default.
     */
    @RequestColumn("page_size")
    public int page_size = 5;
    @RequestColumn("integral_price")
    public String integral_price;

    public Request_ProductManager(int p) {
        this.p = p;
    }

    @Override
    public int getRequestTypeId() {
        return 1109;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsList";
    }
}
