package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ profile request: answers the signed-in token's profile with the nickname and
 * avatar of system properties stub.qq.nickname and stub.qq.figureurl; an error without a sign-in.
 */
public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mToken == null || mToken.openId == null) {
                    listener.onError(new UiError(-1, "not signed in"));
                    return;
                }
                try {
                    // Only ret, nickname and figureurl_qq_2 are filled here; QQ's reply also
                    // carries fields such as gender.
                    listener.onComplete(new JSONObject().put("ret", 0)
                            .put("nickname", System.getProperty("stub.qq.nickname", ""))
                            .put("figureurl_qq_2", System.getProperty("stub.qq.figureurl", "")));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage()));
                }
            }
        });
    }
}
