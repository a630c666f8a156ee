/*
 * Requests project publish map data using only the base fields, because it declares no parameters
 * of its own.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;

/**
 * 获取项目发布地图数据
 * <p/>
 */
public class Request_ProjectPublicMap extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1015;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/getPublishMap";
    }
}
