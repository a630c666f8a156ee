/*
 * Looks up a resource id by name, within the drawable or mipmap type, in this app's own package.
 * getIdentifier gives 0 when no such resource exists, so callers must check for 0 before using the
 * id.
 */
package com.bradatec.pshlaowu.utils.app;

import android.content.Context;

/**
 * 按名称查资源 id，找不到时为 0
 */
public class ResUtil {

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
