/*
 * Request that submits a user's training registration, with contact details, craft, a verify
 * field, personal details, identity card and local province and city, under request type 1066.
 * Every field is a string, and only uid is filled automatically.
 */
package com.bradatec.pshlaowu.mRequest.appproveLabour;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ApproveTrain extends Request_Base {
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("nickname")
    public String nickname;
    @RequestColumn("mobile")
    public String mobile;
    @RequestColumn("wechat")
    public String wechat;
    @RequestColumn("qq")
    public String qq;
    @RequestColumn("referrer")
    public String referrer;
    /**
     * Sent as a string like every other field here, so any flag value must be encoded as text by
     * the caller.
     */
    @RequestColumn("is_open")
    public String is_open;
    @RequestColumn("craft")
    public String craft;
    @RequestColumn("verify")
    public String verify;

    @RequestColumn("sex")
    public String sex;
    @RequestColumn("work_age")
    public String work_age;
    @RequestColumn("home_address")
    public String home_address;
    @RequestColumn("experience")
    public String experience;
    @RequestColumn("identity_card")
    public String identity_card;



    @RequestColumn("local_province_id")
    public String local_province_id;
    @RequestColumn("local_city_id")
    public String local_city_id;



    @Override
    public int getRequestTypeId() {
        return 1066;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/User/train";
    }
    /**
     * uid is taken from the logged-in user only while UserComm reports online; an offline user
     * leaves it null for the caller to handle.
     */
    public Request_ApproveTrain(){
        if(UserComm.IsOnLine()){
            uid = UserComm.userInfo.uid;
        }
    }
}
