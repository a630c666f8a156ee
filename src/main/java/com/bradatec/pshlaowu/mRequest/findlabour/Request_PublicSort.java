/*
 * Holds the sort list call under a fixed type id and endpoint. It carries a single sell_type_id
 * key, which the constructor stores as given with no check for null or empty values.
 */
package com.bradatec.pshlaowu.mRequest.findlabour;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_PublicSort extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1032;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Public/getSortList";
    }

    @RequestColumn("sell_type_id")
    public String sell_type_id;

    public Request_PublicSort(String sell_type_id) {
        this.sell_type_id = sell_type_id;
    }
}
