/*
 * Header and footer are fixed text bars shown only while refreshing or loading, unlike the
 * library's views that follow the pull; the content moves by half the finger travel and snaps back
 * on release.
 */
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the XRefreshView library: a vertical LinearLayout around one content child.
 * Pulling the content down at its top refreshes; pulling it up at its bottom, or scrolling a
 * RecyclerView content to its end, loads more (when enabled).
 */
public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mPullDistance;
    private View mContent;
    private XRefreshViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoLoadMore;
    private boolean mMoveForHorizontal;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mPinnedTime;
    private float mDownX;
    private float mDownY;
    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            if (!mRefreshing) {
                mHeader.setVisibility(GONE);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = bar(context, "正在刷新...");
        mFooter = bar(context, "正在加载...");
    }

    private static TextView bar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setText(text);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(0, 24, 0, 24);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mContent == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if ((dy > 0 || mAutoLoadMore) && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** When on, a RecyclerView content loads more as soon as its end shows, not only after a scroll. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** When on, a mostly sideways move is left to the content instead of pulling. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    /** How long (ms) the refresh header stays after stopRefresh. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    // Footer looks of the library; this plain version always loads on release and hides its
    // footer when loading stops.
    public void setHideFooterWhenComplete(boolean hide) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enableRecyclerViewPullUp(boolean enable) {
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    /** Starts a refresh as a pull-down would. */
    public void startRefresh() {
        if (!mPullRefreshEnable || mRefreshing) {
            return;
        }
        mRefreshing = true;
        removeCallbacks(mHideHeader);
        mHeader.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
            mListener.onRefresh(true);
        }
    }

    /** Starts loading more as a pull-up at the bottom would. */
    public void startLoadMore() {
        if (!mPullLoadEnable || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onLoadMore(false);
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        postDelayed(mHideHeader, mPinnedTime);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    /** 1 for a pull-down that may refresh, -1 for a pull-up that may load more, else 0. */
    private int pullDirection(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mContent == null || Math.abs(dy) <= mTouchSlop
                || (mMoveForHorizontal && Math.abs(ev.getX() - mDownX) > Math.abs(dy))) {
            return 0;
        }
        if (dy > 0) {
            return mPullRefreshEnable && !mRefreshing && !mContent.canScrollVertically(-1) ? 1 : 0;
        }
        return mPullLoadEnable && !mLoading && !mContent.canScrollVertically(1) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int direction = pullDirection(ev);
        int offset = (int) ((ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction != 0) {
                    mContent.setTranslationY(offset);
                    if (direction > 0 && mListener != null) {
                        mListener.onHeaderMove((double) offset / mPullDistance, offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mContent != null) {
                    mContent.setTranslationY(0);
                }
                if (mListener != null && direction != 0) {
                    mListener.onRelease(offset);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && offset >= mPullDistance) {
                        startRefresh();
                    } else if (direction < 0) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
