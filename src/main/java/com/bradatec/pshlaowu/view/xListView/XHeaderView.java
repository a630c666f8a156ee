package com.bradatec.pshlaowu.view.xListView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh header of XListView and XScrollView: its height follows the finger; past
 * readyHeight a release refreshes.
 */
class XHeaderView extends LinearLayout {
    private final LinearLayout content;
    private final TextView tvState, tvTime;
    private final int readyHeight;
    boolean refreshing;
    /**
     * Where the finger went down, and where it was at the last event (-1 while it is up).
     */
    float downY, lastY = -1;

    XHeaderView(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        readyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        tvState = new TextView(context);
        tvTime = new TextView(context);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        for (TextView tv : new TextView[]{tvState, tvTime}) {
            tv.setTextColor(Color.parseColor("#666666"));
            content.addView(tv);
        }
        // Content starts at height 0, so the header starts closed. Its layout height is the
        // visible height.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Clamped at 0 because an upward drag gives a negative dy. A negative height is not a
        // pixel size: -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
        if (!refreshing) tvState.setText(lp.height > readyHeight ? "松开刷新数据" : "下拉刷新");
    }

    void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) tvState.setText("正在刷新...");
        // A refresh holds the header open at exactly readyHeight. The state text is set first, and
        // setVisibleHeight leaves it alone while refreshing.
        setVisibleHeight(refreshing ? readyHeight : 0);
    }

    void setTime(String time) {
        tvTime.setText("最近更新：" + time);
    }

    /**
     * Follows the finger through a touch event of the owner: gives how far it moved down since the
     * last event.
     */
    float follow(MotionEvent ev) {
        // dy is taken before lastY moves, so it measures from the previous event. After a lift
        // lastY is -1, so the next DOWN gives 0 instead of a jump from an old position.
        float dy = lastY == -1 ? 0 : ev.getRawY() - lastY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                break;
        }
        return dy;
    }

    void pull(float dy) {
        // Damped: the header opens by dy / 1.8, so a 90 px drag opens 50 px.
        setVisibleHeight((int) (getVisibleHeight() + dy / 1.8f));
    }

    boolean isPulled() {
        // False while refreshing, so an open refresh header is not released a second time.
        return !refreshing && getVisibleHeight() > 0;
    }

    /**
     * Ends a pull: past readyHeight, when the owner can refresh, it starts refreshing and gives
     * true (the owner then asks its listener); else it closes.
     */
    boolean release(boolean canRefresh) {
        // The height must be strictly past readyHeight. Without a listener (canRefresh false) the
        // header closes however far it was pulled.
        boolean refresh = getVisibleHeight() > readyHeight && canRefresh;
        if (refresh) setRefreshing(true);
        else setVisibleHeight(0);
        return refresh;
    }
}
