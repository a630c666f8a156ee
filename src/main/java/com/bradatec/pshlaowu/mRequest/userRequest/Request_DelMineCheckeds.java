/*
 * Request that changes the collect status of several items at once; it has no constructor
 * arguments and no uid default, so the caller sets uid, type, aim_id and relevance_type.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_DelMineCheckeds extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("type")
    public String type;
    @RequestColumn("aim_id")
    public String aim_id;
    @RequestColumn("relevance_type")
    public String relevance_type;


    @Override
    public int getRequestTypeId() {
        return 1060;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Collect/changeCollectStatusMore";
    }
}
