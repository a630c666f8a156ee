/*
 * Paged request for the labour services of a given uid, filtered by type, with type id 1051. The
 * single constructor supplies every field, and no defaults are applied.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkillManager;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

//劳务管理标签
public class Request_LabourService extends Request_Base {

    @RequestColumn("uid")
    public String uid;

    @Override
    public int getRequestTypeId() {
        return 1051;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/getLabourServiceList";
    }

    @RequestColumn("type")
    public String type;
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;

    /**
     * There are no checks or defaults, so a null type or a zero page_size is stored exactly as
     * passed.
     */
    public Request_LabourService(String uid, String type, int p, int page_size) {
        this.uid = uid;
        this.type = type;
        this.p = p;
        this.page_size = page_size;
    }

}
