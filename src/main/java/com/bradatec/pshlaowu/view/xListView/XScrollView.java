package com.bradatec.pshlaowu.view.xListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView around one content view (setView) with pull-down refresh above it and load more
 * below it (pull up at the bottom, or tap the footer). The owner ends each with stopRefresh /
 * stopLoadMore.
 */
public class XScrollView extends ScrollView implements View.OnClickListener {
    private final LinearLayout root;
    private final XHeaderView header;
    private final FrameLayout content;
    private final TextView footer;
    private IXScrollViewListener listener;
    private boolean pullRefresh = true, pullLoad = false, loading, headerShow = true, footShow = true;
    private float lastY = -1, downY;
    private final int touchSlop;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFillViewport(true);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new XHeaderView(context);
        root.addView(header);
        content = new FrameLayout(context);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#666666"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        footer.setPadding(0, pad, 0, pad);
        footer.setOnClickListener(this);
        root.addView(footer);
        super.addView(root, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showFooter();
    }

    /**
     * Children written inside the XScrollView in XML become its content.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        content.addView(child, params);
    }

    public void setView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        showFooter();
    }

    public void setHeaderEnble(boolean enable) {
        headerShow = enable;
    }

    public void setFootEnble(boolean enable) {
        footShow = enable;
        showFooter();
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    public void stopRefresh() {
        if (header.refreshing) header.setRefreshing(false);
    }

    public void stopLoadMore() {
        loading = false;
        showFooter();
    }

    private void showFooter() {
        footer.setVisibility(footShow ? VISIBLE : GONE);
        footer.setText(loading ? "正在加载..." : pullLoad ? "上拉或点击加载更多" : "已经到底了");
    }

    private void startLoadMore() {
        if (pullLoad && !loading && !header.refreshing && listener != null) {
            loading = true;
            showFooter();
            listener.onScrollLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    private boolean canPull(float dy) {
        return pullRefresh && headerShow && !header.refreshing && getScrollY() == 0
                && (header.getVisibleHeight() > 0 || dy > 0);
    }

    /**
     * Takes a downward drag at the top from the children, even when the content is too short to
     * scroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawY() - downY > touchSlop && canPull(1)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY == -1 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPull(dy)) {
                    header.setVisibleHeight((int) (header.getVisibleHeight() + dy / 1.8f));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!header.refreshing && header.getVisibleHeight() > 0) {
                    if (header.getVisibleHeight() > header.getReadyHeight() && listener != null) {
                        header.setRefreshing(true);
                        listener.onScrollRefresh();
                    } else {
                        header.setVisibleHeight(0);
                    }
                } else if (downY - ev.getRawY() > touchSlop && getScrollY() + getHeight() >= root.getHeight()) {
                    // Pulled up at the bottom.
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXScrollViewListener {
        void onScrollRefresh();

        void onScrollLoadMore();
    }
}
