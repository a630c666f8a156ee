/*
 * Wraps one ValueAnimator that animates an int or float range for a view held through a soft
 * reference, and relays the animator's start, end and repeat callbacks to optional listeners. The
 * constructor measures the view, then calls the animationInit hook. CreateAnimation must run
 * before start, pause, resume, cancel, isRun, getAnimationValue or setInterpolator, since all of
 * them use the animator directly. The latest animated value is kept in CurrAnimationIndex, and
 * setters return this for chaining.
 */
package com.bradatec.pshlaowu.utils.animationUtil.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.ref.SoftReference;

/**
 * Value动画基类
 */
public class BaseAnimation implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * Duration in milliseconds, default 600; start reapplies it, so a change made after
     * CreateAnimation still takes effect on the next start.
     */
    protected int _AnimationTime = 600;
    /**
     * The soft reference lets the view be collected under memory pressure; getView and getWH then
     * return null.
     */
    protected SoftReference<View> mView;

    /**
     * 获得动画时长,毫秒
     */
    public int getAnimationTime() {
        return _AnimationTime;
    }

    public BaseAnimation setAnimationTime(int animationTime) {
        this._AnimationTime = animationTime;
        return this;
    }

    /**
     * Starts as Integer 0 and then holds the last animated value, an Integer or a Float depending
     * on which CreateAnimation built the animator.
     */
    protected Object CurrAnimationIndex = 0;
    protected int[] wH;


    public BaseAnimation(View AnimationView) {
        mView = new SoftReference<View>(AnimationView);
        // Measured size as {width, height}, taken once here before animationInit, so setup code in
        // that hook can read it.
        wH = getWH();
        // animationInit runs inside this constructor, before subclass field initializers, so
        // overrides see those fields unset.
        animationInit();
    }

    protected void animationInit() {

    }

    public View getView() {
        return mView.get();
    }

    /**
     * Measures the view again on each call and returns {measuredWidth, measuredHeight}, or null if
     * the view has been collected.
     */
    public int[] getWH() {
        int[] result = null;
        if (getView() != null) {
            getView().measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            result = new int[]{getView().getMeasuredWidth(), getView().getMeasuredHeight()};
        }
        return result;
    }

    protected ValueAnimator _mAnimation;

    public interface onAnimationStart {

        void onAnimationStart(Animator animation);
    }

    public interface onAnimationEnd {

        void onAnimationEnd(Animator animation);
    }

    public interface onAnimationRepeat {

        void onAnimationRepeat(Animator animation);
    }

    protected onAnimationStart _StartEvent;

    /**
     * 获得动画当前进度
     *
     * @return 动画进度
     */
    public Object getAnimationValue() {
        // Returns the fraction from the latest frame, not the animated value stored in
        // CurrAnimationIndex.
        return _mAnimation.getAnimatedFraction();
    }

    public BaseAnimation CreateAnimation(int start, int end) {
        new ValueAnimator();
        // Each call replaces the previous animator, which keeps its listeners and keeps running if
        // it was started; _Interpolator is initialized with the field, so a default curve always
        // applies.
        _mAnimation = ValueAnimator.ofInt(start, end);
        _mAnimation.setInterpolator(this._Interpolator);
        _mAnimation.setDuration(_AnimationTime);
        _mAnimation.addUpdateListener(this);
        _mAnimation.addListener(this);
        return this;
    }

    public BaseAnimation CreateAnimation(float start, float end) {
        new ValueAnimator();
        _mAnimation = ValueAnimator.ofFloat(start, end);
        _mAnimation.setInterpolator(this._Interpolator);
        _mAnimation.setDuration(_AnimationTime);
        _mAnimation.addUpdateListener(this);
        _mAnimation.addListener(this);
        return this;
    }

    /**
     * @return 动画
     * start baseAnimation
     */
    public BaseAnimation start() {
        _mAnimation.setDuration(_AnimationTime);
        _mAnimation.start();
        return this;
    }

    /**
     * Pause baseAnimation
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public BaseAnimation pause() {
        // ValueAnimator.pause and resume exist only from API 19, so these methods must be called
        // only on such devices.
        _mAnimation.pause();
        return this;
    }

    /**
     * resume baseAnimation
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public BaseAnimation resume() {
        _mAnimation.resume();
        return this;
    }

    /**
     * cancel baseAnimation
     *
     * @return
     */
    public BaseAnimation cancel() {
        _mAnimation.cancel();
        return this;
    }

    /**
     * 动画是否运行中
     *
     * @return 是否运行
     */
    public boolean isRun() {
        return _mAnimation.isRunning();
    }

    protected BaseAnimation.onAnimationEnd _EndEvent;
    protected onAnimationRepeat _RepeatEvent;

    protected Interpolator _Interpolator = new AccelerateDecelerateInterpolator();

    public BaseAnimation setInterpolator(Interpolator t) {
        _Interpolator = t;
        // Also applies the interpolator to the current animator, so CreateAnimation must have run
        // first; later CreateAnimation calls reuse _Interpolator.
        _mAnimation.setInterpolator(_Interpolator);
        return this;
    }

    public Interpolator getInterpolator() {
        return _Interpolator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Called on every frame; it only stores the value and does not touch the view.
        CurrAnimationIndex = animation.getAnimatedValue();
    }

    /**
     * @param animation 动画
     * @Description:动画开始调用
     */
    public void onAnimationStart(Animator animation) {
        if (_StartEvent != null) {
            _StartEvent.onAnimationStart(animation);
        }
    }

    /**
     * @param animation 动画
     * @Description:动画结束调用
     */
    public void onAnimationEnd(Animator animation) {
        // The animator also calls onAnimationEnd after a cancel, so the end listener fires for
        // cancelled animations too.
        if (_EndEvent != null) {
            _EndEvent.onAnimationEnd(animation);
        }
    }

    /**
     * @param animation 动画
     * @Description:动画取消调用
     */
    public void onAnimationCancel(Animator animation) {

    }

    /**
     * @param animation 动画
     * @Description:重复调用时调用
     */
    public void onAnimationRepeat(Animator animation) {
        if (_RepeatEvent != null) {
            _RepeatEvent.onAnimationRepeat(animation);
        }
    }

    /**
     * getRepeatEvent
     *
     * @return
     */
    public onAnimationRepeat getRepeatEvent() {
        return _RepeatEvent;
    }

    /**
     * set Repeat Event
     *
     * @param RepeatEvent
     * @return
     */
    public BaseAnimation setRepeatEvent(onAnimationRepeat RepeatEvent) {
        this._RepeatEvent = RepeatEvent;
        return this;
    }

    /**
     * get end event
     *
     * @return
     */
    public BaseAnimation.onAnimationEnd getEndEvent() {
        return _EndEvent;
    }

    /**
     * set end event
     *
     * @param EndEvent
     * @return
     */
    public BaseAnimation setEndEvent(BaseAnimation.onAnimationEnd EndEvent) {
        this._EndEvent = EndEvent;
        return this;
    }

    /**
     * get start event
     *
     * @return
     */
    public onAnimationStart getStartEvent() {
        return _StartEvent;
    }

    /**
     * set start event
     *
     * @param StartEvent
     * @return
     */
    public BaseAnimation setStartEvent(onAnimationStart StartEvent) {
        this._StartEvent = StartEvent;
        return this;
    }
}
