/*
 * Expands and collapses a view by animating its layout height between 0 and wH[1], using the int
 * animator _mAnimation from BaseAnimation. show and hide set the animator's start and end values
 * and restart it, r toggles between them, and r2 plays one forward-and-back pass. Each frame
 * writes the animated value into the view's height and relays out a MyListView grandparent. When a
 * run ends, visibility is set from isShow.
 */
package com.bradatec.pshlaowu.utils.animationUtil;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.utils.animationUtil.base.BaseAnimation;
import com.bradatec.pshlaowu.view.MyListView;

public class HightAnimation extends BaseAnimation {

	/**
	 * isShow holds the target state: show and hide flip it before the animation runs.
	 */
	protected boolean isShow = false;
	protected boolean ppState = false;
	protected boolean isR2=false;

	public HightAnimation(View AnimationView) {
		super(AnimationView);

	}

	public HightAnimation setVisbile(boolean state) {
		getView().setVisibility(state ? View.VISIBLE : View.GONE);
		return this;
	}

	@Override
	protected void animationInit() {
		// The view starts hidden, and the animator is prepared for an expand from 0 to wH[1].
		getView().setVisibility(View.GONE);
		CreateAnimation(0, wH[1]);
	}

	public synchronized void show() {
		isShow=true;
		// The view is made visible first so the growth can be seen; hide leaves it visible and
		// relies on onAnimationEnd to set GONE.
		if (getView().getVisibility() == View.GONE)
			getView().setVisibility(View.VISIBLE);
		if (isRun()) {
			cancel();
			// A run in progress is cancelled, and the new run starts from CurrAnimationIndex
			// instead of an end value.
			_mAnimation.setIntValues((Integer) CurrAnimationIndex, wH[1]);
		} else {
			_mAnimation.setIntValues(0, wH[1]);
		}
		start();
	}

	public synchronized void hide() {
		isShow=false;
		if (isRun()) {
			cancel();
			_mAnimation.setIntValues((Integer) CurrAnimationIndex, 0);
		} else {
			_mAnimation.setIntValues(wH[1], 0);
		}
		start();
	}

	public HightAnimation r() {
		if (isShow) {
			hide();
		}
		else {
			show();
		}
		return this;
	}
	
	public HightAnimation r2() {
		isR2=true;
		_mAnimation.setRepeatCount(1);
		_mAnimation.setRepeatMode(ValueAnimator.REVERSE);
		r();
		// r() already flipped isShow, and flipping it back restores the old value to match the
		// reversed end. Starting hidden: show animates 0 to wH[1] and back to 0, isShow returns to
		// false, and the view ends GONE.
		isShow=!isShow;
		return this;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		getView().setVisibility(isShow?View.VISIBLE:View.GONE);
		if (isR2) {
			isR2=false;
			// The repeat settings from r2 are reset so later show or hide runs play only once.
			_mAnimation.setRepeatCount(0);
			_mAnimation.setRepeatMode(ValueAnimator.RESTART);
		}
		if (getView() instanceof MyListView) {
			((MyListView) getView()).IsMyListView=true;
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		super.onAnimationUpdate(animation);

		if (getView() instanceof MyListView) {
			((MyListView) getView()).IsMyListView=false;
		}
		
		ViewGroup.LayoutParams lp = getView().getLayoutParams();
		if (lp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) lp).weight = 0;
		}
		lp.height = (Integer) animation.getAnimatedValue();
		getView().setLayoutParams(lp);
		ViewParent temp = getView().getParent().getParent();
		if (temp != null && temp instanceof MyListView) {
			// ppState was read when the animation started; if it is set, the grandparent's flag is
			// cleared on every frame.
			if (ppState)
				((MyListView) temp).setMyListView(false);
			((MyListView) temp).requestLayout();
			((MyListView) temp).postInvalidate();
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		ViewParent temp = getView().getParent().getParent();
		if (temp != null && temp instanceof MyListView) {
			ppState = ((MyListView) temp).isMyListView();
		}
	}

}
