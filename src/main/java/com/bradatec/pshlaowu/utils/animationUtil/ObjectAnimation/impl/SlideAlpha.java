/*
 * Float animation whose animator runs from the start value to the end value; its onUpAnimation
 * applies nothing to the views.
 */
package com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.impl;

import android.animation.ValueAnimator;
import android.view.View;

import com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.IObjAnimation;

import java.util.LinkedList;

public class SlideAlpha extends IObjAnimation {

    @Override
    public void onUpAnimation(LinkedList<View> AnimationViews, Object AnimationObj, Object statrtObj, Object EndObj) {

    }

    @Override
    protected ValueAnimator onCreatAnimation(Object StartObj, Object EndStartObj, Object... data) {
        ValueAnimator result = null;
        // Both endpoints must be Float objects; another type fails the cast with
        // ClassCastException, and null fails with NullPointerException.
        result = ValueAnimator.ofFloat(((Float) StartObj).floatValue(), ((Float) EndStartObj).floatValue());
        return result;
    }
}
