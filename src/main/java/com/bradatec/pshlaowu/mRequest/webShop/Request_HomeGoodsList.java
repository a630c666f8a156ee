/*
 * Home-page goods-list request that shares the getGoodsList endpoint with Request_GoodsList but
 * uses type id 1124. The page and uid come from the caller, unlike the other requests here that
 * read UserComm themselves. Every filter and sort field stays null unless it is set after
 * construction.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 首页的商品列表
 */
public class Request_HomeGoodsList extends Request_Base {

    @RequestColumn("p")
    public int p;
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("key_word")
    public String key_word;
    /**
     * Defaults to six items per page.
     */
    @RequestColumn("page_size")
    public int page_size = 6;
    @RequestColumn("category_id")
    public String category_id;
    @RequestColumn("brand_id")
    public String brand_id;
    @RequestColumn("is_free")
    public String is_free;
    @RequestColumn("is_tax")
    public String is_tax;
    @RequestColumn("province_ids")
    public String province_ids;
    @RequestColumn("status")
    public String status;
    @RequestColumn("time")
    public String time;
    @RequestColumn("sold_count")
    public String sold_count;
    @RequestColumn("price")
    public String price;
    @RequestColumn("integral_price")
    public String integral_price;

    /**
     * uid is taken exactly as passed, so a null argument sends no user id.
     */
    public Request_HomeGoodsList(int p, String uid) {
        this.p = p;
        this.uid = uid;
    }

    @Override
    public int getRequestTypeId() {
        return 1124;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsList";
    }
}
