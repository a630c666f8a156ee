/*
 * Lists the user's goods in a pull-to-refresh list, filtered by a status taken from a radio group
 * and sorted by three toggle headers. Each item can be switched on or off sale, previewed or
 * edited. Every filter or sort change, and any EventUpdate carrying 1, goes through onRefresh,
 * which resets to page 1 and sends Request_ProductManager with the current status, time,
 * sold_count and goods_stock strings. onResponseOk routes by request type id: 1109 feeds initData,
 * and 1111 shows the server message and refreshes. Switching an item's sale state first passes
 * through a confirmation SimpleDialog whose tag carries the item id.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_Product_Manager;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.webShop.Entity_Product_Manager;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DelGoods;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ProductManager;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 *
 */
public class Activity_ProductManager extends CommActivity implements XListView.IXListViewListener,
View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener , Adapter_Product_Manager.OnItemClickListener, BaseDialog.ExDialogCallBack {
	@ViewInject(R.id.xListView)
	public XListView xListView;
	
	@ViewInject(R.id.topBarLayout)
	public RelativeLayout topBar;

	// 默认当前页
	private int page_now = 1;
	// 设置刷新状态
	private boolean isRefresh = false;
	// 适配
	private Adapter_Product_Manager adapter;
	/**
	 * Backing list shared with the adapter; it is created in onBind and stays null before that.
	 */
	private List<Entity_Product_Manager.DataSet> listInfo;
	
	// 上架与下架
	@ViewInject(R.id.radioGroup)
	public RadioGroup radioGroup;
	/**
	 * Status filter, copied from the checked radio button's tag; SendDelRequest and the dialog
	 * wording both branch on whether it equals "1".
	 */
	private String status = "1";
	/**
	 * Each sort string is "1" or "2" and is flipped by its own header. All three are always sent
	 * together, so tapping one header keeps the others' last values.
	 */
	private String time = "2";
	private String sold_count = "2";
	private String goods_stock = "2";
	
	@ViewInject(R.id.rb_leftTime)
	public RadioButton rb_leftTime;
	@ViewInject(R.id.rb_centerNum)
	public RadioButton rb_centerNum;
	@ViewInject(R.id.rb_rightNum)
	public RadioButton rb_rightNum;
	
	@ViewInject(R.id.tv_leftNone)
	public TextView tv_leftNone;
	@ViewInject(R.id.tv_centerNone)
	public TextView tv_centerNone;
	@ViewInject(R.id.tv_rightNone)
	public TextView tv_rightNone;
	
	@ViewInject(R.id.tv_leftCheck)
	public TextView tv_leftCheck;
	@ViewInject(R.id.tv_centerCheck)
	public TextView tv_centerCheck;
	@ViewInject(R.id.tv_rightCheck)
	public TextView tv_rightCheck;
	
	/**
	 * Direction flags, one per header, each independent and starting false.
	 */
	private boolean isTime = false;
	private boolean isSellNum = false;
	private boolean isTotleNum = false;

	public static void openActivity(Activity activity) {
		Intent intent = new Intent(activity, Activity_ProductManager.class);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_manager;
	}

	@Override
	protected void onBind() {
		radioGroup.setOnCheckedChangeListener(this);
		
		// 自动调整顶部位置,考虑沉浸是否打开
		AppUtil.AutoSteepProssByPadding(topBar);

		// Load-more starts disabled; initData turns it on once a page of 5 or more items arrives.
		xListView.setPullLoadEnable(false);
		xListView.setPullRefreshEnable(true);
		xListView.setRefreshTime(DateUtil.getCurrTime());
		xListView.setXListViewListener(this);
		xListView.setAdapter(adapter = new Adapter_Product_Manager(this, listInfo = new ArrayList<Entity_Product_Manager.DataSet>()));
		xListView.setOnItemClickListener(this);
		adapter.setOnItemClickListener(this);
		// First load uses the initial status "1" and all three sort strings at "2".
		SendGoodsListRequest();
	}
	
	/**
	 * Runs on the main thread via EventBus; null events and non-Integer payloads are ignored, and
	 * only the value 1 reloads the list.
	 */
	public void onEventMainThread(EventUpdate info) {
		if(info == null || !(info.getData() instanceof Integer)){
			return;
		}
		if(1 == (Integer)(info.getData())){
			onRefresh();
		}
	}

	/**
	 * 发送商品列表请求
	 */
	private void SendGoodsListRequest() {
		Request_ProductManager request = new Request_ProductManager(page_now);
		request.status = status;
		request.time = time;
		request.goods_stock = goods_stock;
		request.sold_count = sold_count;
		// A loading dialog is shown for each request; both response callbacks dismiss it.
		showAndDismissLoadDialog(true, "");
		SendRequest(request);
	}


	/**
	 * 网络请求成功
	 */
	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false, null);
		// The dialog is dismissed and the pull spinners stopped before the type id is checked, so
		// this happens for every response.
		stopRefresh();
		
		Response_Base response = new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId()) {
		case 1109:
			if(response.getRequestState()){
				Entity_Product_Manager data = response.getProductManager();
				initData(data);
			}
			break;
		case 1111:
			Toa(response.getErrMsg());
			if(response.getRequestState()){
				onRefresh();
			}
			break;
		}
	}

	
	private void initData(Entity_Product_Manager data) {
		// The empty view is installed once, on the first list response.
		if(xListView.getEmptyView() == null){
			AppUtil.setListViewNoValueView(xListView, this);
		}
		// On a refresh, old rows are cleared before appending, so page 1 replaces them instead of
		// stacking under them.
		if (isRefresh) {
			listInfo.clear();
			adapter.setStatus(status);
			adapter.notifyDataSetChanged();
		}
		if (data != null && data.dataset != null) {
			// A page of fewer than 5 items is taken as the last one. For example, 3 items disables
			// load-more and leaves page_now unchanged, while 5 items enables it and moves page_now
			// from 1 to 2. A null dataset also disables load-more.
			if (data.dataset.size() < 5) {
				xListView.setPullLoadEnable(false);
			} else {
				xListView.setPullLoadEnable(true);
				page_now++;
			}
			
			listInfo.addAll(data.dataset);
			adapter.setStatus(status);
			adapter.notifyDataSetChanged();
			
		} else {
			xListView.setPullLoadEnable(false);
		}
	}

	/**
	 * 网络请求错误
	 */
	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false, null);
		stopRefresh();
		// Errors are only logged; the list keeps its current rows.
		MLog.e(Responedata.getErrorMsg() + "");
	}

	/**
	 * 停止刷新
	 */
	private void stopRefresh() {
		if (xListView != null) {
			xListView.stopRefresh();
			xListView.stopLoadMore();
		}
	}

	@ClickEvent({ R.id.rb_leftTime, R.id.rb_centerNum, R.id.rb_rightNum,
		R.id.tv_back, R.id.ll_addProduct, R.id.tv_xiajia, R.id.tv_yulan,
		R.id.tv_share})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.rb_leftTime:
			// Each tap flips the direction: the first tap sets time to "1", the second back to
			// "2". The tapped header is highlighted and its arrow icon swapped, and the list then
			// reloads from page 1.
			isTime = !isTime;
			setCenterStyle((LinearLayout)v.getParent(), isTime);
			
			rb_leftTime.setTextColor(Color.parseColor("#ffff4400"));
			rb_centerNum.setTextColor(Color.parseColor("#ff444444"));
			rb_rightNum.setTextColor(Color.parseColor("#ff444444"));
			
			tv_leftNone.setVisibility(View.INVISIBLE);
			tv_centerNone.setVisibility(View.VISIBLE);
			tv_rightNone.setVisibility(View.VISIBLE);
			
			tv_leftCheck.setVisibility(View.VISIBLE);
			tv_centerCheck.setVisibility(View.INVISIBLE);
			tv_rightCheck.setVisibility(View.INVISIBLE);
			
			time = isTime ? "1" : "2";
			onRefresh();
			break;
		case R.id.rb_centerNum:
			isSellNum = !isSellNum;
			setCenterStyle((LinearLayout)v.getParent(), isSellNum);
			
			rb_centerNum.setTextColor(Color.parseColor("#ffff4400"));
			rb_leftTime.setTextColor(Color.parseColor("#ff444444"));
			rb_rightNum.setTextColor(Color.parseColor("#ff444444"));
			
			tv_leftNone.setVisibility(View.VISIBLE);
			tv_centerNone.setVisibility(View.INVISIBLE);
			tv_rightNone.setVisibility(View.VISIBLE);
			
			tv_leftCheck.setVisibility(View.INVISIBLE);
			tv_centerCheck.setVisibility(View.VISIBLE);
			tv_rightCheck.setVisibility(View.INVISIBLE);
			
			sold_count = isSellNum ? "1" : "2";
			onRefresh();
			break;
		case R.id.rb_rightNum:
			isTotleNum = !isTotleNum;
			setCenterStyle((LinearLayout)v.getParent(), isTotleNum);
			
			rb_rightNum.setTextColor(Color.parseColor("#ffff4400"));
			rb_leftTime.setTextColor(Color.parseColor("#ff444444"));
			rb_centerNum.setTextColor(Color.parseColor("#ff444444"));
			
			tv_leftNone.setVisibility(View.VISIBLE);
			tv_centerNone.setVisibility(View.VISIBLE);
			tv_rightNone.setVisibility(View.INVISIBLE);
			
			tv_leftCheck.setVisibility(View.INVISIBLE);
			tv_centerCheck.setVisibility(View.INVISIBLE);
			tv_rightCheck.setVisibility(View.VISIBLE);
			
			goods_stock = isTotleNum ? "1" : "2";
			onRefresh();
			break;
		case R.id.ll_addProduct:
			Activity_AddProduct.openActivity(this);
			break;
		case R.id.layout_novalues:
			onRefresh();
			break;
		// These buttons open other screens with an empty id argument.
		case R.id.tv_xiajia:
			Activity_AlterPrice.openActivity(this , "");
			break;
		case R.id.tv_share:
			Activity_AgreeReMoney.openActivity(this , true , "");
			break;
		case R.id.tv_yulan:
			Activity_OrderDeliver.openActivity(this, "");
			break;
		}

	}

	/**
	 * Assumes child 1 of the header's LinearLayout is the arrow view; the up icon is used when the
	 * flag is true, the down icon otherwise.
	 */
	private void setCenterStyle(LinearLayout v, boolean isPriceUp) {
		int[] ResArr = new int[] { R.mipmap.ic_findproject_down,
				R.mipmap.ic_findproject_up };
		v.getChildAt(1).setBackgroundResource(isPriceUp ? ResArr[1] : ResArr[0]);
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		page_now = 1;
		SendGoodsListRequest();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		SendGoodsListRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Every radio button must carry a String tag, which becomes the status filter before the
		// list reloads from page 1.
		String tag = (String)(group.findViewById(checkedId).getTag());
		status = tag;
		onRefresh();
	}

	@Override
	public void OnItemClick(Adapter_Product_Manager adapter, Adapter_Product_Manager.Type type,
			int position) {
		switch (type) {
		case XiaJia: // 上下架
			// The prompt wording depends on whether status is "1". The tag is set after show,
			// which works because it is read only when a dialog button is pressed.
			SimpleDialog simpleDialog = new SimpleDialog(this);
			simpleDialog.setContextTex("1".equals(status) ? "您确认要下架吗"
					: "您确认要上架吗").setTopVisibility(false).setCallBack(this).show();
			simpleDialog.setDialog_Tag(listInfo.get(position).getId());
			break;
		case YuLan: // 预览
			Activity_MatrialDetail.openActivity(this,
					listInfo.get(position).getId(), false);
			break;
		case Item: // 编辑商品
			Activity_AddProduct.openActivity(this,
					listInfo.get(position).getId());
			break;
		}
	}
	
	private void SendDelRequest(String id){
		Request_DelGoods request = new Request_DelGoods();
		// Sends the opposite state of the current filter: status "1" gives "0", and any other
		// value gives "1".
		request.status = "1".equals(status) ? "0" : "1";
		request.id = id;
		showAndDismissLoadDialog(true, "");
		SendRequest(request);
	}

	@Override
	public void OnExitClick(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	@Override
	public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
		dialog.dismiss();
		// Only bottom button position 2 confirms; any other position just closes the dialog.
		if(postion == 2){
			String id = (String)(dialog.getDialog_Tag());
			SendDelRequest(id);
		}
	}
	
	/**
	 * 注册EventBus
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here and unregistration in onDestroy keep onEventMainThread active for the
		// activity's whole life.
		EventBus.getDefault().register(this);
	}

	/**
	 * 注销EventBus
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
