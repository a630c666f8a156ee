/*
 * Keeps nickname and headimgurl as private Strings with getters only, so they stay null unless set
 * reflectively.
 */
package com.bradatec.pshlaowu.entity.thirdLogin;

/**
 * The WeChat user info answer (sns/userinfo).
 */
public class Entity_WX_UserInfo {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
