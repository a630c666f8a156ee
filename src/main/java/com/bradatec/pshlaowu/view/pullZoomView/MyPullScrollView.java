/*
 * Scroll view that stretches a header view while the user drags down and springs it back
 * afterwards. The first inflated child is the content view, and the zoom view comes from
 * setmZoomView; both, plus a positive initial height, must exist before drags change anything. A
 * touch down records the start point and base sizes, each move enlarges both views by half the
 * drag distance, and release starts ScalingRunnable, which shrinks them frame by frame through
 * post. The touch handlers and the runnable share the size fields and the isCustomHeaderHeight
 * flag.
 */
package com.bradatec.pshlaowu.view.pullZoomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.view.MyScrollView;

public class MyPullScrollView extends MyScrollView {

    /**
     * Ease-out curve (t-1)^5+1: 0 at t=0, 1 at t=1 and already 0.96875 at t=0.5, so most of the
     * shrink happens early.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float input) {
            float f = input - 1.0F;
            return f * f * f * f * f + 1.0F;
        }
    };
    private View mZoomView;
    private View mContentView;
    private int mInitWidth;
    private int mInitHeight;
    private int mCurrentWidth;
    private int mCurrentHeight;
    private float scale = 1F;
    protected boolean isMoving = false;
    protected boolean isImmediatelyWidthZoom = false;
    private State mState = State.NORMAL;
    private float initY;
    private float currentY;
    private ScalingRunnable mScalingRunnable;
    private int mParentInitHeight;
    private int mParentInitWidth;

    /**
     * When true, animation frames resize the zoom view as well as the content view.
     */
    private boolean isCustomHeaderHeight = false;

    public MyPullScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public MyPullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public MyPullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setmZoomView(View mZoomView) {
        this.mZoomView = mZoomView;
    }

    private void init(Context context, AttributeSet attrs) {
        mScalingRunnable = new ScalingRunnable();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyPullScrollView);
            if (null != ta) {
                // 缩放图片的初始高度和宽度
                mInitHeight = (int) ta.getDimension(1, -1);
                mInitWidth = (int) ta.getDimension(3, -1);
                ta.recycle();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is also recorded here, because a child that consumes the down
                // event keeps onTouchEvent from seeing it.
                initY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContentView != null) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    initY = ev.getY();
                    if (mZoomView != null) {
                        // Sizes already given by attributes or setters are kept; only zero or
                        // negative values are taken from the laid-out zoom view.
                        if (mInitHeight <= 0) mInitHeight = mZoomView.getMeasuredHeight();
                        if (mInitWidth <= 0) mInitWidth = mZoomView.getWidth();
                        mCurrentHeight = mInitHeight;
                        mCurrentWidth = mZoomView.getWidth();
                        // Base content height for both dragging and the spring-back.
                        mParentInitHeight = mContentView.getHeight();
                        return super.onTouchEvent(ev);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    doUpAction();
                    break;
                case MotionEvent.ACTION_MOVE:
                    doMoveAction(ev.getY());
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手
     */
    private void doUpAction() {
        // A release with no zoom view or no positive initial height starts no animation.
        if (mContentView != null && mZoomView != null && mInitHeight > 0) {
            isCustomHeaderHeight = false;
            if (mScalingRunnable != null && !mScalingRunnable.isFinished()) {
                mScalingRunnable.abortAnimation();
            }
            // The posted frame runs later on the UI thread, after the flag below is set, so the
            // release animation shrinks the zoom view too.
            mScalingRunnable.startAnimation(200L);
        }
        // Set even when no animation starts, so later frames also resize the zoom view.
        isCustomHeaderHeight = true;
    }


    /**
     * 拖动
     */
    private void doMoveAction(float y) {
        // Moves within 20 pixels of the start point are ignored.
        if (mContentView != null && Math.abs(y - initY) > 20 && mZoomView != null && mInitHeight > 0) {
            isCustomHeaderHeight = false;
            // Stops a running spring-back so it does not fight the drag.
            if (mScalingRunnable != null && !mScalingRunnable.isFinished()) {
                mScalingRunnable.abortAnimation();
            }
            currentY = y;
            // Only downward drags count, halved: start 100 with the finger at 300 gives min(-200,
            // 0) / 2 = -100, so both heights grow by 100; an upward drag gives 0 and restores the
            // base heights.
            int newScrollValue = Math.round(Math.min(initY - y, 0) / 2.0F);
            ViewGroup.LayoutParams contentLayoutParams = mContentView
                    .getLayoutParams();
            contentLayoutParams.height = Math.abs(newScrollValue) + mParentInitHeight;
            mContentView.setLayoutParams(contentLayoutParams);
            if (mZoomView != null) {
                ViewGroup.LayoutParams zoomLayoutParams = mZoomView.getLayoutParams();
                zoomLayoutParams.height = Math.abs(newScrollValue)+ mInitHeight;
                // Width grows by the same amount only when isImmediatelyWidthZoom is set.
                if(isImmediatelyWidthZoom){
                    zoomLayoutParams.width =Math.abs(newScrollValue)+mInitWidth;
                }
                mZoomView.setLayoutParams(zoomLayoutParams);
            }

            // Frames started here see isCustomHeaderHeight false, so during the drag they resize
            // only the content view.
            mScalingRunnable.startAnimation(200L);
        }

    }

    /**
     * 松手时缩放结束后恢复状态
     */
    private void restoreAction() {
        if (mContentView != null && mZoomView != null) {
            if (mScalingRunnable != null && !mScalingRunnable.isFinished()) {
                mScalingRunnable.abortAnimation();
            }

            ViewGroup.LayoutParams zoomLayoutParams = mZoomView.getLayoutParams();
            zoomLayoutParams.height = mInitHeight;
            mZoomView.setLayoutParams(zoomLayoutParams);

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only XML-inflated children are present here; the first becomes the content view that
        // drags resize.
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    /**
     * 验证当前头部高度是否刚好为设置值
     */
    private boolean isZoomViewInitHeight() {
        ViewGroup.LayoutParams zoomLayoutParams = mZoomView
                .getLayoutParams();
        return (zoomLayoutParams.height == mInitHeight ? true : false);
    }

    /**
     * Overrides the attribute value and the measured fallback; drags and animation need a positive
     * value.
     */
    public void setmInitHeight(int mInitHeight) {
        this.mInitHeight = mInitHeight;
    }

    public void setmInitWidth(int mInitWidth) {
        this.mInitWidth = mInitWidth;
    }

    private enum State {
        UP, DOWN, NORMAL
    }

    /**
     * Spring-back animation that reposts itself each frame until the scale factor reaches 1;
     * abortAnimation stops it through mIsFinished.
     */
    class ScalingRunnable implements Runnable {
        protected boolean mIsFinished = true;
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
                // Elapsed fraction of the duration, by the uptime clock.
                float fraction = ((float) SystemClock.uptimeMillis() - this.mStartTime) / this.mDuration;
                // factor runs from mScale down to 1: with mScale 1.5 at half the duration it is
                // 1.5 - 0.5 * 0.96875, about 1.016.
                float factor = this.mScale - (this.mScale - 1.0F)
                        * MyPullScrollView.sInterpolator.getInterpolation(fraction);
                ViewGroup.LayoutParams contentLayoutParams = mContentView.getLayoutParams();
                // Past the duration the curve exceeds 1, so factor falls to 1 or below and the
                // loop ends without a final resize.
                if (factor > 1.0F) {
                    //使父布局高度放大
                    contentLayoutParams.height = (int) (mParentInitHeight * factor);
                    mContentView.setLayoutParams(contentLayoutParams);
                    if (isCustomHeaderHeight && mZoomView != null) {
                        ViewGroup.LayoutParams zoomLayoutParams = mZoomView
                                .getLayoutParams();
                        // Zoom height scales from the base height, so it nears mInitHeight as
                        // factor nears 1.
                        zoomLayoutParams.height = (int) (mInitHeight * factor);
                        mZoomView.setLayoutParams(zoomLayoutParams);
                    }
                    post(this);
                    return;
                }
                mIsFinished = true;
            }
        }

        public void startAnimation(long duration) {
            if (mZoomView != null) {
                mStartTime = SystemClock.uptimeMillis();
                mDuration = duration;
                // Scale is the zoom view's bottom edge over its base height: bottom 300 with base
                // 200 gives 1.5; at 1 or less run does nothing.
                mScale = ((float) mZoomView.getBottom() / mInitHeight);
                scale = mScale;
                // A zero base height makes the ratio non-finite, so the animation is not started.
                if (mInitHeight == 0) return;
                mIsFinished = false;
                post(this);
            }
        }
    }

}
