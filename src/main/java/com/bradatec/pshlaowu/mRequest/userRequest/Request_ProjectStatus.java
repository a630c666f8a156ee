/*
 * Request for a project status list, filtered by the single project_new_stop value passed to the
 * constructor and sent unchanged.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ProjectStatus extends Request_Base {
    @RequestColumn("project_new_stop")
    public String project_new_stop;

    @Override
    public int getRequestTypeId() {
        return 1096;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Project/projectStatusList";
    }

    /**
     * There is no no-arg constructor, so the filter value must be given, and null is stored as is.
     */
    public Request_ProjectStatus(String project_new_stop) {
        this.project_new_stop = project_new_stop;
    }
}
