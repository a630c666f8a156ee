/*
 * Requests the multiple specifications of a goods type, built from gc_id and id with no user id,
 * under type id 1135.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * sku商品多规格
 */
public class Request_GoodsType extends Request_Base {

    @RequestColumn("id")
    public String id;
    @RequestColumn("gc_id")
    public String gc_id;

    /**
     * The argument order is gc_id first, then id, which is the reverse of the field order.
     */
    public Request_GoodsType(String gc_id, String id) {
        this.gc_id = gc_id;
        this.id = id;
    }

    @Override
    public int getRequestTypeId() {
        return 1135;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/ShopPublic/getGoodsType";
    }
}
