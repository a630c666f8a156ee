/*
 * Field bag for the addUserAddress request, with type id 1122. It has no constructor, so the
 * caller assigns the contact and address fields. uid is prefilled from the session.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddAddress extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1122;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Address/addUserAddress";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    /**
     * Nothing here sets address_id, so it stays null unless the caller assigns it.
     */
    @RequestColumn("address_id")
    public String address_id;

    @RequestColumn("consignee")
    public String consignee;

    @RequestColumn("mobile")
    public String mobile;

    @RequestColumn("province")
    public String province;

    @RequestColumn("city")
    public String city;

    @RequestColumn("address")
    public String address;

    @RequestColumn("is_default")
    public String is_default;
}
