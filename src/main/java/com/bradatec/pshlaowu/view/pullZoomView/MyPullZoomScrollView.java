/*
 * Scroll view with a pull-to-zoom header: setZoomView puts the zoom view in a FrameLayout inserted
 * at the top of the first child, which must be a LinearLayout. While the view is scrolled to the
 * top, dragging down grows that header by half the drag distance. Release starts ScalingRunnable,
 * which shrinks it back toward mHeaderHeight along a 200 ms curve. The base height comes from the
 * first layout or from setmHeaderHeight, and touch handling and the runnable share the drag flag,
 * the header height and mIsFinished.
 */
package com.bradatec.pshlaowu.view.pullZoomView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bradatec.pshlaowu.utils.app.MLog;

public class MyPullZoomScrollView extends ScrollView {
    /**
     * Divisor on the drag distance, so the header grows half as fast as the finger moves.
     */
    private final static float FRICTION = 2.0f;
    private static String TAG = "MyScrollView";
    /**
     * Same ease-out curve (t-1)^5+1, mapping 0 to 0 and 1 to 1.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float input) {
            float f = input - 1.0F;
            return f * f * f * f * f + 1.0F;
        }
    };
    private LinearLayout mRootView;
    private FrameLayout mHeaderContainer;
    private int mHeaderHeight = 0;
    private View mZoomView;
    private boolean isCustomHeaderHeight = false;
    private ScalingRunnable mScalingRunnable;
    /**
     * Starts true, so the first move can zoom even without a down event seen at the top.
     */
    private boolean mIsBeingDragged = true;
    private float mLastMotionY;
    private float mInitialMotionY;
    private float mLastMotionX;
    private float mInitialMotionX;
    private int mTouchSlop;
    private boolean isZooming = false;
    // 是否可以缩放 Value true by default
    private boolean isPullToZoomEnabled = true;


    public MyPullZoomScrollView(Context context) {
        super(context);
        initView();
    }

    public MyPullZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyPullZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The base height comes from the first layout where the container has a height; a value
        // set through setmHeaderHeight is kept.
        if (mHeaderHeight == 0 && mHeaderContainer != null) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        MLog.d("aaaaa","onLayout="+mHeaderHeight);
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {
        // A first child that is not a LinearLayout is logged and leaves mRootView null;
        // setZoomView tries the lookup again.
        if (getChildCount() > 0) {
            try {
                mRootView = (LinearLayout) getChildAt(0);
            } catch (Exception e) {
                Log.d(TAG, "转化异常");
            }
        }
        // The container is created here but only added to the root by setZoomView.
        mHeaderContainer = new FrameLayout(getContext());

        mScalingRunnable = new ScalingRunnable();

        ViewConfiguration config = ViewConfiguration.get(getContext());
        mTouchSlop = config.getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
    public void setmHeaderHeight(int mHeaderHeight) {
        this.mHeaderHeight = mHeaderHeight;
    }

    public void setZoomView(View zoomView) {
        this.mZoomView = zoomView;
        // Retries the root lookup in case none was found at construction.
        if(mRootView == null && getChildCount() > 0){
            try {
                mRootView = (LinearLayout) getChildAt(0);
            } catch (Exception e) {
                Log.d(TAG, "转化异常");
            }
        }
        if (mRootView != null) {
            if(mHeaderContainer == null) {
                mHeaderContainer = new FrameLayout(getContext());
            }
            // 添加占位重新调整位置
            if (mHeaderContainer.getParent() == null) {
                // Index 0 places the header above the root's other children; the parent check
                // keeps repeated calls from adding it twice.
                mRootView.addView(mHeaderContainer, 0);
            }
        }
        if (mRootView != null && mHeaderContainer != null) {
            // Any earlier zoom view is removed, so the container holds only the latest one.
            mHeaderContainer.removeAllViews();
            mHeaderContainer.addView(zoomView);
            MLog.d("aaaaa","add成功");
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean handled = false;

        // Leaves touches to normal ScrollView handling when zoom is disabled or when a down event
        // starts on an edge.
        if (!isPullToZoomEnabled || event.getAction() == MotionEvent.ACTION_DOWN
                && event.getEdgeFlags() != 0) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    // Each move recomputes the header height from the down position, not from the
                    // previous move.
                    pullEvent();
                    isZooming = true;     // 只有下拉放大才有回弹效果
                    handled = true;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the view is scrolled exactly to the top.
                if (isReadyForPullStart()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = mInitialMotionX = event.getX();
                    mIsBeingDragged = true;
                    handled = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Dragging stays off after release until the next down event at the top.
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;

                    // 缩放状态下回弹恢复
                    if (isZooming) {
                        // Spring-back runs only if a move zoomed the header during this drag.
                        smoothScrollToTop();
                        isZooming = false;
                        handled = true;
                    }
                    handled = true;
                }
                break;
        }

        // Normal scrolling still runs; the event counts as handled if either ScrollView or the
        // zoom logic used it.
        return super.onTouchEvent(event) || handled;
    }

    public void isPullToZoomEnabled(boolean isEnabled) {
        isPullToZoomEnabled = isEnabled;
    }

    private boolean isReadyForPullStart() {
        return getScrollY() == 0;
    }

    protected void smoothScrollToTop() {
        mScalingRunnable.startAnimation(200L);
    }

    /**
     * 根据手势的滑动距离计算View放缩大小
     */
    private void pullEvent() {
        final int newScrollValue;
        final float initialMotionValue, lastMotionValue;

        initialMotionValue = mInitialMotionY;
        lastMotionValue = mLastMotionY;
        // Example: down at 100 and finger at 260 gives min(-160, 0) / 2 = -80, so the header
        // becomes mHeaderHeight + 80; moving above the start gives 0 and restores the base height.
        newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);//计算滑动距离
        pullHeaderToZoom(newScrollValue);
    }

    /**
     * 根据滑动距离放缩HeaderView
     */
    protected void pullHeaderToZoom(int newScrollValue) {
        // Cancels a running spring-back so the drag sets the height directly.
        if (mScalingRunnable != null && !mScalingRunnable.isFinished()) {
            mScalingRunnable.abortAnimation();
        }
        // HeaderView自身根据拖动的距离调整大小
        ViewGroup.LayoutParams headerLayoutParams = mHeaderContainer.getLayoutParams();
        // Height is base plus the current drag, not cumulative over moves.
        headerLayoutParams.height = (Math.abs(newScrollValue) + mHeaderHeight) ;
        if (mHeaderContainer != null) {
            mHeaderContainer.setLayoutParams(headerLayoutParams);
        }
        // 如果自定义头部高度为true
        if (isCustomHeaderHeight) {
            // The zoom view itself is resized only while isCustomHeaderHeight is set.
            ViewGroup.LayoutParams zoomLayoutParams = mZoomView.getLayoutParams();
            zoomLayoutParams.height = (Math.abs(newScrollValue) + mHeaderHeight);
            mZoomView.setLayoutParams(zoomLayoutParams);
        }
    }

    /**
     * Spring-back animation for the header container; run reposts itself each frame until the
     * factor falls to 1, and abortAnimation stops it through mIsFinished.
     */
    class ScalingRunnable implements Runnable {
        protected boolean mIsFinished = true; //mIsFinished变量标记动画是否结束
        protected float mScale;
        protected long mStartTime;
        protected long mDuration;

        public void abortAnimation() {
            mIsFinished = true;
        }

        public boolean isFinished() {
            return mIsFinished;
        }

        public void run() {
            if (mZoomView != null && !mIsFinished && mScale > 1.0) {
                //根据运动时间计算View放大系数
                float fraction = ((float) SystemClock.uptimeMillis() - this.mStartTime) / this.mDuration;
                // factor falls from mScale toward 1: mScale 1.5 at half the duration gives 1.5 -
                // 0.5 * 0.96875, about 1.016.
                float factor = this.mScale - (this.mScale - 1.0F) * sInterpolator.getInterpolation(fraction);
                ViewGroup.LayoutParams headerLayoutParams = mHeaderContainer.getLayoutParams();
                if (factor > 1.0F) {
                    //根据系数修改高
                    headerLayoutParams.height = (int)(mHeaderHeight * factor);
                    mHeaderContainer.setLayoutParams(headerLayoutParams);
                    post(this);
                    // Dragging is also re-enabled while a spring-back frame is running.
                    mIsBeingDragged = true;//重新允许拖动
                    return;
                }
                // Past the duration factor is 1 or less, and the last frame leaves the height the
                // previous frame set.
                mIsFinished = true;
            }
        }

        public void startAnimation(long duration) {
            if(mZoomView != null) {
                mStartTime = SystemClock.uptimeMillis();
                mDuration = duration;
                // Scale is the container's bottom edge over its base height: bottom 450 with base
                // 300 gives 1.5; at 1 or less run does nothing.
                mScale = ((float) mHeaderContainer.getBottom() / mHeaderHeight);
                mIsFinished = false;//标记动画开始
                post(this);
            }
        }
    }
}
