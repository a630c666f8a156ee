/*
 * Shop-version request with no constructor arguments; its only parameter, id, is fixed at "1", and
 * it returns type id 1108.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取商城的版本信息
 */
public class Request_ShopVersion extends Request_Base {

    @RequestColumn("id")
    public String id = "1";

    public Request_ShopVersion() {

    }

    @Override
    public int getRequestTypeId() {
        return 1108;
    }

    @Override
    public String getUrl() {
        return "https://api.shopserver.example/apiShop/ShopPublic/getVersion2";
    }
}
