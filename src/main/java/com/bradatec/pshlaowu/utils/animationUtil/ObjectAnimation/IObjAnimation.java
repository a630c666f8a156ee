/*
 * Base for value-driven view animations: a subclass builds a ValueAnimator from a start and end
 * object in onCreatAnimation, and applies each animated value to the collected views in
 * onUpAnimation. Every other constructor ends in the full one, which stores the endpoints, tag and
 * event listener and then creates the animator. As an update listener, onAnimationUpdate passes
 * each value to onUpAnimation. When an event listener is set, it also reports a whole-number
 * percentage of the end value and signals the end once that reaches 100. start, stop and
 * setStartTime act on the stored animator and are skipped when it is null.
 */
package com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.event.ObjectAnimationEvent;

import java.util.LinkedList;

/**
 * Object动画工具(ValueAnimator)
 */
public abstract class IObjAnimation implements ValueAnimator.AnimatorUpdateListener {
    //需要动作的View
    protected LinkedList<View> mAnimationView = new LinkedList<>();
    /**
     * Endpoints kept so onUpAnimation receives them with every value; mEndObj is also the divisor
     * for the progress percentage.
     */
    protected Object mStatrtObj;
    protected Object mEndObj;

    public LinkedList<View> getAnimationViews() {
        return mAnimationView;
    }

    /**
     * Opaque value handed back unchanged with every progress and end event, so one listener can
     * tell animations apart.
     */
    protected Object mtag;
    /**
     * Animator returned by onCreatAnimation; it may be null, which start, stop and setStartTime
     * check for.
     */
    private ValueAnimator mAnimation;
    protected ObjectAnimationEvent mEvent;

    public IObjAnimation() {
    }

    public IObjAnimation(Object StatrtObj, Object EndObj) {
        this(StatrtObj, EndObj, new Object[0]);
    }


    public IObjAnimation(Object StatrtObj, Object EndObj, Object tag) {
        this(StatrtObj, EndObj, tag, new Object[0]);
    }

    public IObjAnimation(Object StatrtObj, Object EndObj, Object tag, ObjectAnimationEvent event) {
        this(StatrtObj, EndObj, tag, event, new Object[0]);
    }

    public IObjAnimation(Object StatrtObj, Object EndObj, ObjectAnimationEvent event, Object... data) {
        this(StatrtObj, EndObj, null, event, new Object[0]);
    }

    public IObjAnimation(Object StatrtObj, Object EndObj, Object... data) {
        this(StatrtObj, EndObj, null, null, new Object[0]);
    }

    /**
     * Views are added after the chained constructor returns, so they are not yet in mAnimationView
     * while onCreatAnimation runs.
     */
    public IObjAnimation(Object StatrtObj, Object EndObj, View... views) {
        this(StatrtObj, EndObj);
        AddAnimationView(views);
    }

    public IObjAnimation(Object StatrtObj, Object EndObj, Object tag, ObjectAnimationEvent event, Object... data) {
        mStatrtObj = StatrtObj;
        mEndObj = EndObj;
        mtag = tag;
        mEvent = event;
        // onCreatAnimation runs inside the base constructor, before any subclass field
        // initializers or constructor body, so implementations should depend only on their
        // arguments.
        mAnimation = onCreatAnimation(StatrtObj, EndObj, data);
    }

    /**
     * Appends the views in the given order and keeps duplicates; returning this allows chaining
     * after construction.
     */
    public IObjAnimation AddAnimationView(View... mAnimationView) {
        for (int i = 0; i < mAnimationView.length; i++) {
            this.mAnimationView.add(mAnimationView[i]);
        }
        return this;
    }

    protected abstract ValueAnimator onCreatAnimation(Object startObj, Object endObj, Object... data);

    /**
     * 处理动画
     *
     * @param AnimationViews 需要动作的对象
     * @param AnimationObj   当前动画值
     * @param statrtObj      起始值
     * @param EndObj         结束值
     */
    public abstract void onUpAnimation(LinkedList<View> AnimationViews, Object AnimationObj, Object statrtObj, Object EndObj);

    /**
     * enum of InterpolatorType
     */
    public enum AnimationInterpolatorType {
        AccelerateDecelerateInterpolator,
        AccelerateInterpolator,
        AnticipateInterpolator,
        AnticipateOvershootInterpolator,
        BounceInterpolator,
        CycleInterpolator,
        DecelerateInterpolator,
        LinearInterpolator,
        OvershootInterpolator
    }

    /**
     * Get the animation Interpolator type
     *
     * @return
     */
    public AnimationInterpolatorType getInterpolatorType() {
        return AnimationInterpolatorType.LinearInterpolator;
    }

    /**
     * Builds a new instance on each call from getInterpolatorType; with the default type this is a
     * LinearInterpolator, and overriding getInterpolatorType changes the curve.
     */
    public Interpolator Interpolator() {
        Interpolator iter = null;
        switch (getInterpolatorType()) {
            case AccelerateDecelerateInterpolator:
                iter = new AccelerateDecelerateInterpolator();
                break;
            case AccelerateInterpolator:
                iter = new AccelerateInterpolator();
                break;
            case AnticipateInterpolator:
                iter = new AnticipateInterpolator();
                break;
            case AnticipateOvershootInterpolator:
                iter = new AnticipateOvershootInterpolator();
                break;
            case BounceInterpolator:
                iter = new BounceInterpolator();
                break;
            case CycleInterpolator:
                // no interpolator is created for this type
                break;
            case DecelerateInterpolator:
                iter = new DecelerateInterpolator();
                break;
            case LinearInterpolator:
                iter = new LinearInterpolator();
                break;
            case OvershootInterpolator:
                iter = new OvershootInterpolator();
                break;
        }
        return iter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        onUpAnimation(mAnimationView, value, mStatrtObj, mEndObj);
        if (mEvent != null) {
            // Example: Float values animating toward 2.0f give 1.0f → 50 and 2.0f → 100.
            int prossPlan = getValueProssPlan(value, mEndObj);
            mEvent.AnimationUpPross(getThis(), prossPlan, mtag);
            // The end event is sent on every update whose progress is at least 100, so an
            // interpolator that overshoots the end value can send it more than once.
            if (prossPlan >= 100) {
                mEvent.AnimationEnd(getThis(), mtag);
            }

        }
    }

    /**
     * Returns value / endValue * 100 truncated to int, measured against the end value alone, not
     * the distance from the start; e.g. Integer 30 with end 120 gives 25. A null end, differing
     * boxed types, or a type other than Integer, Double or Float gives 0.
     */
    protected int getValueProssPlan(Object value, Object endValue) {
        int result = 0;
        if (endValue != null) {
            String valueClass = value.getClass().getSimpleName();
            String endValueClass = endValue.getClass().getSimpleName();
            if (valueClass.equals(endValueClass)) {
                switch (valueClass) {
                    case "Integer":
                        int valueTemp1 = (Integer) value;
                        int endTemp1 = (Integer) endValue;
                        // The ints are widened to float before dividing, so integer division does
                        // not cut the ratio to 0.
                        result = (int) ((float) valueTemp1 / (float) endTemp1 * 100f);
                        break;
                    case "Double":
                        double valueTemp2 = (Double) value;
                        double endTemp2 = (Double) endValue;
                        result = (int) (valueTemp2 / endTemp2 * 100d);
                        break;
                    case "Float":
                        float valueTemp3 = (Float) value;
                        float endTemp3 = (Float) endValue;
                        result = (int) (valueTemp3 / endTemp3 * 100f);
                        break;
                }
            }
        }
        return result;
    }

    /**
     * Supplies the instance passed to listeners; overriding it changes which object they receive.
     */
    protected IObjAnimation getThis() {
        return this;
    }

    /**
     * 获得动画对象
     *
     * @return
     */
    public ValueAnimator getAnimator() {
        return mAnimation;
    }

    /**
     * start animation
     *
     * @return
     */
    public IObjAnimation start() {
        if (mAnimation != null) {
            mAnimation.start();
        }
        return this;
    }

    /**
     * Stop ValueAnimator
     *
     * @return
     */
    public IObjAnimation stop() {
        if (mAnimation != null) {
            // cancel stops at the current value rather than jumping to the end value.
            mAnimation.cancel();
        }
        return this;
    }

    /**
     * set Animation time
     *
     * @param time 动画时长,毫秒
     * @return
     */
    public IObjAnimation setStartTime(long time) {
        if (mAnimation != null) {
            mAnimation.setDuration(time);
        }
        return this;
    }
}
