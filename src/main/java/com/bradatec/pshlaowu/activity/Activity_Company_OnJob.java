/*
 * Shows a list of DemandInfo items passed in as JSON and, for any type other than 0, lets a tap
 * open the labour detail screen of that item's target user. open serializes the list with Gson
 * into the "date" extra, together with the title and type. DataInit parses that extra back into
 * list using the same yyyy-MM-dd date format. Type 0 gets an adapter with no tag or listener. Any
 * other type tags the adapter with the type and registers this activity, and onItemClick reads
 * that tag back to choose the detail type.
 */
package com.bradatec.pshlaowu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Class_OnJob2;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.CustomExpandableListView;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.List;

public class Activity_Company_OnJob extends BaseActivity implements TopBar.onTopBarEvent,
        Adapter_Class_OnJob2.OnShortItemClickListener {
	@ViewInject(R.id.topBar)
	public TopBar topBar;

	@ViewInject(R.id.listView)
	public CustomExpandableListView listView;
	private List<Entity_LabourDetail.DemandInfo> list;

	private Adapter_Class_OnJob2 adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_layout_company_onjob;
	}

	/**
	 * A null list puts no "date" extra, so DataInit leaves list null and sets no adapter.
	 */
	public static void open(Activity context, List<Entity_LabourDetail.DemandInfo> list, String title, int type) {
		Intent intent = new Intent(context, Activity_Company_OnJob.class);
		GsonBuilder gsonb = new GsonBuilder();
		// This format must match the one in DataInit, or the date fields will not parse back.
		gsonb.setDateFormat("yyyy-MM-dd");
		Gson gson = gsonb.create();
		if (list != null) {
			String date = gson.toJson(list);
			intent.putExtra("date", date);
		}
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		// The transition animation is set before startActivity so it applies to this launch.
		ActivityUtil.setActivityAnimation(context, AnimationUtil.MyAnimationType.Breathe);
		context.startActivity(intent);
	}

	@Override
	protected void DataInit() {
		TopBarUtil.alterMessNum(topBar);
		topBar.setTopBarEvent(this);
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("yyyy-MM-dd");
		Gson gson = gsonb.create();
		String data = getIntent().getStringExtra("date");
		String title = getIntent().getStringExtra("title");
		// A missing type extra falls back to 0, which gives the plain adapter.
		int type = getIntent().getIntExtra("type", 0);
		if (data != null) {
			list = gson.fromJson(data, new TypeToken<List<Entity_LabourDetail.DemandInfo>>() {
			}.getType());
			if (list != null) {
				if (type == 0) {
					listView.setAdapter(new Adapter_Class_OnJob2(list, this));
				} else {
					adapter = new Adapter_Class_OnJob2(list, this);
					listView.setAdapter(adapter);
					// The type is stored as an Integer tag, which onItemClick casts and unboxes.
					adapter.setTag(type);
					adapter.setOnShortItemClickListener(this);

				}
			}
		}
		topBar.setTex_title(title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen directly and returns true, so super never sees that
		// event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLeftCLick(View v) {
		finish();
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
	}

	@Override
	public void onItemClick(Adapter_Class_OnJob2 adapter, int groupPosition) {
		// groupPosition indexes the list parsed in DataInit; a null uid or "-1" means there is no
		// user to open.
		String uid = list.get(groupPosition).getTo_uid();
		if (uid == null || "-1".equals(uid)) {
			return;
		}
		Bundle bundle = new Bundle();
		// Tag 1 maps to type "3" and tag 2 to "4"; any other tag sends no type key. For example, a
		// screen opened with type 2 opens the detail screen with type "4".
		switch ((Integer) adapter.getTag()) {
		case 1:
			bundle.putString("type", "3");
			break;

		case 2:
			bundle.putString("type", "4");
			break;
		default:
			break;
		}
		bundle.putString("labour_id", uid);
		ActivityUtil.StatrtActivity(this, "Activity_Labour_Detail", bundle, AnimationUtil.MyAnimationType.Breathe, false);
	}
}
