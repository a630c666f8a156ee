/*
 * Adds pull-down refresh and load-more to a ListView by passing its touch events through an
 * XHeaderView, kept as a non-selectable header at position 0, and an XFooterView, kept as a
 * non-selectable footer. Each event first goes to header.follow, which gives the finger's travel
 * since the last event. A downward move at the top grows the header and is consumed. On release
 * the header either starts a refresh and calls onRefresh, or collapses. An upward drag with the
 * footer in view, or a tap on the footer, asks the footer to start loading and then calls
 * onLoadMore. Load more never starts while a refresh runs.
 */
package com.bradatec.pshlaowu.view.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with pull-down refresh (its header is list position 0) and load more (footer: pull up
 * at the end, or tap it). The owner ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements View.OnClickListener {
    private final XHeaderView header;
    private final XFooterView footer;
    private IXListViewListener listener;
    private boolean pullRefresh = true, headShow = true;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new XHeaderView(context);
        // Because the header is position 0, getFirstVisiblePosition() == 0 in onTouchEvent means
        // the header row is on screen.
        addHeaderView(header, null, false);
        // Until setFootView the footer shows only while loading more is on.
        footer = new XFooterView(context, null);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(this);
        // Added last, the footer is the row at getCount() - 1, since getCount counts the header
        // and footer rows, so that position being visible means the footer is in view.
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        footer.setPullLoad(enable);
    }

    /**
     * Only gates pulling in onTouchEvent; the header row stays in the list either way.
     */
    public void setHeadView(boolean show) {
        headShow = show;
    }

    public void setFootView(boolean show) {
        footer.setShown(show);
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    /**
     * setRefreshing(false) collapses the header to height 0; calling stopRefresh when no refresh
     * runs leaves the header alone.
     */
    public void stopRefresh() {
        if (header.refreshing) header.setRefreshing(false);
    }

    public void stopLoadMore() {
        footer.stopLoading();
    }

    private void startLoadMore() {
        // The footer decides; passing false while refreshing or with no listener keeps it from
        // starting, so listener is non-null whenever onLoadMore is called.
        if (footer.startLoading(!header.refreshing && listener != null)) listener.onLoadMore();
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // follow must see every event before the switch, so dy is measured from the previous
        // lastY; on a DOWN after an UP, lastY is -1 and dy is 0.
        float dy = header.follow(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Either the header is already open or the finger moves down; with the header at 0
                // and dy = -5 nothing is taken and the list scrolls. pull divides by 1.8, so a 90
                // px drag opens the header by 50 px.
                if (pullRefresh && headShow && !header.refreshing && getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || dy > 0)) {
                    header.pull(dy);
                    // Keeps the list pinned at its top while the header row grows.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // isPulled is false while refreshing, so a release during a refresh leaves the
                // header as it is. Otherwise the pull-up test needs the finger to end more than 20
                // raw pixels above where it went down: down at 800 and up at 770 counts, up at 790
                // does not.
                if (header.isPulled()) {
                    if (header.release(listener != null)) listener.onRefresh();
                    // The pull is no tap on the row under the finger.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                } else if (header.downY - ev.getRawY() > 20 && getLastVisiblePosition() == getCount() - 1) {
                    // Pulled up with the footer in view.
                    startLoadMore();
                }
                break;
        }
        // Every event that is not consumed as a pull reaches ListView, including the one rewritten
        // to CANCEL, so the list resets its own touch state.
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
