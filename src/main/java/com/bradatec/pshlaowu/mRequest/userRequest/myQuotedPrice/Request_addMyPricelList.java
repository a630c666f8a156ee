/*
 * Field bag for the addMemberskill request, with type id 1075. It has no constructor, so the
 * caller assigns each public field after creating it. Every value, flags included, is a String,
 * and only uid is prefilled.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_addMyPricelList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1075;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/User/addMemberskill";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.uid;
    @RequestColumn("sort_id")
    public String sort_id;
    @RequestColumn("city_id")
    public String city_id;
    @RequestColumn("province_id")
    public String province_id;
    @RequestColumn("execution_price")
    public String execution_price;
    @RequestColumn("work_area")
    public String work_area;
    @RequestColumn("is_invoice")
    public String is_invoice;
    @RequestColumn("is_tool")
    public String is_tool;
    @RequestColumn("is_insurance")
    public String is_insurance;
    @RequestColumn("is_manager")
    public String is_manager;
    @RequestColumn("contact_number")
    public String contact_number;
    @RequestColumn("is_open")
    public String is_open;
    @RequestColumn("id")
    public String id;
    @RequestColumn("other_demand")
    public String other_demand;
    @RequestColumn("execution_type")
    public String execution_type;
}
