/*
 * Request that sends feedback text of a given type for a user; the single constructor sets uid,
 * contents and type, so unlike most requests here uid is not read from UserComm.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_FeedBack extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("contents")
    public String contents;
    @RequestColumn("type")
    public String type;

    /**
     * Arguments are stored unchanged; empty or null contents are not rejected here.
     */
    public Request_FeedBack(String uid, String contents, String type) {
        this.uid = uid;
        this.contents = contents;
        this.type = type;
    }

    @Override
    public int getRequestTypeId() {
        return 1009;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Other/Feedback";
    }
}
