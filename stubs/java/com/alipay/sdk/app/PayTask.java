package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Billing stand-in for Alipay's PayTask: pay() answers "not paid" (resultStatus 6001, user
 * cancelled) unless a test's own call to setPaid(true) says the next payments go through (9000).
 */
public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (sPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public String getVersion() {
        return "stub";
    }
}
