/*
 * Request that adds a member skill record (skill category, province, city and price) plus the
 * current user's uid, read directly from the uid field of UserComm.userInfo at construction.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddUserMemberskill extends Request_Base{
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.uid;
    @RequestColumn("id")
    public String id;
    @RequestColumn("sort_id")
    public String sort_id;
    @RequestColumn("province_id")
    public String province_id;
    @RequestColumn("city_id")
    public String city_id;
    /**
     * Price travels as a String, so any number formatting is left to the caller.
     */
    @RequestColumn("price")
    public String price;

    @Override
    public int getRequestTypeId() {
        return 1055;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/addMemberskill";
    }
}
