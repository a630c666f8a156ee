/*
 * Carries a SKU lookup: both parameters, gcn_id and selected, come straight from the constructor,
 * and no user id is sent.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取sku商品信息
 */
public class Request_GoodsSku extends Request_Base {

    @RequestColumn("gcn_id")
    public String gcn_id;
    @RequestColumn("selected")
    public String selected;

    /**
     * Arguments are stored as given, so a null argument leaves that parameter null.
     */
    public Request_GoodsSku(String gcn_id, String selected) {
        this.gcn_id = gcn_id;
        this.selected = selected;

    }

    @Override
    public int getRequestTypeId() {
        return 1136;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/Goods/getGoodsSku";
    }
}
