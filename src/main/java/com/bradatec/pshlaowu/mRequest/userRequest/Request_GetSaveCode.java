/*
 * Request that creates a user QR code; the uid is passed to the constructor rather than taken from
 * UserComm, so a code can be asked for any given uid.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_GetSaveCode extends Request_Base {
    @RequestColumn("uid")
    public String uid;

    @Override
    public int getRequestTypeId() {
        return 1092;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/createuserqrcode";
    }

    public Request_GetSaveCode(String uid) {
        this.uid = uid;
    }
}
