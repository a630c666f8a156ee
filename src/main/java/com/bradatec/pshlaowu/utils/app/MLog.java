/*
 * Thin wrappers over android.util.Log, where the one-argument forms log under the fixed tag
 * "MLog". Every message goes through String.valueOf, so a null message is logged as the text
 * "null".
 */
package com.bradatec.pshlaowu.utils.app;

import android.util.Log;

/**
 * 日志工具：单参数时使用默认标签
 */
public class MLog {
    public static final String TAG = "MLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
