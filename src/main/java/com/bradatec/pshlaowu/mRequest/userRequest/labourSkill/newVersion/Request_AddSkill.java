/*
 * Request that sends one craft value plus the signed-in user's uid to the editcraftList endpoint,
 * under type id 1094.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.newVersion;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddSkill extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1094;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/editcraftList";
    }

    @RequestColumn("craft")
    public String craft;

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    public Request_AddSkill(String craft) {
        this.craft = craft;
    }
}
