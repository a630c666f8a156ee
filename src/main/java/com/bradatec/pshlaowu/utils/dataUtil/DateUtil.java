package com.bradatec.pshlaowu.utils.dataUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
    public static String getCurrTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 按格式解析时间为毫秒，无法解析时返回 0 */
    public static long getTimeLong(String time, String format) {
        // A null time or format throws NullPointerException, which is caught like a parse failure;
        // both give 0.
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
