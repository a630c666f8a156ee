/*
 * Exposes SlideAlpha's class as a static constant for code that selects animations by class.
 */
package com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.info;

import com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.impl.SlideAlpha;

public class ObjectAnimationInfo {

    public static Class Animation_SlideAlpha = SlideAlpha.class;
}
