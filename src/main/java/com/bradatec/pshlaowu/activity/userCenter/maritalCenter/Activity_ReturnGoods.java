/*
 * Lets the user choose a return and refund reason for an order. onBind reads order_id, computes
 * the popup width and requests Request_ShopVersion. Response 1108 supplies the reasons: their
 * names fill a PopCancleOrder, and the first name is shown as the default. Tapping the reason row
 * toggles the popup, and picking an item records its index and shows its name. Response 1147 shows
 * the server message and, on success, posts an EventBus_Update with FlashOrderList and closes the
 * screen.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopCancleOrder;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：退货退款
 *
 */
public class Activity_ReturnGoods extends CommActivity implements PopCancleOrder.OnItemClickListener{

	@ViewInject(R.id.ll_chooseReason)
	public LinearLayout ll_chooseReason;
	private String order_id;
	private PopCancleOrder popWind;
	/**
	 * Popup width in pixels, set once in onBind.
	 */
	private int width;
	
	@ViewInject(R.id.tv_name)
	public TextView tv_name;
	/**
	 * Reason objects from response 1108, kept so a popup index can be mapped back to a Reason;
	 * null until that response arrives.
	 */
	private List<Entity_ShopVerson2.Dataset.Reason> list;
	/**
	 * Index of the chosen reason; it stays 0 until a pick, matching the first name shown by
	 * default.
	 */
	private int position;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_return_goods;
	}
	
	public static void openActivity(Activity activity, String order_id) {
		Intent intent = new Intent(activity, Activity_ReturnGoods.class);
		intent.putExtra("order_id", order_id);
		ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
		activity.startActivity(intent);
	}

	@Override
	protected void onBind() {
		order_id = getIntent().getStringExtra("order_id");
		// The first value from GetDisplayInfo minus 102dp in pixels. If that value is 1080 and
		// dip2px gives 306, width is 774.
		width = DisplayUtil.GetDisplayInfo(this)[0] - DisplayUtil.dip2px(this, 102.0F);
		
		showAndDismissLoadDialog(true , "");
		SendRequest(new Request_ShopVersion());
	}

	@ClickEvent({ R.id.ll_chooseReason, R.id.tv_chooseOrder })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_chooseReason:
			// The popup is created lazily here or in initData, whichever runs first, and both
			// paths attach the item listener.
			if(popWind == null){
				popWind = new PopCancleOrder(this, ll_chooseReason, width);
				popWind.setOnItemClickListener(this);
			}
			popWind.showAndDismiss();
			break;
		}
	}
	
	
	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false , "");
		Response_Base response = new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId()) {
		case 1108:
			if(response.getRequestState()){
				Entity_ShopVerson2 data = response.getShopVerson();
				initData(data);
			}
			break;
		case 1147:
			Toa(response.getErrMsg());
			if(response.getRequestState()){
				EventBus_Update event = new EventBus_Update(EventBus_Update.Tag.FlashOrderList);
				EventBus.getDefault().post(event);
				finish();
			}
			break;
		}
		
	}


	private void initData(Entity_ShopVerson2 data) {
		// A null response or a missing reason list leaves tv_name and the popup unchanged.
		if(data == null || data.getDataset().getOrder_refund() == null){
			return;
		}
		// The field keeps the Reason objects, while the local list holds only names for the popup.
		// Both are built in the same order, so indexes match.
		this.list = data.getDataset().getOrder_refund();
		List<String> list = new ArrayList<String>();
		for (Entity_ShopVerson2.Dataset.Reason reason : data.getDataset().getOrder_refund()) {
			list.add(reason.getName());
		}
		
		tv_name.setText(data.getDataset().getOrder_refund().get(0).getName());
		if(popWind == null){
			popWind = new PopCancleOrder(this, ll_chooseReason, width);
			popWind.setOnItemClickListener(this);
		}
		popWind.setData(list);
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		// Errors dismiss the loading dialog, then log and show the message.
		showAndDismissLoadDialog(false , "");
		MLog.e(Responedata.getErrorMsg());
		Toa(Responedata.getErrorMsg());
	}

	@Override
	public void onItemClick(PopCancleOrder popWind, int position) {
		// The position indexes the popup's names and the field list alike, since both came from
		// the same loop order.
		this.position = position;
		popWind.dismiss();
		tv_name.setText(list.get(position).getName());
	}

}
