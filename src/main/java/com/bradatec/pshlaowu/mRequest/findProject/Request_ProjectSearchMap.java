/*
 * Requests project search map data for the given map data type.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 项目搜索的地图数据
 * <p/>
 */
public class Request_ProjectSearchMap extends Request_Base {
    @RequestColumn("type")
    public String type;//地图数据类型

    @Override
    public int getRequestTypeId() {
        return 1014;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/getProjectSearchMap";
    }

    /**
     * type is the only field this class declares, so the one argument fills the whole request.
     */
    public Request_ProjectSearchMap(String type) {
        this.type = type;
    }
}
