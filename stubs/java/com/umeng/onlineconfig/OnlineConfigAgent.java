package com.umeng.onlineconfig;

import android.content.Context;

/** Stand-in for Umeng online parameters: each parameter is the system property stub.umeng.<key> ("" when unset). */
public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /** Nothing to fetch: the settings are read on each call. */
    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return System.getProperty("stub.umeng." + key, "");
    }
}
