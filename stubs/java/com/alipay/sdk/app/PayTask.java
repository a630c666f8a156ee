package com.alipay.sdk.app;

import android.app.Activity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Billing stand-in for Alipay's PayTask: pay() answers "not paid" (resultStatus 6001, user
 * cancelled) unless a test's own call to setPaid(true) says the next payments go through (9000);
 * then, as the payment service does, it first sends the trade notice to the order's notify_url.
 */
public class PayTask {
    private static volatile boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /**
     * showLoading is ignored and no payment screen opens, unlike Alipay's pay().
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (!sPaid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        try {
            String body = "trade_status=TRADE_SUCCESS";
            for (String k : new String[] {"out_trade_no", "total_fee", "sign"})
                body += "&" + k + "=" + URLEncoder.encode(field(orderInfo, k), "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes("UTF-8"));
            }
            c.getInputStream().close();
        } catch (Exception e) {
            return "resultStatus={6002};memo={网络连接出错};result={}";
        }
        return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
    }

    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile("(?:^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo);
        return m.find() ? m.group(1) : "";
    }

    /**
     * Always this fixed text here; Alipay's returns its SDK version.
     */
    public String getVersion() {
        return "stub";
    }
}
