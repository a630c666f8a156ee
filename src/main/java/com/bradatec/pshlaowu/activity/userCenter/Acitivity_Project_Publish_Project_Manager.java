/*
 * Shows a tabbed ViewPager of five project list fragments with a keyword search box and a button
 * for publishing a new project. list_fragment holds the pages in a fixed order that getFragmentTag
 * and onActivityResult index into. The edit/publish activity is opened for a result, either empty
 * with start_type 0 from the right button or with a fragment's Bundle through code 280, and a
 * RESULT_OK reply makes the loaded lists reload with code 270. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, receiving layout events and page-switch
 * requests in between.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.eventbus.EventLayoutMannger;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.publishProtectManager.Fragment_All;
import com.bradatec.pshlaowu.fragment.publishProtectManager.Fragment_Drafts;
import com.bradatec.pshlaowu.fragment.publishProtectManager.Fragment_Full;
import com.bradatec.pshlaowu.fragment.publishProtectManager.Fragment_Not_Pass;
import com.bradatec.pshlaowu.fragment.publishProtectManager.Fragment_Published;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Acitivity_Project_Publish_Project_Manager extends BaseFragmentActivity implements TopBar.onTopBarEvent, TextView.OnEditorActionListener {

	/**
	 * Does nothing for a null context, and sets the transition animation only when the context is
	 * an Activity.
	 */
	public static void open(Context mContext) {
		if (mContext != null) {
			Intent intent = new Intent(mContext, Acitivity_Project_Publish_Project_Manager.class);
			if (mContext instanceof Activity) {
				ActivityUtil.setActivityAnimation(((Activity) mContext), AnimationUtil.MyAnimationType.Breathe);
			}
			mContext.startActivity(intent);
		}
	}

	@ViewInject(R.id.activity_publish_protect_manager_topBar)
	public TopBar activity_publish_protect_manager_topBar;
	@ViewInject(R.id.activity_publish_protect_manager_tab)
	public TabLayout activity_publish_protect_manager_tab;
	@ViewInject(R.id.activity_publish_protect_manager_viewpager)
	public ViewPager activity_publish_protect_manager_viewpager;
	@ViewInject(R.id.findproject_search_edittext)
	public EditText keyWordsEdit;

	public Adpter_MyFragmentPager adpter_myFragmentPager;
	public List<BaseFragment> list_fragment;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_project_publish_project_manager;
	}

	@Override
	protected void findView() {
		Drawable rigthDraable = getResources().getDrawable(R.mipmap.ic_publish_croci);
		int padding = DisplayUtil.dip2px(this, 5.0f);
		activity_publish_protect_manager_topBar.setRightTex_LeftDrwable(rigthDraable, null, null, padding);
	}

	@Override
	protected void DataInit() {
		// Order matters: pager positions index this list, and onActivityResult casts positions 1,
		// 2 and 3 to the drafts, published and not-pass types, so reordering would throw
		// ClassCastException there.
		list_fragment = new ArrayList<BaseFragment>();
		list_fragment.add(new Fragment_All());
		list_fragment.add(new Fragment_Drafts());
		list_fragment.add(new Fragment_Published());
		list_fragment.add(new Fragment_Not_Pass());
		list_fragment.add(new Fragment_Full());

		for (int i = 0; i < list_fragment.size(); i++) {
			AddFragment(list_fragment.get(i));
		}
		adpter_myFragmentPager = new Adpter_MyFragmentPager(this.getFM(), list_fragment);
		keyWordsEdit.setOnEditorActionListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy so the bus holds no reference after the activity
		// dies.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onBind() {
		activity_publish_protect_manager_topBar.setTopBarEvent(this);
		activity_publish_protect_manager_viewpager.setAdapter(adpter_myFragmentPager);
		activity_publish_protect_manager_tab.setupWithViewPager(activity_publish_protect_manager_viewpager);
		// Keeps one page on each side of the current one alive, so a nearby page is not recreated
		// when swiping back.
		activity_publish_protect_manager_viewpager.setOffscreenPageLimit(1);
		AppUtil.TabSetCurr(activity_publish_protect_manager_tab, 0);
	}

	/**
	 * 收到布局更新事件，通知栈顶fragment
	 * 
	 * @param event
	 */
	public void onEventMainThread(EventLayoutMannger event) {
		// Forwards the layout change to the top fragment as code 264 with no data.
		SendDataByTopStack(264, null);
	}

	public void onEventMainThread(EventUpdate event) {
		// Other payload types are ignored; an Integer is used directly as the page index.
		if (event.getData() != null && event.getData() instanceof Integer)
			activity_publish_protect_manager_viewpager.setCurrentItem((Integer) (event.getData()));
	}

	@Override
	public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
		Object Resultdata = null;
		String GoActivityStr;
		switch (eventcode) {
		// 去评论界面
		case 235:
			jumpIndustryInformationPage("发表评论", null);
			break;

		case 298:
			// Returns the search text as typed, untrimmed, unlike the trimmed keyword sent from
			// onEditorAction.
			Resultdata = keyWordsEdit.getText().toString();
			break;
		case 280:// 跳转到工程编辑
			if (data != null) {
				GoActivityStr = "编辑工程";
				// The data must be a Bundle; another type would fail the cast.
				jumpIndustryInformationPageForResult(GoActivityStr, (Bundle) data);
			}
			break;
		case 236: /* 跳转到详情 */
			if (data != null) {
				GoActivityStr = "Activity_Labour_Detail";
				jumpIndustryInformationPageForResult(GoActivityStr, (Bundle) data);
			}
			break;
		default:
			break;
		}
		return Resultdata;
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes but does not consume the key, so super still handles the back press.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLeftCLick(View v) {
		this.finish();
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		Bundle bunder = new Bundle();
		// start_type 0 makes the edit activity's initFragment take the publish branch; request
		// code 30000.
		bunder.putInt("start_type", 0);
		ActivityUtil.StatrtActivityforResult(this, "编辑工程", bunder, AnimationUtil.MyAnimationType.Breathe, false, 30000);
	}

	private void jumpIndustryInformationPage(String GoActivityStr, Bundle data) {
		AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
		ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
	}

	/**
	 * 带返回结果的跳转
	 * 
	 * @param GoActivityStr
	 * @param data
	 */
	private void jumpIndustryInformationPageForResult(String GoActivityStr, Bundle data) {
		AnimationUtil.MyAnimationType myanimat = AnimationUtil.MyAnimationType.Breathe;
		// Uses request code 10000; results are handled in onActivityResult, which goes by result
		// code, not request code.
		ActivityUtil.StatrtActivityforResult(this, GoActivityStr, data, myanimat, false, 10000);
	}

	/**
	 * 获取 到工程 详细 数据 code
	 * 
	 * @param data_type
	 * @return
	 */
	private int getDetailCode(String data_type) {
		// Maps "1" to 231, "2" to 234, "3" to 232, "4" to 233 and "5" to 230; for example "3"
		// returns 232, and any other string leaves -1.
		int code = -1;
		if ("1".equals(data_type)) {
			code = 231;
		} else if (data_type.equals("2")) {
			code = 234;
		} else if (data_type.equals("3")) {
			code = 232;
		} else if (data_type.equals("4")) {
			code = 233;
		} else if (data_type.equals("5")) {
			code = 230;
		}
		return code;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		MLog.d("actionId==" + actionId);
		// Both the search action and IME_ACTION_NONE hide the keyboard and send the trimmed
		// keyword as code 264 to the fragment of the current page.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE) {
			AppUtil.hideSofeInputMethod(this, (EditText) v);
			String keyword = v.getText().toString().trim();

			SendDataByTag(getFragmentTag(), 264, keyword);
			MLog.d("getFragmentTag()==" + getFragmentTag());
		}
		// Always true, so every editor action is consumed.
		return true;
	}

	public String getFragmentTag() {
		// For example on page 1 this returns the drafts fragment's tag.
		return list_fragment.get(activity_publish_protect_manager_viewpager.getCurrentItem()).getFragmentTag();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			SendDataByTag("全部", 270, null);
			// "全部" always reloads; the other three lists reload only if their isLoad flag is set.
			if (((Fragment_Not_Pass) list_fragment.get(3)).isLoad) {
				SendDataByTag("未通过", 270, null);

			}
			if (((Fragment_Published) list_fragment.get(2)).isLoad) {
				SendDataByTag("发布中", 270, null);
			}

			if (((Fragment_Drafts) list_fragment.get(1)).isLoad) {
				SendDataByTag("草稿箱", 270, null);
			}

			break;
		case 12000:
			// Result code 12000 reloads only the "全部" list.
			SendDataByTag("全部", 270, null);
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}

}
