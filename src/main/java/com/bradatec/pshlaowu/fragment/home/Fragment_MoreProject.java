/*
 * Android fragment that shows a paged list of project companies and lets the user filter and sort
 * it. When the fragment first reaches the top of the stack it requests both the first page and the
 * filter options. The filter options build a qualification popup and a region popup. Every sort or
 * filter action writes into the single shared request object, resets page_now to 1 and sends the
 * request again. List responses replace the rows when page_now is 1 and append them otherwise.
 * Pull-to-load takes the next page number from GcXRefreshViewUtil's page info.
 */
package com.bradatec.pshlaowu.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.home.Adapter_HomeProject;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.home.Entity_CompanyMore;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectGetVersion2;
import com.bradatec.pshlaowu.mRequest.home.Request_IndexCompanyList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.home.Response_IndexCompanyList;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_WorkAera;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_type;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowListener;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MoreProject extends BaseFragment 
		implements OnRefreshViewLintener,PopWindowListener,Popwindow_findlabour_type.exSpinnerEvent,Popwindow_findlabour_WorkAera.OnRegionSelectListener,OnRItemClick{
	@ViewInject(R.id.xrefreshview)
	public XRefreshView xrefreshview;
	@ViewInject(R.id.recyclerview)
	public RecyclerView recyclerview;
	
	/** 筛选 **/
	@ViewInject(R.id.ll_ZZ)
	public LinearLayout ll_ZZ;
	/**
	 * Stays null until the filter-options response arrives, so taps on ll_ZZ do nothing before
	 * then.
	 */
	private Popwindow_findlabour_type popWinZZ;
	@ViewInject(R.id.fragment_findproject_reputation)
	public LinearLayout fragment_findproject_reputation;
	private Popwindow_findlabour_WorkAera popWorkAera;
	
	/**
	 * Wraps xrefreshview; it holds the last page info and calls back onRefreshLoad for
	 * pull-to-load.
	 */
	private GcXRefreshViewUtil gcDBRecycleUtil;
	// adapter
	private Adapter_HomeProject adapter;
	/**
	 * Rows shown by the adapter; created once in bind and then cleared or appended in place, never
	 * reassigned.
	 */
	private List<Entity_IndexList.ProjectMember> list;
	
	/**
	 * Page sent with the next list request; a value of 1 tells initData to clear the existing rows
	 * first.
	 */
	private int page_now = 1;
	/**
	 * Makes onTopStack load data only the first time the fragment is shown.
	 */
	private boolean isFirstStart = true;
	
	// 排序
	private boolean isPingjia = false;@ViewInject(R.id.rb_left)
	public RadioButton rb_left;@ViewInject(R.id.rb_center)
	public RadioButton rb_center;@ViewInject(R.id.tv_leftCheck)
	public TextView tv_leftCheck;@ViewInject(R.id.tv_leftNone)
	public TextView tv_leftNone;@ViewInject(R.id.tv_centerNone)
	public TextView tv_centerNone;@ViewInject(R.id.tv_centerCheck)
	public TextView tv_centerCheck;
	
	/**
	 * Billing sort direction; because it starts false, the first tap gives billing_desc.
	 */
	private boolean isFadan = false;
	/**
	 * Position i in the qualification popup maps to index i-1 here, because the popup list has an
	 * extra leading entry.
	 */
	private List<Entity_ListItem > company_intelligenceList;
	
	/**
	 * One request object is reused, so keyword, region, qualification, approval and both sort
	 * fields all stay in force across later requests until overwritten.
	 */
	private Request_IndexCompanyList request;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_more_projerct;
	}

	@Override
	public void bind() {
		// Page size is fixed at 6 per request.
		request=new Request_IndexCompanyList(page_now, 6);
		gcDBRecycleUtil = new GcXRefreshViewUtil(xrefreshview,getContext());
		recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerview.setAdapter(adapter = new Adapter_HomeProject(getActivity(),list=new ArrayList<Entity_IndexList.ProjectMember>()));
		gcDBRecycleUtil.setOnRefreshViewLintener(this);
		adapter.setRClick(this);
	}
	@Override
	public void onTopStack() {
		if(isFirstStart){
			sendMoreProjectRequest();
			sendVersonDataRequest();
			isFirstStart=false;
		}
	}
	private void sendVersonDataRequest() {
		SendRequest(new Request_ProjectGetVersion2());
	}
	
	/**
	 * 发送列表请求
	 */
	private void sendMoreProjectRequest() {
		// The loading dialog opened here is closed in both onResponseOk and onResponseError.
		showAndDismissLoadDialog(true, "");
		
		// The page number is copied into the shared request just before each send.
		request.p=page_now;
		SendRequest(request);
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		// Responses are routed by request type id: the first case carries filter options, the
		// second carries a page of the company list.
		switch (Responedata.getRequestTypeId()) {
		case 1073:
			Response_Base responseBase=new Response_Base(Responedata);
			if(responseBase.getRequestState()){
				Entity_Project_Sort data=responseBase.getProjectSort();
				if(null!=data){
					initVersonData(data);
				}
			}
			break;
		case 1088:
			Response_IndexCompanyList response=new Response_IndexCompanyList(Responedata);
			if(response.getRequestState()){
				Entity_CompanyMore data=response.getIndexCompanyList();
				initData(data);
			}else{
				Toa(response.getMsg());
			}
			break;

		}
		// The dialog is dismissed for every response, including type ids not matched above.
		showAndDismissLoadDialog(false, "");
	}
	private void initVersonData(Entity_Project_Sort data) {
		// 初始化资质类型list
		if (popWinZZ == null && null != data
				&& null != data.getDataset() && null != data.getDataset().getCompany_intelligence()) {
			company_intelligenceList = data.getDataset().getCompany_intelligence();
			List<String> dataList = new ArrayList<String>();
			dataList.add("全部");
			// 遍历添加
			for (Entity_ListItem key : company_intelligenceList) {
				if(null!=key){
					dataList.add(key.getName());
				}
			}
			popWinZZ = new Popwindow_findlabour_type(ll_ZZ, dataList,getActivity());
			// The popup is given the current text of ll_ZZ's first child, which serves as the
			// label.
			popWinZZ.setOrignData(((TextView)ll_ZZ.getChildAt(0)).getText().toString().trim());
			popWinZZ.setPopwindowOnclickListener(this);
			popWinZZ.setEvent(this);
		}
		
		// Unlike the qualification popup, the region popup is rebuilt each time a response carries
		// a non-empty work_area.
		if(data.getDataset()!=null&&data.getDataset().getWork_area()!=null&&data.getDataset().getWork_area().size()>0){
			List<Entity_RegionCityAddress> regionDataList=
					data.getDataset().getWork_area();
			initDataRegionCityPop(regionDataList);
		}
	}
	// 地区
	private void initDataRegionCityPop(List<Entity_RegionCityAddress> dataList) {
		
		if(dataList!=null&&dataList.size()>0){
			popWorkAera = new Popwindow_findlabour_WorkAera(
					fragment_findproject_reputation, dataList,getActivity());
			// Child 0 of the tab is the label and child 1 is the arrow icon.
			popWorkAera.setBindView(
					(TextView) fragment_findproject_reputation.getChildAt(0),
					(ImageView) fragment_findproject_reputation.getChildAt(1));
			popWorkAera.setOnRegionSelectListener(this);
		}
	}
	private void initData(Entity_CompanyMore data) {
		// A first page re-enables load-more and drops stale rows, since any filter change restarts
		// from page 1.
		if(page_now==1){
			xrefreshview.setPullLoadEnable(true);
			list.clear();
		}
		if(null!=data.getDataset()&&data.getDataset().size()>0){
			list.addAll(data.getDataset());
		}
		adapter.notifyDataSetChanged();
		gcDBRecycleUtil.setPageInfo(data.getPageInfo(), adapter);
		if(null!=data.getPageInfo()){
			gcDBRecycleUtil.setPageInfo(data.getPageInfo(), adapter);
			// page_size and total are strings parsed with Integer.parseInt, which throws on
			// non-numeric text. Example: page_now 2, page_size 6, total 12 gives 12 >= 12, so
			// load-more is disabled.
			if(page_now * Integer.parseInt(data.getPageInfo().getPage_size())
					>= Integer.parseInt(data.getPageInfo().getTotal())){
				// 加载完了
				xrefreshview.setPullLoadEnable(false);
			}
		}
	}
	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false, "");
		Toa(Responedata.getErrorMsg());
		MLog.e(Responedata.getErrorMsg());
	}

	@Override
	public String getFragmentTag() {
		return "工程公司更多";
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	
	@ClickEvent({R.id.fragment_findproject_payment,
		R.id.fragment_findproject_reputation,
		R.id.fragment_findproject_timeproject,R.id.ll_ZZ,R.id.rb_left,R.id.rb_center})
	public void onClick(View v){
		switch (v.getId()) {
		// The left tab removes the approval filter and the centre tab sets is_approve to "1". Both
		// swap the highlight colour and the check/none markers.
		case R.id.rb_left:

			rb_left.setTextColor(Color.parseColor("#ffff4400"));
			rb_center.setTextColor(Color.parseColor("#ff444444"));
			tv_leftNone.setVisibility(View.INVISIBLE);
			tv_centerNone.setVisibility(View.VISIBLE);
			tv_leftCheck.setVisibility(View.VISIBLE);
			tv_centerCheck.setVisibility(View.INVISIBLE);
			request.is_approve=null;
			page_now=1;
			sendMoreProjectRequest();
			break;
		case R.id.rb_center:
			rb_center.setTextColor(Color.parseColor("#ffff4400"));
			rb_left.setTextColor(Color.parseColor("#ff444444"));
			tv_leftNone.setVisibility(View.VISIBLE);
			tv_centerNone.setVisibility(View.INVISIBLE);
			tv_leftCheck.setVisibility(View.INVISIBLE);
			tv_centerCheck.setVisibility(View.VISIBLE);
			request.is_approve="1";
			page_now=1;
			sendMoreProjectRequest();
			break;
		case R.id.ll_ZZ:
			if (popWinZZ != null) {
				popWinZZ.showAndMiss();
			}
			break;
		
		case R.id.fragment_findproject_reputation:
			if (popWorkAera != null) {
				popWorkAera.showAndDismiss();
			}
			break;
		case R.id.fragment_findproject_timeproject:
			// Each tap flips the direction, reloads from page 1 and redraws the tab with an up
			// arrow for desc and a down arrow for asc.
			isFadan = isFadan ? false : true;
			if(isFadan){
				request.billing="billing_desc";
			}else{
				request.billing="billing_asc";
			}
			page_now=1;
			setTextColorAndImg((LinearLayout)findViewById(R.id.fragment_findproject_timeproject), isFadan);
			sendMoreProjectRequest();
			break;
		case R.id.fragment_findproject_payment:
			
			// Works the same way as the billing toggle but sets the evaluate sort field.
			isPingjia = isPingjia ? false : true;
			if(isPingjia){
				request.evaluate="evaluate_desc";
			}else{
				request.evaluate="evaluate_asc";
			}
			page_now=1;
			setTextColorAndImg((LinearLayout)findViewById(R.id.fragment_findproject_payment), isPingjia);
			sendMoreProjectRequest();
			break;
		}
		
	}
	@Override
	public void onRefreshLoad(XRefreshView xRefreshView,
			GcXRefreshMode refreshMode, int nowPage, int nextPage) {
		// The page is read from the helper's stored page info, not from the nowPage/nextPage
		// arguments. completeRefresh runs right after sending, not when the response arrives.
		page_now=Integer.parseInt(gcDBRecycleUtil.getPageInfo().getPage_now());
		sendMoreProjectRequest();
		gcDBRecycleUtil.completeRefresh();
	}
	/**
	 * 接受事件回调
	 */
	@Override
	public Object onEvent(int eventCode, Object obj) {
		switch (eventCode) {
		// Event code 352 carries a keyword string, which becomes a search filter and restarts from
		// page 1.
		case 352:
			String keyword=(String) obj;
			page_now=1;
			request.keyword=keyword;
			sendMoreProjectRequest();
			break;
		
		default:
			break;
		}
		return null;
	}

	// 资质回调
	@Override
	public void onEvent(int tag, final int number, int rightnumber) {
		
		// Only tag -1 is handled. Selecting also closes the popup. Entry 0 sends
		// company_intelligence "0"; entry 3 sends the id at company_intelligenceList index 2.
		if(tag == -1){
			if(null!=popWinZZ){
				popWinZZ.showAndMiss();
				if(number==0){
					request.company_intelligence ="0";
				}else{
					request.company_intelligence=company_intelligenceList.get(number - 1).getId();
				}
				page_now = 1;
				sendMoreProjectRequest();
			}
		}
	}

	@Override
	public void onDismiss(int CurrIndex, String CurrData) {
		// The literal string "null" or index 0 counts as no selection, giving the default colour
		// and a down arrow; anything else is highlighted with an up arrow.
		if(CurrData.equals("null") || CurrIndex==0){
			((TextView)ll_ZZ.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.color_findproject_tab_textcolor));
			ll_ZZ.getChildAt(1).setBackgroundResource(R.mipmap.ic_findproject_down);
		}else{
			((TextView)ll_ZZ.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.color_home_radiobutton_text_true));
			ll_ZZ.getChildAt(1).setBackgroundResource(R.mipmap.ic_findproject_up);
		}
	}
	/**
	 * 改变筛选条的中部文字的颜色，和图片的样式
	 * @param linearLayout
	 */
	public void setTextColorAndImg(LinearLayout linearLayout,boolean isSelect){
		// Expects a tab whose child 0 is a TextView and child 1 is an icon view, the same layout
		// as ll_ZZ.
		if(isSelect){
			((TextView)linearLayout.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.color_home_radiobutton_text_true));
			linearLayout.getChildAt(1).setBackgroundResource(R.mipmap.ic_findproject_up);
		}else{
			((TextView)linearLayout.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.color_findproject_tab_textcolor));
			linearLayout.getChildAt(1).setBackgroundResource(R.mipmap.ic_findproject_down);
		}
	}
	@Override
	public void onRegion(String id, String is_tax, String is_free) {
		// Only the region id is used; is_tax and is_free are ignored.
		request.province_ids=id;
		page_now=1;
		sendMoreProjectRequest();
	}
	@Override
	public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
		Bundle bundle=new Bundle();
		// position is used directly as an index into list. The detail screen receives the row's
		// uid, and its head_pic under the share_url key.
		bundle.putString("uid", list.get(position).getUid());
		bundle.putString("share_url", list.get(position).getHead_pic());
		ActivityUtil.StatrtActivity(getActivity(), "工程商介绍", bundle,AnimationUtil.MyAnimationType.Breathe,false);
	}
}
