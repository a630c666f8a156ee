/*
 * Hosts one of two fragment flows in a single container, chosen by the "isAd" extra (default
 * true): an ad flow (company ad, then choose place) or a training sign-up flow (apply, then
 * company approval). Child fragments talk to the activity through onChildFragmentEvent: event 323
 * pushes a fragment by name and event 242 sets the title. The title decides the top bar: the two
 * home titles show back and messages, any other title shows a "保存" button. A right tap with that
 * text sends event 312 down the fragment stack, otherwise it opens messages.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.fragment.approve.projectApprove.Fragment_ChooseAdPlace;
import com.bradatec.pshlaowu.fragment.approve.projectApprove.Fragment_ProjectApplyApprove;
import com.bradatec.pshlaowu.fragment.approve.projectApprove.Fragment_ProjectCompanyAd;
import com.bradatec.pshlaowu.fragment.approve.projectApprove.Fragment_ProjectCompanyApprove;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

/** 培训报名 / 广告联系界面 */
public class Activity_Approve_Project extends BaseFragmentActivity implements TopBar.onTopBarEvent {
	/*******************************Data IN it*****************************************/

	@ViewInject(R.id.projectApprove_topBar)
	public TopBar projectApprove_topBar;

	/**
	 * Read from the "skillData" extra; the same extras bundle is passed on to the sign-up
	 * fragment.
	 */
	protected Entity_ApproveSkill entity_approveSkill;// 审批事项数据	

	protected MessageCountUtil messageUtil;
	/**
	 * With no extras it stays true, so the ad fragments load but the layout's title is kept.
	 */
	protected boolean isAd=true;
	/*******************************集成方法 *****************************************/
	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_project_approve;
	}

	@Override
	protected void DataInit() {
		Bundle bundle=getIntent().getExtras();
		if (bundle!=null) {
			entity_approveSkill=(Entity_ApproveSkill) bundle.getSerializable("skillData");
			isAd=bundle.getBoolean("isAd",true);// 判断是否为广告
			if (!isAd) {
				projectApprove_topBar.setTex_title("培训报名");
			} else {
				projectApprove_topBar.setTex_title("广告联系");
			}
		}
		// Must come after isAd is read, since it picks the fragment set.
		initFragment();
		messageUtil=new MessageCountUtil(this,projectApprove_topBar);
		TopBarUtil.alterMessNum(projectApprove_topBar);//消息展示
	}

	@Override
	public void onLeftCLick(View v) {
		AutoQuitStack(true);
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		String rightTxt=projectApprove_topBar.getRight_tex();
		if (!JudgeUtil.isNull(rightTxt)) {
			// Non-empty right text means a sub-page with "保存" is showing, so the save is handed to
			// the fragments as event 312.
			SendDataByTopStack(312,null);
		} else {
			messageUtil.OnTopBarRightClick(v);
		}
	}

	@Override
	protected void onBind() {
		projectApprove_topBar.setTopBarEvent(this);
	}

	/************************* fragment -adFragment***************************************/
	protected void initFragment() {
		int contentId=R.id.frameLayout;
		FragmentTransaction ftr = getFM().beginTransaction();
		if (!isAd) {
			Fragment_ProjectApplyApprove fragmentProjectApplyApprove=new Fragment_ProjectApplyApprove();
			fragmentProjectApplyApprove.setArguments(getIntent().getExtras());
			// The first fragment added is passed true and the second false, so the first one is
			// the one shown at start.
			AddFragment(ftr, contentId,fragmentProjectApplyApprove , true);
			AddFragment(ftr, contentId, new Fragment_ProjectCompanyApprove(), false);
		} else {
			AddFragment(ftr, contentId, new Fragment_ProjectCompanyAd(), true);
			AddFragment(ftr, contentId, new Fragment_ChooseAdPlace(), false);
		}
		ftr.commit();
	}

	/*******************************Event Listener  *****************************************/
	@Override
	public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
		switch (eventcode) {
		case 323:// 切换fragment
			if (data!=null) {
				// data is the name PushFragmentStack uses to find the fragment to show.
				PushFragmentStack((String) data);
			}
			break;
		case 242:// 修改标题
			if (data!=null) {
				alertTitleType(data);
			}
			break;
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {//返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed through AutoQuitStack(true) like the top-bar back button, so it
			// leaves the fragment stack before closing the activity.
			onLeftCLick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*************************************************************************/

	private void alertTitleType(Object data) {
		if (data!=null) {
			String title=(String) data;
			projectApprove_topBar.setTex_title(title);
			// startsWith also matches longer titles beginning with either home title; clearing the
			// right text makes onRigthCLick open messages again.
			if (title.startsWith("培训报名")||title.startsWith("广告联系")) {// 首页标题，不显示保存按钮
				projectApprove_topBar.setLeftMode(1);
				projectApprove_topBar.setRightMode(0);
				projectApprove_topBar.setRight_tex("");
			} else {
				projectApprove_topBar.setLeftMode(0);
				projectApprove_topBar.setRightMode(1);
				projectApprove_topBar.setRight_texColor(Color.parseColor("#ffffff"));
				projectApprove_topBar.setLeftColor(Color.parseColor("#ffffff"));
				projectApprove_topBar.setRight_tex("保存  ");
			}
		}
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		TopBarUtil.getInstence().sendMessageCount(this,projectApprove_topBar,null);//刷新消息数据。
	}
	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}
}
