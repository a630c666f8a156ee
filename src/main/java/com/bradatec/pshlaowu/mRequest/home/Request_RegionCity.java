/*
 * Holds the city list call. is_show comes from the constructor and keyword stays null unless the
 * caller assigns it afterwards. Neither value is checked, so a null or empty is_show is stored
 * unchanged.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_RegionCity extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1033;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Region/getCityLists";
    }

    @RequestColumn("is_show")
    public String is_show;
    @RequestColumn("keyword")
    public String keyword;

    public Request_RegionCity(String is_show) {
        this.is_show = is_show;
    }
}
