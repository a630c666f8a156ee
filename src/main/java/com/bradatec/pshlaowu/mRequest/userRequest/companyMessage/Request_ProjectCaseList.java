/*
 * Describes a paged project-case list query with type id 1035 and a fixed endpoint URL. It sends
 * uid, page number p, page_size and an optional type, each tagged with a @RequestColumn key.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.companyMessage;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 项目案列列表
 */

public class Request_ProjectCaseList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1035;
    }

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("type")
    public String type;


    /**
     * Leaves type null; for example ("u", 2, 10) gives p=2, page_size=10 and type=null.
     */
    public Request_ProjectCaseList(String uid, int p, int page_size) {
        this.uid = uid;
        this.p = p;
        this.page_size = page_size;
    }


    /**
     * Same as the three-argument form, but also sets type.
     */
    public Request_ProjectCaseList(String uid, int p, int page_size, String type) {
        this.uid = uid;
        this.p = p;
        this.page_size = page_size;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/Project/getCaseList";
    }
}
