package com.bradatec.pshlaowu.view.xListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (its header is list position 0) and load more (footer: pull up
 * at the end, or tap it). The owner ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements View.OnClickListener {
    private final XHeaderView header;
    private final TextView footer;
    private IXListViewListener listener;
    private boolean pullRefresh = true, pullLoad = false, loading, headShow = true;
    /**
     * setFootView fixes the footer's visibility; until then it shows only while loading more is on.
     */
    private Boolean footShow;
    private float lastY = -1, downY;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new XHeaderView(context);
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#666666"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        footer.setPadding(0, pad, 0, pad);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(this);
        addFooterView(footer, null, false);
        showFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        showFooter();
    }

    public void setHeadView(boolean show) {
        headShow = show;
    }

    public void setFootView(boolean show) {
        footShow = show;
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
        boolean show = footShow != null ? footShow : pullLoad;
        footer.setVisibility(show ? VISIBLE : GONE);
        footer.setText(loading ? "正在加载..." : pullLoad ? "上拉或点击加载更多" : "已经到底了");
    }

    private void startLoadMore() {
        if (pullLoad && !loading && !header.refreshing && listener != null) {
            loading = true;
            showFooter();
            listener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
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
                if (pullRefresh && headShow && !header.refreshing && getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || dy > 0)) {
                    header.setVisibleHeight((int) (header.getVisibleHeight() + dy / 1.8f));
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!header.refreshing && header.getVisibleHeight() > 0) {
                    if (header.getVisibleHeight() > header.getReadyHeight() && listener != null) {
                        header.setRefreshing(true);
                        listener.onRefresh();
                    } else {
                        header.setVisibleHeight(0);
                    }
                    // The pull is no tap on the row under the finger.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                } else if (downY - ev.getRawY() > 20 && getLastVisiblePosition() == getCount() - 1) {
                    // Pulled up with the footer in view.
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
