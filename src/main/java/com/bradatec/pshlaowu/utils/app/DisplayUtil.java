/*
 * Reads the screen's display metrics to give its pixel size and to turn dp and sp values into
 * whole pixels.
 */
package com.bradatec.pshlaowu.utils.app;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    /** 屏幕宽高(px)：{宽, 高} */
    public static int[] GetDisplayInfo(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 5 dp at
        // density 1.5 is 7.5, plus 0.5 is 8.0, giving 8 instead of 7.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
