/*
 * Describes a GET request for WeChat user profile data, built from an access token and an openid;
 * its replies carry type id 1091.
 */
package com.bradatec.pshlaowu.wxapi.wxRequest;

import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.net.IRequest;

public class Request_WX_UserInfo extends IRequest {
    public Request_WX_UserInfo(String access_token, String openid){
        this.access_token=access_token;
        this.openid=openid;
    }
    @Override
    public int getRequestTypeId() {
        return 1091;
    }

    /**
     * Forced to GET here, whereas Request_WX keeps whatever mode IRequest provides by default.
     */
    @Override
    public HttpRequestMode getHttpRequestMode() {
        return HttpRequestMode.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.weixin.qq.com/sns/userinfo";
    }

    @RequestColumn("access_token")
    public String access_token;

    @RequestColumn("openid")
    public String openid;
}
