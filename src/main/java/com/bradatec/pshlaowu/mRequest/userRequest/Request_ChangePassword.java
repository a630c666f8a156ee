/*
 * Request that changes a password: the constructor takes every field at once, the old, new and
 * repeated passwords are flagged IsMd5 in their annotations, and uid, mobile and verify are sent
 * as given.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 修改密码
 */
public class Request_ChangePassword extends Request_Base {
    /**
     * Nothing here checks that password and repassword match or that any argument is non-null;
     * each value is stored exactly as passed.
     */
    public Request_ChangePassword(String uid, String old, String password, String repassword, String mobile, String verify) {
        this.uid = uid;
        this.old = old;
        this.password = password;
        this.repassword = repassword;
        this.mobile = mobile;
        this.verify = verify;
    }

    @Override
    public int getRequestTypeId() {
        return 1008;
    }

    @Override
    public String getUrl() {
        return "https://www.api-host.example/apiShop/User/changePassword";
    }

    @RequestColumn("uid")
    public String uid;
    /**
     * IsMd5 = true is set only on the three password fields, never on mobile or the verification
     * code.
     */
    @RequestColumn(value = "old", IsMd5 = true)
    public String old;
    @RequestColumn(value = "password", IsMd5 = true)
    public String password;
    @RequestColumn(value = "repassword", IsMd5 = true)
    public String repassword;
    @RequestColumn("mobile")
    public String mobile;
    @RequestColumn("verify")
    public String verify;

}
