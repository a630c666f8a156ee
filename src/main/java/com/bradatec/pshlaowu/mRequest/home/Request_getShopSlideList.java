/*
 * Holds the shop slide list call and has no constructor of its own. plate_type starts as "1", and
 * type stays null until the caller assigns the public field.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_getShopSlideList extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1120;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/ShopOther/getSlideList";
    }

    @RequestColumn("type") public String type;
    @RequestColumn("plate_type") public String plate_type="1";
}
