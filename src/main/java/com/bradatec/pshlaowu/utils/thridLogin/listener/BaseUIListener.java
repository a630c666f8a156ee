/*
 * Adapts the QQ SDK's callback to an Android Handler. A successful response is forwarded as a
 * message, and errors and cancels only go to the log, tagged with scope. The caller's handler
 * decides what to do with the response.
 */
package com.bradatec.pshlaowu.utils.thridLogin.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.bradatec.pshlaowu.utils.app.MLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ 接口回调：成功时把返回的 JSONObject 作为 msg.obj 交给 handler，失败与取消只记日志
 */
public class BaseUIListener implements IUiListener {
    protected Activity activity;
    protected String scope;
    protected Handler handler;

    public BaseUIListener(Activity activity, String scope, Handler handler) {
        this.activity = activity;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public void onComplete(Object response) {
        // With no handler, a successful response is dropped silently.
        if (handler != null) {
            // what is 0 and obj is the raw response object, so the receiving handler must cast it
            // itself.
            Message msg = handler.obtainMessage(0, response);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(UiError uiError) {
        // scope only labels the log line, which tells the caller's requests apart.
        MLog.e("BaseUIListener", scope + " error: " + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        MLog.e("BaseUIListener", scope + " cancel");
    }
}
