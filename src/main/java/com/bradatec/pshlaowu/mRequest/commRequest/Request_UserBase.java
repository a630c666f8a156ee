package com.bradatec.pshlaowu.mRequest.commRequest;

import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 需要用户身份信息的接口数据基类参数
 */
public abstract class Request_UserBase extends Request_Base {

    /** 用户UID */
    @RequestColumn("uid")
    public String uid;
    /** 用户令牌 */
    @RequestColumn("user_token")
    public String user_token;

}
