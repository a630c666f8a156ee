/*
 * Request for a page of the signed-in user's permission data, eight items per page by default; the
 * constructor sets the page number and copies the current uid.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_MineManager extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1102;
    }

    @RequestColumn("uid")
    public String uid ;
    @RequestColumn("p")
    public int p;

    /**
     * Defaults to 8, unlike the 5 used by the consultation list request.
     */
    @RequestColumn("page_size")
    public int page_size = 8;

    @RequestColumn("id")
    public String id;

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/JurisdictManager/index";
    }

    public Request_MineManager(int p) {
        this.p = p;
        // uid is read here rather than in an initializer, and UserComm.userInfo must be non-null
        // when the object is created.
        this.uid= UserComm.userInfo.getUid();
    }
}
