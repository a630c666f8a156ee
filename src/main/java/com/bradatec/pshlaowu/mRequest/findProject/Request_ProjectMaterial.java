/*
 * Requests the list of project materials of a given type.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取项目材料列表请求
 * <p/>
 */
public class Request_ProjectMaterial extends Request_Base {
    /** 材料类型 */
    @RequestColumn("type")
    public String type;
    /**
     * The constructor never sets parent_id, so it stays null unless assigned.
     */
    @RequestColumn("parent_id")
    public String parent_id;

    @Override
    public int getRequestTypeId() {
        return 1042;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/getMaterial";
    }

    /**
     * Only type is needed to build this request.
     */
    public Request_ProjectMaterial(String type) {
        this.type = type;
    }
}
