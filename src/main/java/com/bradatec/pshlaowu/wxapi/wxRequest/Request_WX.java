/*
 * Describes the token-exchange request that trades a WeChat authorization code for an openid and
 * access token. The RequestColumn annotations name the parameters sent along with the code.
 * WXEntryActivity matches its reply by type id 1089.
 */
package com.bradatec.pshlaowu.wxapi.wxRequest;

import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.net.IRequest;

public class Request_WX extends IRequest {
    public Request_WX(){}

    public Request_WX(String code){
        this.code=code;
    }

    @Override
    public int getRequestTypeId() {
        return 1089;
    }

    @Override
    public String getUrl() {
        return "https://api.weixin.qq.com/sns/oauth2/access_token";
    }


    @RequestColumn("appid")
    public String appid="YOUR_WECHAT_APP_ID";

    @RequestColumn("secret")
    public String secret="YOUR_WECHAT_APP_SECRET";

    @RequestColumn("grant_type")
    public String grant_type="authorization_code";

    /**
     * Set by the one-argument constructor; the no-argument form leaves it null.
     */
    @RequestColumn("code")
    public String code;


}
