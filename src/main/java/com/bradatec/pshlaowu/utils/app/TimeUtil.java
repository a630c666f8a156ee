/*
 * Gives the current time as formatted text, or as a Unix timestamp in whole seconds.
 */
package com.bradatec.pshlaowu.utils.app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
    public static String getCurrTime() {
        return getCurrTime("yyyy-MM-dd HH:mm:ss");
    }

    /** 按指定格式返回当前时间 */
    public static String getCurrTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /** request_time = unix seconds (decimal text) */
    public static String getTimeStamp() {
        // Integer division drops the milliseconds, e.g. 12345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
