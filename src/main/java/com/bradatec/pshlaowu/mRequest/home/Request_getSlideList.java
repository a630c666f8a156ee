/*
 * Holds a call with a fixed type id and endpoint and no constructor of its own. plate_type and
 * type both start null, so the caller sets them on the public fields before use.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 用途：获取轮播接口
 */
public class Request_getSlideList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1067;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Other/getSlideList";
    }

    @RequestColumn("plate_type")
    public String plate_type;
    @RequestColumn("type")
    public String type;
}
