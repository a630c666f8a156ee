package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for QQ sign-in (no QQ client here): login() answers on the main thread with the openid
 * of system property stub.qq.openid (onComplete), onError when stub.qq.error holds a message, and
 * onCancel when neither is set.
 */
public class Tencent {
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.accessToken = accessToken;
        mToken.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        mToken.openId = openId;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String error = System.getProperty("stub.qq.error");
        final String openId = System.getProperty("stub.qq.openid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(new UiError(-1, error));
                } else if (openId == null || openId.isEmpty()) {
                    listener.onCancel();
                } else {
                    try {
                        listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId)
                                .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                                .put("expires_in", "7776000"));
                    } catch (JSONException e) {
                        listener.onError(new UiError(-1, e.getMessage()));
                    }
                }
            }
        });
        return 0;
    }

    /** login() answers its listener directly, so no activity result belongs to this stand-in. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
