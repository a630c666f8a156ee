package com.bradatec.pshlaowu.view.xListView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Load-more footer of XListView and XScrollView: says whether more can be loaded, and that it is
 * loading while it is.
 */
class XFooterView extends TextView {
    private boolean pullLoad, loading;
    /**
     * setShown fixes the footer's visibility; while null it shows only while loading more is on.
     */
    private Boolean shown;

    XFooterView(Context context, Boolean shown) {
        super(context);
        this.shown = shown;
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        update();
    }

    void setPullLoad(boolean enable) {
        pullLoad = enable;
        update();
    }

    void setShown(boolean show) {
        shown = show;
        update();
    }

    void stopLoading() {
        loading = false;
        update();
    }

    /**
     * Starts loading more when it is on, not already loading and the owner can (ready); true when
     * it did, and the owner then asks its listener for more.
     */
    boolean startLoading(boolean ready) {
        // Refusing while loading stops a tap and a pull-up from asking the listener twice for one
        // page.
        if (!pullLoad || loading || !ready) return false;
        loading = true;
        update();
        return true;
    }

    private void update() {
        // An explicit shown wins. While shown is null the footer follows pullLoad, so XListView's
        // footer is GONE whenever loading more is off.
        setVisibility((shown != null ? shown : pullLoad) ? VISIBLE : GONE);
        // The loading text comes before pullLoad, so turning pullLoad off mid-load keeps the
        // loading text until stopLoading.
        setText(loading ? "正在加载..." : pullLoad ? "上拉或点击加载更多" : "已经到底了");
    }
}
