/*
 * Delivery page for one order, opened with an "order_id" extra. onBind sends two requests at once.
 * The order detail (1149) binds the consignee and goods, and the shop settings (1108) fill the
 * delivery-way popup from log_sets and preselect the first way. The seller's choices collect in
 * fields: shipping_id from the popup, isSms from the toggle, and the waybill text, which may be
 * typed or filled from a scan event. Confirm sends them as the deliver request (1154). On success
 * the page posts a FlashOrderList update and closes.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_MineOrderItem;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseActivity;
import com.bradatec.pshlaowu.databinding.ActivityOrderDeliverBinding;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.eventbus.Event_Scan;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DeliverGoods;
import com.bradatec.pshlaowu.mRequest.webShop.Request_OrderDetail;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopCancleOrder;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.xzing.camera.CaptureNewActivity;
import com.bradatec.pshlaowu.view.TopBar;
import com.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货: shows the order's consignee and goods; the seller picks the delivery way (log_sets), types or scans
 * the waybill number, may notify the buyer by SMS, and ships the order.
 */
public class Activity_OrderDeliver extends BindBaseActivity<ActivityOrderDeliverBinding> implements TopBar.onTopBarEvent,
        OnRefreshViewLintener, PopCancleOrder.OnItemClickListener, ToggleButton.OnToggleChanged {
    private String order_id;
    /**
     * The id of the chosen delivery way. It stays null until initData selects the first way, and
     * confirm sends it as it is.
     */
    private String shipping_id;
    /**
     * Set by the toggle; confirm sends it as "1" or "0".
     */
    private boolean isSms;
    /**
     * The delivery ways, in the same order as the popup's name list, so a popup position indexes
     * this list directly.
     */
    private List<Entity_ShopVerson2.Dataset.Reason> listSet;
    /**
     * Built on the first settings response with a non-empty log_sets. Until then, tapping the
     * chooser does nothing.
     */
    private PopCancleOrder popWind;
    private GcXRefreshViewUtil gcXRefreshViewUtil;

    public static void openActivity(Activity activity, String order_id) {
        Intent intent = new Intent(activity, Activity_OrderDeliver.class);
        intent.putExtra("order_id", order_id);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_deliver;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean getEventState() {
        return true;
    }

    @Override
    protected void onBind() {
        order_id = getIntent().getStringExtra("order_id");
        B.topBar.setTex_title("发货");
        B.topBar.setRightShow(false);
        B.topBar.setTopBarEvent(this);
        gcXRefreshViewUtil = new GcXRefreshViewUtil(B.xrefreshview, this);
        B.xrefreshview.setPullLoadEnable(false);
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        B.rbIsDefault.setOnToggleChanged(this);
        // One dialog covers both requests, so whichever response comes back first closes it.
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_OrderDetail(order_id));
        SendRequest(new Request_ShopVersion());
    }

    @ClickEvent({R.id.ll_ChooseKuaiDi, R.id.tv_Code, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ChooseKuaiDi:
                if (popWind != null)
                    popWind.showAndDismiss();
                break;
            case R.id.tv_Code:
                // The scanned number comes back as Event_Scan.
                CaptureNewActivity.open(this, true);
                break;
            case R.id.tv_confirm:
                // The waybill number is read only while its block is visible. For way "2" the
                // block is hidden and an empty string is sent. The way's name is taken from the
                // chooser's text.
                String shipping_no = B.llShowType.getVisibility() == View.VISIBLE ? B.etScan.getText().toString().trim() : "";
                showAndDismissLoadDialog(true, "");
                SendRequest(new Request_DeliverGoods(order_id, B.llChooseKuaiDi.getText().toString(), shipping_no,
                        shipping_id, isSms ? "1" : "0"));
                break;
        }
    }

    public void onEventMainThread(Event_Scan event) {
        // A null event is ignored, and the scanned text replaces whatever was typed.
        if (event != null)
            B.etScan.setText(event.getData());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        // One Response_Base wraps every response type before the switch picks the type.
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1149:
                if (response.getRequestState()) {
                    Entity_OrderDetail data = response.getOrderDetail();
                    // The binding gets the detail even when it is null; the goods adapter is set
                    // only for a non-null detail.
                    B.setData(data);
                    if (data != null)
                        B.listView.setAdapter(new Adapter_MineOrderItem(this, data.getList()));
                } else {
                    Toa(response.getErrMsg());
                }
                break;
            case 1108:
                if (response.getRequestState())
                    initData(response.getShopVerson());
                break;
            case 1154:
                // The message shows either way; only success refreshes order lists and closes the
                // page.
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    EventBus.getDefault().post(new EventBus_Update(EventBus_Update.Tag.FlashOrderList));
                    finish();
                }
                break;
        }
    }

    private void initData(Entity_ShopVerson2 data) {
        // Returns without building the popup when there is no data or no delivery ways.
        if (data == null || data.getDataset().getLog_sets() == null || data.getDataset().getLog_sets().size() == 0)
            return;
        listSet = data.getDataset().getLog_sets();
        List<String> list = new ArrayList<>();
        for (Entity_ShopVerson2.Dataset.Reason kind : listSet) {
            list.add(kind.getName());
        }
        if (popWind == null) {
            // The popup width is the first value from DisplayUtil.GetDisplayInfo minus 170dp. For
            // example, 1080px minus 510px at density 3 gives 570px.
            popWind = new PopCancleOrder(this, B.llChooseKuaiDi, DisplayUtil.GetDisplayInfo(this)[0] - DisplayUtil.dip2px(this, 170));
            popWind.setOnItemClickListener(this);
        }
        // Each settings response replaces the popup's names.
        popWind.setData(list);
        // Selects the first way by calling the click handler directly, which also sets shipping_id
        // and the number block's visibility.
        onItemClick(popWind, 0);//默认第一种
    }

    /**
     * A way with id "2" needs no waybill, so the number block is hidden, as in Fragment_ReturnMoneyDetail.
     */
    @Override
    public void onItemClick(PopCancleOrder popWind, int position) {
        // The position indexes listSet, which matches the order of the names given to the popup.
        shipping_id = listSet.get(position).getId();
        B.llChooseKuaiDi.setText(listSet.get(position).getName());
        B.llShowType.setVisibility("2".equals(shipping_id) ? View.GONE : View.VISIBLE);
        popWind.dismiss();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        // Pull-to-refresh resends the detail request and ends the refresh animation at once,
        // without waiting for the reply.
        SendRequest(new Request_OrderDetail(order_id));
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void onToggle(boolean on) {
        isSms = on;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
    }
}
