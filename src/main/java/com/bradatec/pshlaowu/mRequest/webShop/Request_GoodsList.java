/*
 * Describes a paged goods-list request. The constructor sets the page number and, for an online
 * user, the uid. The filter and sort fields stay null until the caller assigns them before
 * sending.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 商品列表
 */
public class Request_GoodsList extends Request_Base {

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("brand_id")
    public String brand_id;
    @RequestColumn("category_id")
    public String category_id;
    @RequestColumn("key_word")
    public String key_word;
    @RequestColumn("p")
    public int p;
    /**
     * Six items per page unless the caller changes it after construction.
     */
    @RequestColumn("page_size")
    public int page_size = 6;
    @RequestColumn("sold_count")
    public String sold_count;
    @RequestColumn("price")
    public String price;
    @RequestColumn("integral_price")
    public String integral_price;
    @RequestColumn("use_type")
    public String use_type = "1";

    public Request_GoodsList(int p) {
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
        this.p = p;
    }

    @Override
    public int getRequestTypeId() {
        // Request_HomeGoodsList and Request_ProductManager return the same getGoodsList URL, so
        // this id 1106 is what sets this request apart from them.
        return 1106;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsList";
    }
}
