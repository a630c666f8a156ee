/*
 * Requests a verification code for a mobile number. The type field selects the kind of code from
 * the static code constants below, and the caller sets minute, parent_id and is_binding directly
 * when they are needed.
 */
package com.bradatec.pshlaowu.mRequest.commRequest;

import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取验证码Request
 * <p/>
 */
public class Request_GetCode extends Request_Base {
    /** 要发送的手机号码 */
    @RequestColumn("mobile")
    public String mobile;
    /** * 获取验证码的类型（见本类的 *_Code 常量) */
    @RequestColumn("type")
    public String type;

    /** * 分钟数 */
    @RequestColumn("minute")
    public String minute;

    /** * 父ID */
    @RequestColumn("parent_id")
    public String parent_id;

    /** * 是否绑定 */
    @RequestColumn("is_binding")
    public String is_binding;

    /**
     * These are the values for the type field. They are not final, so reassigning one changes it
     * for every request built afterwards.
     */
    public static String Register_Code = "1";
    public static String Forget_Pwd_Code = "2";
    public static String ChangeTel_Code = "4";
    public static String Approve_Apply_Code = "3";
    public static String Litmmit_Manager_Code = "6";

    /**
     * Leaves every field this class declares null; the caller assigns them directly.
     */
    public Request_GetCode() {
    }

    /**
     * Sets only mobile and type; minute, parent_id and is_binding stay null.
     */
    public Request_GetCode(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public int getRequestTypeId() {
        return 1000;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/User/sendVerifyCode";
    }
}
