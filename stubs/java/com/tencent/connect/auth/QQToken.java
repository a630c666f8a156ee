package com.tencent.connect.auth;

/** Stand-in for the QQ open SDK's token: who is signed in. */
public class QQToken {
    public final String appId;
    public String openId;
    public String accessToken;
    public String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
