/*
 * Holds QQ app identifiers and two integer codes that tell whether a WeChat login came back with
 * usable login data.
 */
package com.bradatec.pshlaowu.comm.constants;

public class ThirdLoginConstants {

    public static String QQ_APP_KEY="YOUR_QQ_APP_KEY";
    public static String QQ_APP_ID="YOUR_QQ_APP_ID";//“qq应用id”-内部使用正式
    public static String QQ_Default_APP_ID="222222";//“qq应用id”-网络
    //微信登陆成功返回,调用我们的登陆
    public final static int WX_Sucess_Call = 3;
    //微信授权登陆，但是无登陆数据
    public final static int WX_Fail_Call = 4;
}
