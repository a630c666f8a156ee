/*
 * Turns the Alipay result string into a yes/no answer on the UI thread. Code that holds the result
 * posts it to mHandler as a message with what == 1 and obj set to the string. The handler pulls
 * resultStatus out with getValue and calls the listener with true only for 9000. A listener set
 * after the message arrives misses that result.
 */
package com.bradatec.pshlaowu.utils.thirdPay.aliPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程解析支付宝返回的结果串 "resultStatus={9000};memo={...};result={...}"，
 * resultStatus 为 9000 时为支付成功
 */
public class PayResult {
    protected Activity activity;
    protected AliPayListener aliPayListener;

    /**
     * Bound to the main looper, so the listener runs on the UI thread whichever thread sent the
     * message; obj is expected to be the result String.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && aliPayListener != null) {
                // For "resultStatus={9000};memo={};result={...}" this gives onAliPay(true); any
                // other status, a missing key or a null string gives false.
                aliPayListener.onAliPay("9000".equals(getValue((String) msg.obj, "resultStatus")));
            }
        }
    };

    public PayResult(Activity activity) {
        this.activity = activity;
    }

    public void setAliPayListener(AliPayListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }

    /** 取结果串中 key={value} 的 value */
    private static String getValue(String result, String key) {
        if (result == null)
            return null;
        // A part matches only if it starts with key plus "={" and ends with "}". For
        // "resultStatus={9000}", the 12-character key plus 2 gives substring(14, 18) = "9000".
        for (String part : result.split(";")) {
            if (part.startsWith(key + "={") && part.endsWith("}"))
                return part.substring(key.length() + 2, part.length() - 1);
        }
        return null;
    }
}
