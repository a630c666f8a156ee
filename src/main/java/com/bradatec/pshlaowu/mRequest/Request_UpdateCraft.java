/*
 * Request that edits or adds a craft entry for the current user, with type set to TYPE_Update
 * ("1") or TYPE_ADD ("2"), identified by request type 1099.
 */
package com.bradatec.pshlaowu.mRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_UpdateCraft extends Request_Base{
    public static final String TYPE_Update="1";
    public static final String TYPE_ADD="2";
    @RequestColumn("uid")
    public String uid=UserComm.userInfo.getUid();
    @RequestColumn("mc_id")
    public String mc_id;
    @RequestColumn("craft")
    public String craft;
    @RequestColumn("type")
    public String type;
    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/User/editcraftList";
    }

    @Override
    public int getRequestTypeId() {
        return 1099;
    }
}
