package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for ShareSDK's entry point: the stand-in shares to no platform, so there is nothing to set up. */
public class ShareSDK {

    /**
     * Does nothing here, unlike ShareSDK's initSDK, which sets the SDK up for sharing.
     */
    public static void initSDK(Context context) {
    }
}
