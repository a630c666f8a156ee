/*
 * Request for the user's collection list, with type id 1052, which can be built in two ways. The
 * full constructor takes every field. The short one fills uid from the session and uses a fixed
 * page size.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.mineSave;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_UserCollectList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1052;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Collect/getUserCollectList";
    }

    @RequestColumn("uid")
    public String uid;
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("type")
    public String type;
    @RequestColumn("relevance_type")
    public String relevance_type;

    /**
     * Stores every argument unchanged, including a null uid.
     */
    public Request_UserCollectList(String uid, int p, int page_size, String type, String relevance_type) {
        this.uid = uid;
        this.p = p;
        this.page_size = page_size;
        this.type = type;
        this.relevance_type = relevance_type;
    }

    /**
     * Only p is chosen by the caller; page_size is fixed at 10, and type and relevance_type stay
     * null.
     */
    public Request_UserCollectList(int p) {
        // IsOnLine() is checked before userInfo is touched, so when no user is online uid stays
        // null and the user record is not read.
        this.uid = UserComm.IsOnLine()?UserComm.userInfo.getUid():null;
        this.p = p;
        this.page_size = 10;
    }
}
