/*
 * Puts one content view in a vertical LinearLayout between an XHeaderView and an XFooterView, and
 * makes that layout the ScrollView's only child. onInterceptTouchEvent records where the finger
 * went down and takes a downward drag at the top away from the children. onTouchEvent then grows
 * the header, releases it into a refresh, or starts loading more after an upward drag at the
 * bottom. The footer is created with shown true, so it is visible whether or not loading more is
 * enabled until setFootEnble changes that. Load more never starts while a refresh runs.
 */
package com.bradatec.pshlaowu.view.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView around one content view (setView) with pull-down refresh above it and load more
 * below it (pull up at the bottom, or tap the footer). The owner ends each with stopRefresh /
 * stopLoadMore.
 */
public class XScrollView extends ScrollView implements View.OnClickListener {
    private final LinearLayout root;
    private final XHeaderView header;
    private final FrameLayout content;
    private final XFooterView footer;
    private IXScrollViewListener listener;
    private boolean pullRefresh = true, headerShow = true;
    private final int touchSlop;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used in pixels as the drag distance that counts, both for intercepting a pull down and
        // for a pull up at the bottom.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // With the content weighted 1, a short content view stretches to fill the screen, so the
        // footer sits at the bottom rather than under the content.
        setFillViewport(true);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new XHeaderView(context);
        root.addView(header);
        content = new FrameLayout(context);
        // Height 0 with weight 1 gives the content all the space left after header and footer.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        footer = new XFooterView(context, true);
        footer.setOnClickListener(this);
        root.addView(footer);
        // The two-argument addView below sends children into content, so root goes in through
        // ScrollView's three-argument overload; index -1 appends it.
        super.addView(root, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Children written inside the XScrollView in XML become its content.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        content.addView(child, params);
    }

    public void setView(View view) {
        // Removes whatever content held, including children written in XML, before adding the new
        // view.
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
        footer.setPullLoad(enable);
    }

    /**
     * Only gates pulling through canPull; the header view stays in the layout.
     */
    public void setHeaderEnble(boolean enable) {
        headerShow = enable;
    }

    public void setFootEnble(boolean enable) {
        footer.setShown(enable);
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    public void stopRefresh() {
        if (header.refreshing) header.setRefreshing(false);
    }

    public void stopLoadMore() {
        footer.stopLoading();
    }

    private void startLoadMore() {
        if (footer.startLoading(!header.refreshing && listener != null)) listener.onScrollLoadMore();
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    /**
     * True only at scroll position 0, with pulling enabled and no refresh running, and either the
     * header already open or the finger moving down (dy > 0).
     */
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
        // When a child handles the DOWN, onTouchEvent here never sees it, so the down point and
        // lastY must be recorded while intercepting.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            header.follow(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getRawY() - header.downY > touchSlop && canPull(1)) {
            // Returning true sends the rest of the gesture to onTouchEvent. canPull(1) passes a
            // positive dy so only the top, enabled and refreshing checks decide. lastY is not
            // moved during intercepted moves, so the first dy in onTouchEvent covers the whole
            // travel: down at 300, slop 16, taken at 320, dy is 20 and the header opens by 20 /
            // 1.8, about 11 px.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = header.follow(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Consumed so the ScrollView does not scroll while the header grows.
                if (canPull(dy)) {
                    header.pull(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past the header, a pull up counts when the finger ended more than touchSlop
                // above its down point and the view shows root's bottom: root 2000 high, view 800,
                // scrollY 1200 gives 2000 >= 2000.
                if (header.isPulled()) {
                    if (header.release(listener != null)) listener.onScrollRefresh();
                } else if (header.downY - ev.getRawY() > touchSlop && getScrollY() + getHeight() >= root.getHeight()) {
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
