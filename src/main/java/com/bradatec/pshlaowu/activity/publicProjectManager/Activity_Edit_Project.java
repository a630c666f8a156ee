/*
 * Hosts the project edit and publish screens as fragments in one container, switching between them
 * with a named fragment stack. initFragment reads the start extras, adds either the edit or the
 * publish fragment plus every helper fragment in one transaction, and pushes "编辑工程" when
 * start_type is 1. Child fragments talk to the activity only through onChildFragmentEvent integer
 * codes, which push stack entries, forward data by tag and retitle the top bar. After a case that
 * breaks rather than returns, setTopType switches the top bar's right button between the "确定" text
 * mode and the message icon mode that onRigthCLick reacts to.
 */
package com.bradatec.pshlaowu.activity.publicProjectManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.BaseFragmentActvityForUpload;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_AddWorkeType;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_Add_Labour_Type;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_ChooseAddress;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_Edit_Project;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_Edit_Project_Two;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_Publish_Project;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_Select_Price;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_Select_Unit;
import com.bradatec.pshlaowu.fragment.editProject.Fragment_WorkTypeDemand;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_ChooseTimer;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

/**
 * 发布工程和编辑工程
 * 
 * 页面
 * 
 */
public class Activity_Edit_Project extends BaseFragmentActvityForUpload implements TopBar.onTopBarEvent {

	@ViewInject(R.id.edit_project_topbar)
	public TopBar edit_project_topbar;

	protected MessageCountUtil messageUtil;
	/**
	 * Defaults to 1, so with no extras at all the edit fragment is shown and pushed.
	 */
	protected int start_type = 1;

	/**
	 * Read from the "alterButtomText" extra and returned to fragments that ask with code 333.
	 */
	private boolean isAlterButtomText;
	/**
	 * 是否显示删除按钮
	 */
	private boolean isShowDel = false;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_editproject;
	}

	@Override
	protected void onBind() {
		initFragment();
		edit_project_topbar.setTopBarEvent(this);
		TopBarUtil.alterMessNum(edit_project_topbar); //设置顶栏消息数
		// Kept for the activity's lifetime because onRigthCLick uses it whenever the right button
		// is in mode 0.
		messageUtil = new MessageCountUtil(this, edit_project_topbar);
	}

	@Override
	public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
		// Stays null for most codes, so the setTopType call after the switch resets the right
		// button to icon mode.
		String title = null;
		Object returnData = null;
		switch (eventcode) {
		case 269:
			PushFragmentStack("编辑工程2");
			SendDataByTag("编辑工程2", 269, data);
			break;
		case 249:
			PushFragmentStack("选择周期");
			// Returns early, so setTopType is skipped and the right button keeps its current mode.
			return null;
		case 243:
			PushFragmentStack("编辑工程2");
			SendDataByTag("编辑工程2", 243, data);
			break;

		case 270:
			// The project manager activity treats RESULT_OK by sending code 270 to its loaded list
			// fragments so they reload.
			setResult(RESULT_OK);
			finish();
			break;
		case 240: // 点击了fragment 后退
			AutoQuitStack(false);
			break;
		case 242: // 设置top bat 标题
			title = (String) data;
			if (title != null) {
				edit_project_topbar.setTex_title(title);
			}
			break;
		case 314:
			return edit_project_topbar;
		case 245:
			// The same data goes to three fragments under different codes: 1 to the publish
			// fragment, 2 to the edit fragment and 245 to the address fragment.
			SendDataByTag("发布工程", 1, data);
			SendDataByTag("编辑工程", 2, data);
			SendDataByTag("我的地址", 245, data);
			break;
		case 263: // 添加工种
			PushFragmentStack("Fragment_Add_Labour_Type");
			// With data the labour type fragment gets code 10 and the data; without it, code 11
			// and null.
			if (data != null)
				SendDataByTag("Fragment_Add_Labour_Type", 10, data);
			else
				SendDataByTag("Fragment_Add_Labour_Type", 11, null);
			break;
		case 264:// 保存编辑信息
			SendDataByTag("发布工程", 101, data);
			SendDataByTag("编辑工程", 101, data);
			break;
		case 266: // 地址选择
			PushFragmentStack("我的地址");
			break;
		case 246:
			edit_project_topbar.setTex_title("编辑工程");
			title = "编辑工程";
			break;
		case 248:
			edit_project_topbar.setTex_title("发布工程");
			title = "发布工程";
			break;

		case 315: // 获取当前窗口
			return this;
		case 333:// 获取是否显示底部按钮文字
			return isAlterButtomText;
		case 247:
			// Unlike code 242 this sets the title without a null check.
			title = (String) data;
			edit_project_topbar.setTex_title(title);
			break;
		case 353:
			return isShowDel;
		case 300:// 跳转到施工价格
			PushFragmentStack("施工价格");
			break;
		case 299:// 跳转到选择单位
			PushFragmentStack("选择单位");
			break;
		}
		// For example code 242 with data "添加工种" turns the right button into orange "确定" text,
		// while code 246 sets mode 0.
		setTopType(title);
		return returnData;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posted on every destroy; the manager activity's onEventMainThread(EventUpdate) moves its
		// pager only when the event carries an Integer.
		EventBus.getDefault().post(new EventUpdate());
	}

	/**
	 * 选择地址、添加工种页面时右侧显示“确定”文字按钮，其他页面恢复为图标模式
	 */
	private void setTopType(String title) {
		if (title != null && (title.equals("选择地址") || title.equals("添加工种"))) {
			edit_project_topbar.setRightMode(1);
			edit_project_topbar.setRight_tex("确定");
			edit_project_topbar.setRight_texColor(getResources().getColor(R.color.color_in_botton_orange));
			edit_project_topbar.setRightButtonTexSize(DisplayUtil.sp2px(this, 17.0F));
		} else if (edit_project_topbar.getRightMode() != 0) {
			edit_project_topbar.setRightMode(0);
		}
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Only request 100 with non-null data is forwarded, to the top fragment as code 239; the
		// result code is not checked.
		case 100: // 把返回结果传递到栈顶fragment
			if (data != null) {
				SendDataByTopStack(239, data);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initFragment() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getInt returns 0 when the key is missing, so extras without "start_type"
			// select the publish branch.
			start_type = bundle.getInt("start_type");
			isAlterButtomText = bundle.getBoolean("alterButtomText");
		}
		// False when there are no extras or the key is missing.
		isShowDel = bundle != null && bundle.getBoolean("isShowDel");
		FragmentTransaction ftr = getFM().beginTransaction();
		int contentId = R.id.edit_project_container;
		if (start_type == 1)
			AddFragment(ftr, contentId, new Fragment_Edit_Project(), false);
		else {
			AddFragment(ftr, contentId, new Fragment_Publish_Project(), true);
			edit_project_topbar.setTex_title("发布工程");
		}
		// Every helper fragment is added in the same transaction whatever the start type.
		AddFragment(ftr, contentId, new Fragment_Edit_Project_Two(), false);
		AddFragment(ftr, contentId, new Fragment_Add_Labour_Type(), false);
		AddFragment(ftr, contentId, new Fragment_ChooseAddress(), false);
		AddFragment(ftr, contentId, new Fragment_Select_Price(), false);
		AddFragment(ftr, contentId, new Fragment_Select_Unit(), false);
		AddFragment(ftr, contentId, new Fragment_ChooseTimer(), false);
		AddFragment(ftr, contentId, new Fragment_WorkTypeDemand(), false);
		AddFragment(ftr, contentId, new Fragment_AddWorkeType(), false);
		AddFragment(ftr, contentId, new Fragment_CommChoose(), false);
		ftr.commit();
		// Pushed after commit; in publish mode nothing is pushed here.
		if (start_type == 1) PushFragmentStack("编辑工程");
	}

	@Override
	protected void onResume() {
		super.onResume();
		TopBarUtil.getInstence().sendMessageCount(this, edit_project_topbar, null);
	}

	@Override
	public void onLeftCLick(View v) {
		AutoQuitStack(true);
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		switch (edit_project_topbar.getRightMode()) {
		case 1:
			// Mode 1 is the "确定" text mode, so the confirm goes to whichever fragment is on top as
			// code 312.
			SendDataByTopStack(312, null);
			break;
		case 0:
			messageUtil.OnTopBarRightClick(v);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so it goes through the fragment stack like the top bar's left
		// button.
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
