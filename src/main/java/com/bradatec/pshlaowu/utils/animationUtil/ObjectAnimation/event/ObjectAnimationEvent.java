/*
 * Callback for IObjAnimation: on each update it receives the progress as a whole percentage of the
 * end value, then the end signal, both with the animation's tag.
 */
package com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.event;

import com.bradatec.pshlaowu.utils.animationUtil.ObjectAnimation.IObjAnimation;

public interface ObjectAnimationEvent {

    public void AnimationUpPross(IObjAnimation animation, int ProssPlan, Object Tag);

    public void AnimationEnd(IObjAnimation animation, Object Tag);
}
