/*
 * Request for permission access data, with optional group_name and group_id set by the caller; it
 * declares no uid field and has only the default constructor.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_LimmitManager extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1101;
    }

    @RequestColumn("group_name")
    public String group_name;
    @RequestColumn("group_id")
    public String group_id;

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/JurisdictManager/access";
    }
}
