/*
 * Request that submits advertising contact details, such as company, place, contact person and
 * mobile, company address and period, under request type 1086.
 */
package com.bradatec.pshlaowu.mRequest.appproveLabour;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ApproveAd extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("company_name")
    public String company_name;
    @RequestColumn("place")
    public String place;
    @RequestColumn("member_contacts")
    public String member_contacts;
    @RequestColumn("contact_mobile")
    public String contact_mobile;
    @RequestColumn("company_address")
    public String company_address;
    @RequestColumn("period")
    public String period;//期限
    /**
     * Fills uid from the current user only while UserComm reports online; an offline user leaves
     * it null.
     */
    public Request_ApproveAd(){
        if(UserComm.IsOnLine()){
            uid=UserComm.userInfo.uid;
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1086;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Approve/addAdvContact";
    }
}
