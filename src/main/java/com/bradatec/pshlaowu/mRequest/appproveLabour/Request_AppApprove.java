/*
 * Request that submits an approval application with company, contact, education, location,
 * identity and category fields, identified by request type 1085. Only uid is filled automatically;
 * every other field stays null until the caller sets it.
 */
package com.bradatec.pshlaowu.mRequest.appproveLabour;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 申请认证
 */
public class Request_AppApprove extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("type")
    public String type;
    @RequestColumn("company_name")
    public String company_name;
    @RequestColumn("education")
    public String education;
    @RequestColumn("member_contacts")
    public String member_contacts;
    @RequestColumn("contact_mobile")
    public String contact_mobile;
    @RequestColumn("contact_address")
    public String contact_address;
    @RequestColumn("sex")
    public String sex;
    @RequestColumn("num")
    public String num;
    /**
     * Both sort fields are plain strings; no format or agreement between them is enforced here.
     */
    @RequestColumn("sort_type")
    public String sort_type;
    @RequestColumn("sort_ids")
    public String sort_ids;
    @RequestColumn("remark")
    public String remark;
    @RequestColumn("work_age")
    public String work_age;



    @RequestColumn("local_province_id")
    public String local_province_id;
    @RequestColumn("local_city_id")
    public String local_city_id;
    @RequestColumn("identity_card")
    public String identity_card;
    /**
     * uid is copied from the logged-in user only when UserComm reports the user online; otherwise
     * it stays null, and nothing else is filled in here.
     */
    public Request_AppApprove(){
        if(UserComm.IsOnLine()){
            uid= UserComm.userInfo.uid;
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1085;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Approve/addApply";
    }
}
