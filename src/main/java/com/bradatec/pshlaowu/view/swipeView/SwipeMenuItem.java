/*
 * Holds the settings for one swipe-menu button. The caller sets the background, the icon resource
 * and the width, and the package-private getters let the list view build the button from them.
 */
package com.bradatec.pshlaowu.view.swipeView;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: background, icon and width in pixels.
 */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    /**
     * A drawable resource id, 0 if never set.
     */
    private int icon;
    /**
     * In pixels. The row's menu width is the sum of these widths, so an item whose width is never
     * set takes no space.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    Drawable getBackground() {
        return background;
    }

    int getIcon() {
        return icon;
    }

    int getWidth() {
        return width;
    }

    Context getContext() {
        return context;
    }
}
