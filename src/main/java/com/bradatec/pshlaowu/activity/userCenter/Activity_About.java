/*
 * Shows the app version and the service phone number, and dials that number when the dial view is
 * clicked. The number is stored as the phone TextView's tag in DataInit so the click handler can
 * read it back. The top bar's message count is refreshed in onResume, and its right button opens
 * the message handling through a new MessageCountUtil on each click.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

public class Activity_About extends BaseActivity implements BaseDialog.ExDialogCallBack, TopBar.onTopBarEvent {

	@ViewInject(R.id.activity_about_topbar)
	public TopBar topBar;
	@ViewInject(R.id.activity_about_version)
	public TextView tex_version;
	@ViewInject(R.id.activity_about_tel)
	public TextView tex_tel;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_about;
	}

	@Override
	protected void DataInit() {
		TopBarUtil.alterMessNum(topBar);
		// The click handler reads this tag back, so the dial action depends on DataInit having
		// run.
		tex_tel.setTag(AppCommInfo.ServerTel);
		tex_tel.setText("联系我们：" + AppCommInfo.ServerTel);
	}

	@Override
	protected void onBind() {
		// Prefixes "V" to the version from AppUtil.getVersion().
		tex_version.setText("爬山虎劳务 V" + AppUtil.getVersion());
		topBar.setTopBarEvent(this);
		TopBarUtil.alterMessNum(topBar);
	}

	public static void open(Context mContext) {
		if (mContext != null) {
			Intent intent = new Intent(mContext, Activity_About.class);
			if (mContext instanceof Activity) {
				ActivityUtil.setActivityAnimation(((Activity) mContext), AnimationUtil.MyAnimationType.Breathe);
			}
			mContext.startActivity(intent);
		}
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public void OnExitClick(BaseDialog dialog, View view) {
	}

	@Override
	public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
		// Shows the clicked button's text as a toast, so the view must be a TextView, then closes
		// the dialog.
		Toa(((TextView) view).getText().toString());
		dialog.dismiss();
	}

	@ClickEvent(value = { 2131230782, 2131230785 })
	public void click(View view) {
		// Only activity_about_dialTell acts; other ids fall through the switch.
		switch (view.getId()) {
		case R.id.activity_about_dialTell:
			AppUtil.CallTell(this, tex_tel.getTag().toString(), true);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
	}

	@Override
	public void onLeftCLick(View v) {
		this.finish();
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		// A fresh MessageCountUtil is built per click rather than kept in a field.
		new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key and finishes, the same as the left top bar button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onLeftCLick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}
}
