package com.bradatec.pshlaowu.popwind;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the drop-down filter popups. Since Android 7 a full-height popup shown as a drop-down
 * covers its anchor; showAsDropDown(popup, anchor, x, y) sizes it to end at the bottom of the
 * screen instead.
 */
public class BasePopwindow extends PopupWindow {

    public BasePopwindow() {
        super();
    }

    public BasePopwindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Acts on popupWindow, not on this popup.
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            // Example: screen 1920, anchor bottom 400, yoff 0 gives height 1520; below API 24 the
            // height stays as set.
            popupWindow.setHeight(screenHeight - visible.bottom - yoff);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
