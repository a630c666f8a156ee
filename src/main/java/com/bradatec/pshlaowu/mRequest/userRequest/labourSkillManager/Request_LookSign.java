/*
 * Paged request to the getLabourServiceListByProjectList endpoint, with type id 1097. It takes a
 * project id, type, page values and an optional keyword, all through the constructor.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_LookSign extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1097;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/getLabourServiceListByProjectList";
    }

    @RequestColumn("project_id")
    public String project_id;
    @RequestColumn("type")
    public String type;
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("keyword")
    public String keyword;

    public Request_LookSign(String project_id, String type, int p, int page_size, String keyword) {
        this.project_id = project_id;
        this.type = type;
        this.p = p;
        this.page_size = page_size;
        // An empty keyword is turned into null, and null passes through unchanged: "" becomes
        // null, while "pipe" is kept as "pipe".
        this.keyword = "".equals(keyword)?null:keyword;
    }
}
