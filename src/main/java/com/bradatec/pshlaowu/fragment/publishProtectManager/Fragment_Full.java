/*
 * Shows the user's projects of type "5" as a paged, pull-to-refresh list, loaded through request
 * type 1034. The first visible call while online goes through onRefresh. Refresh, load-more,
 * EventUpdate posts, parent messages 264 and 270, and a tap on the empty view all end in send,
 * with a key from the parent through message 298. initMyProject clears rows after a refresh,
 * appends new ones and advances page_now after each full page. A row click always sends the whole
 * row to the parent with message 236.
 */
package com.bradatec.pshlaowu.fragment.publishProtectManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.publicProjectManager.Adapter_ProjectPublicManager;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForPublic;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager.Request_MyProject;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Full extends BaseFragment implements
		AdapterView.OnItemClickListener ,XListView.IXListViewListener,View.OnClickListener
{


	private  List<Entity_MyProgect.MyProject>listInfo=new ArrayList<>();

	@ViewInject(R.id.fragment_labour_info_manager_listview)
	public XListView listView;

	private Adapter_ProjectPublicManager adapter;

	/** 每次获取数据的条数 */
	public int page_size = 5;
	/**当前页 */
	public int page_now = 1;

	/**
	 * Set only after the online check passes, so a first view while offline tries again on the
	 * next visible call.
	 */
	public boolean isFirst=false;
	/**
	 * 获取资源id的接口
	 * @return 对应布局的资源id
	 */
	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_info_manager;
	}

	@Override
	public void bind() {

		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime(TimeUtil.getCurrTime());
		// This fragment handles the empty-list placeholder's clicks; onClick refreshes on
		// R.id.layout_novalues.
		AppUtil.setListViewNoValueView(listView,this);
	}


	@Override
	protected void DataInit() {
		adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo, 2);
		listView.setAdapter(adapter);

	}

	/**
	 * @param savedInstanceState 若Fragment被销毁后再重生,此处是关于Fragment的保存的数据
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy; each EventUpdate received in between reloads
		// from page one.
		EventBus.getDefault().register(this);
	}

	public void onEventMainThread(EventUpdate event) {
		onRefresh();
	}

	/**
	 * 这里要进行销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public String getKey()
	{
		// Returns the parent's search key only when the answer is a String, otherwise null.
		Object Obj = SendPrent(298, null);
		String s = null;
		if (Obj != null && Obj instanceof String)
			s = (String) Obj;
		return s;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		if(isVisibleToUser)
		{
			isLoad=true;
			if(!isFirst)
			{
				if(  UserComm.IsOnLine()){
					isFirst = true;
					// Through onRefresh the first load starts at page 1 with isRefresh true.
					onRefresh();
				}
			}
			else
				adapter.notifyDataSetChanged();
		}
	}

	private void send(String key)
	{
		showAndDismissLoadDialog(true, "");
		// Type "5" goes both to the constructor and to request.type; a blank key is passed
		// unchanged.
		Request_MyProject request = new Request_MyProject(UserComm.userInfo.uid, "5", page_now, page_size, key);
		request.type = "5";
		SendRequest(request);
		if (listView != null)
			listView.setRefreshTime(TimeUtil.getCurrTime());
	}


	@Override
	public Object onEvent(int msgwhat, Object onj) {

		// Messages 264 and 270 reload from page one; every message still reaches the base class.
		switch (msgwhat) {
			case 264:
			case 270:
				onRefresh();

				break;

		}

		return super.onEvent(msgwhat, onj);
	}
	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		// Indicators stop before the request type is checked, so every successful reply ends them.
		stopRefresh();
		showAndDismissLoadDialog(false,"");
		Response_Base response=new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId())
		{

			case 1034:
				if(response.getRequestState())
				{
					Entity_MyProgectForPublic data = response.getMyProgectForPublic();
					initMyProject(data);
				}
				else
				{
					// On a failed state the server message is shown and rows and page_now stay
					// unchanged.
					Toa(response.getErrMsg());

				}
				break;

		}
	}
	public boolean isLoad=false;

	private void stopRefresh() {
		if (listView != null) {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
	}

	/**
	 * 获取数据
	 * @param data
	 */
	private void initMyProject(Entity_MyProgectForPublic data) {
		// Only a reply to onRefresh clears the old rows; a load-more reply is appended.
		if (isRefresh) {
			listInfo.clear();
			adapter.notifyDataSetChanged();
		}
		if (data != null&&data.dataset!= null)
		{
			// With page_size 5, five rows turn load-more on and move page_now from 1 to 2; two
			// rows turn it off and page_now stays.
			if(data.dataset.size()<page_size){
				listView.setPullLoadEnable(false);
			}else {
				listView.setPullLoadEnable(true);
				page_now++;
			}
			listInfo.addAll(data.dataset);
			adapter.notifyDataSetChanged();
		}else{
			// Null data or dataset ends paging without changing page_now.
			listView.setPullLoadEnable(false);
		}
	}


	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		// On a network error the indicators stop and the body is logged; rows stay as they were.
		stopRefresh();
		showAndDismissLoadDialog(false,"");
		MLog.e(Responedata.getDataByString());
	}

	/**
	 * 获取对应fragment的标签
	 * @return 对应fragment的标签
	 */
	@Override
	public String getFragmentTag() {
		return "已招满";
	}

	/**
	 * 是否放在坑位里
	 * @return true为需要
	 */
	@Override
	public boolean getAnnotationSate() {
		return true;
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Bundle bundle = new Bundle();
		bundle.putString("type","5");
		// Adapter position 1 maps to listInfo index 0.
		bundle.putString("project_id",listInfo.get(position-1).id);
		bundle.putString("pic_url",listInfo.get(position-1).pic_url);
		bundle.putSerializable("keyword", listInfo.get(position - 1));
		// bottom_type is 2 when the row's status is null and 3 for any other status; unlike the
		// all tab there is no per-status branch.
		bundle.putInt("bottom_type", listInfo.get(position - 1).status_explain_value == null ? 2 : 3);
		// True only when the row's project_stop equals "1", so a null value gives false.
		bundle.putBoolean("project_stop","1".equals(listInfo.get(position-1).project_stop));//项目禁止状态
		MLog.d("aaaaa","status_explain_value=="+listInfo.get(position-1).status_explain_value);
		SendPrent(236, bundle);
	}


	protected boolean isRefresh = false;
	@Override
	public void onRefresh() {
		isRefresh = true;
		// page_now must be reset before send, because send reads it when building the request.
		page_now = 1;
		send(getKey());
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		// Keeps page_now, which initMyProject already advanced after the last full page.
		send(getKey());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		MLog.d("onActivityResult2");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.layout_novalues:
				onRefresh();
				break;
		}
	}
}
