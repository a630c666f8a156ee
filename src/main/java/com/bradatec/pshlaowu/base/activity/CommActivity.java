/*
 * Base for screens with a top bar: it turns on annotation injection so topBar is filled, connects
 * the bar's message count and click callbacks in DataInit, and optionally registers with the
 * default EventBus. The back key and the bar's left button both finish the activity.
 */
package com.bradatec.pshlaowu.base.activity;

import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.BaseActvityForUpload;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

/**
 * @ClassName: CommActivity
 */
public abstract class CommActivity extends BaseActvityForUpload implements TopBar.onTopBarEvent {

	@ViewInject(R.id.topBar)
	public TopBar topBar;


	@Override
	public boolean getAnnotationSate() {
		return true;
	}


	@Override
	protected void DataInit() {

		if (topBar != null) {
			TopBarUtil.alterMessNum(topBar);	//消息中心

			topBar.setTopBarEvent(this);
		}

		// getIsRegisterEvent must return the same value here and in onDestroy, or registration and
		// unregistration will not pair.
		if (getIsRegisterEvent()) {
			EventBus.getDefault().register(this);
		}

	}

	/**
	 * @return 获取注册 EventBus 状态
	 */
	public boolean getIsRegisterEvent() {
		return false;
	}

	@Override
	public int getBottomKeyLayoutId() {
		// Points the base class's navigation-bar padding at this id in the layout.
		return R.id.Activity_bottomKeyBroad;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back finishes at once, bypassing the fragment-first and double-back handling in the base
		// onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	////////////////////////////////TopBar回调事件//////////////////////////////////////////
	@Override
	public void onLeftCLick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (getIsRegisterEvent()) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		if (topBar != null) {
			// A new helper per click, built around the current top bar.
			MessageCountUtil messCount = new MessageCountUtil(CommActivity.this, topBar);
			messCount.OnTopBarRightClick(v);
		}
	}
}
