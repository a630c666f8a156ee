/*
 * Base class for the request classes. It gives every subclass the appid, request_time, login_uid
 * and access_token fields. The token is built from appId, request_time and a secret, so both
 * values are computed at construction and recomputed together by refreshToken. login_uid is copied
 * from UserComm once, when the object is built, and is not refreshed afterwards.
 */
package com.bradatec.pshlaowu.mRequest.commRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.IRequest;

/**
 * 接口服务的基本头部参数
 * access_token :由 appid、request_time 与接口秘钥生成；
 * request_time:时间戳
 * login_uid:登录用户uid，未登录时为空；
 */
 public abstract class Request_Base extends IRequest {

    /** 应用标识 */
    @RequestColumn("appid")
    public String appId = "YOUR_APP_ID";
    /** 时间戳 */
    @RequestColumn("request_time")
    public String request_time = TimeUtil.getTimeStamp();
    /** 登陆用户参数UID */
    @RequestColumn("login_uid")
    public String login_uid = UserComm.login_uid != null ? UserComm.login_uid : null;
    /** 令牌 */
    @RequestColumn("access_token")
    public String access_token = AppUtil.getAccessToken(appId, request_time, "YOUR_API_SECRET");


    /**
     * 刷新时间戳和令牌
     */
    protected void refreshToken() {
        // The timestamp is taken first because the token on the next line is computed from it;
        // updating only one of them would leave a token built from the old timestamp.
        this.request_time = TimeUtil.getTimeStamp();
        this.access_token = AppUtil.getAccessToken(appId, request_time, "YOUR_API_SECRET");
    }

    /**
     * 重写注解参数填充，先刷新当前请求的时间戳和令牌
     */
    @Override
    public void AutoAnntationParmeter() {
        // Refreshing before delegating means an object built earlier reaches the inherited step
        // with a current timestamp and a token that matches it.
        refreshToken();
        super.AutoAnntationParmeter();
    }
}
