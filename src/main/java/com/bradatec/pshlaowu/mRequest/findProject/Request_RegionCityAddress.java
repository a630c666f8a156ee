/*
 * Requests the list of regions under a parent region, used for choosing a city or address.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 地区（城市地址选择）列表
 * <p/>
 */
public class Request_RegionCityAddress extends Request_Base {
    /** 父级地区ID */
    @RequestColumn("parent_id")
    public String parent_id;
    /** 获取地区类型 */
    @RequestColumn("region_type")
    public String region_type;

    @Override
    public int getRequestTypeId() {
        return 1041;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Region/getCityList";
    }

    /**
     * parent_id and region_type both come from the arguments; the class has no defaults of its own
     * apart from the base fields.
     */
    public Request_RegionCityAddress(String parent_id,String region_type) {
        this.parent_id = parent_id;
        this.region_type =region_type;
    }
}
