/*
 * Request that binds a mobile number and verification code to third-party openids, with the user's
 * uid added only when a session exists.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_BindAccount extends Request_Base {

    /**
     * uid is filled only if UserComm.IsOnLine() returns true, so before sign-in userInfo is never
     * read and uid stays null.
     */
    public Request_BindAccount() {
        if (UserComm.IsOnLine()) {
            uid = UserComm.userInfo.getUid();
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1133;
    }

    @Override
    public String getUrl() {
        // Uses https, as do the login, password and third-party login requests.
        return "https://www.api-host.example/apiShop/User/bindingThirdPartys";
    }

    @RequestColumn("mobile")
    public String mobile;
    @RequestColumn("qq_openid")
    public String qq_openid;
    //登录成功才有
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("wb_openid")
    public String wb_openid;
    @RequestColumn("wx_openid")
    public String wx_openid;
    @RequestColumn("verify")
    public String verify;
}
