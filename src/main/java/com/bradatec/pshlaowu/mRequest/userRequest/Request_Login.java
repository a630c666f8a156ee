/*
 * Login request carrying either a mobile number and password or one of three third-party openids,
 * plus a minute value; the password annotation is flagged IsMd5.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_Login extends Request_Base {
    public Request_Login(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    /**
     * Leaves every field at its default, so the caller fills in openids or credentials afterwards.
     */
    public Request_Login() {

    }

    @Override
    public int getRequestTypeId() {
        return 1002;
    }

    @Override
    public String getUrl() {
        return "https://www.api-host.example/apiShop/User/login";
    }


    @RequestColumn("mobile")
    public String mobile;
    @RequestColumn(value = "password", IsMd5 = true)
    public String password;

    @RequestColumn("qq_openid")
    public String qq_openid;
    @RequestColumn("wb_openid")
    public String wb_openid;
    @RequestColumn("wx_openid")
    public String wx_openid;
    /**
     * minute is an int, so it is sent as 0 when never set.
     */
    @RequestColumn("minute")
    public int minute;

}
