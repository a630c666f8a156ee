/*
 * Third-party login request carrying three openids with a nickname and avatar path; there is no
 * constructor, so the caller sets whichever fields apply and the others stay null.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 第三方登录
 */
public class Request_ThirdLogin extends Request_Base {
    @RequestColumn("wb_openid")
    public String wb_openid;//微博ID
    @RequestColumn("qq_openid")
    public String qq_openid;//QQ ID
    @RequestColumn("wx_openid")
    public String wx_openid;//微信 ID
    @RequestColumn("nickname")
    public String nickname;//昵称
    @RequestColumn("photo_path")
    public String photo_path;//头像

    @Override
    public int getRequestTypeId() {
        return 1131;
    }

    @Override
    public String getUrl() {
        // Sent over https, like the other login and account requests.
        return "https://www.api-host.example/apiShop/User/thirdPartyLogin";
    }
}
