/*
 * Paged request for a user's own projects, with type id 1034. The uid, type, page, page size and
 * keyword all come from the single constructor.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_MyProject extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1034;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/getMyProject";
    }

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("type")
    public String type;
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("keyword")
    public String keyword;

    public Request_MyProject(String uid, String type, int p, int page_size, String keyword) {
        this.uid = uid;
        this.type = type;
        this.p = p;
        this.page_size = page_size;
        // Unlike the project labour-service requests, keyword is stored as given, so an empty
        // string is kept rather than turned into null.
        this.keyword = keyword;
    }
}
