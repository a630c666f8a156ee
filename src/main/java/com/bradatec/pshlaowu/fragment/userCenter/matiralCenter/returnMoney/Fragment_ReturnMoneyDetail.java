/*
 * Drives the refund form for one item of an order, in one of two modes read from the parent in
 * bind: applying for a refund, or supplying shipping details for a refund already recorded on the
 * item. bind also requests the shop settings, and the 1108 reply fills two PopCancleOrder pickers,
 * one for refund reasons (tag 0) and one for courier companies (tag 1), whose picks are kept in
 * position and shipping_id. Event 312 from the host submits a Request_ApplyReturnMoney built from
 * the form and those picks. A successful 1164 reply broadcasts an order-list refresh and leaves
 * the screen.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.returnMoney;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.eventbus.Event_Scan;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ApplyReturnMoney;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopCancleOrder;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.xzing.camera.CaptureNewActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class Fragment_ReturnMoneyDetail extends BaseFragment implements PopCancleOrder.OnItemClickListener,View.OnClickListener {
    @ViewInject(R.id.tv_name)
    public TextView tv_name;
    @ViewInject(R.id.ll_ChooseKuaiDi)
    public TextView ll_ChooseKuaiDi;
    @ViewInject(R.id.ll_chooseReason)
    public LinearLayout ll_chooseReason;
    @ViewInject(R.id.et_CompanyName)
    public EditText et_CompanyName;
    @ViewInject(R.id.et_Scan)
    public EditText et_Scan;
    @ViewInject(R.id.ll_ShowTop)
    public LinearLayout ll_ShowTop;
    @ViewInject(R.id.tv_shop_name)
    public TextView tv_shop_name;
    @ViewInject(R.id.et_price)
    public EditText et_price;
    @ViewInject(R.id.et_action_note)
    public EditText et_action_note;
    /**
     * Popup width in pixels, set at the end of bind to the screen width minus 170dp; on a
     * 1080-pixel-wide screen at density 3 that is 1080 - 510 = 570.
     */
    private int width;
    private Entity_OrderDetail data;
    /**
     * Index of the refunded item within data.getList(); every read of the order's items goes
     * through it.
     */
    private int chirdPos;
    /**
     * Id of the chosen courier; it stays null until an entry is picked in the courier popup, even
     * though initData already shows the first company's name.
     */
    private String shipping_id;
    private PopCancleOrder popWindOrder;
    /**
     * True when applying for a refund, false when entering shipping details; read once in bind
     * from parent code 320.
     */
    private boolean isApply;
    /**
     * Refund reasons from the 1108 reply; position indexes into this list.
     */
    private List<Entity_ShopVerson2.Dataset.Reason> list;
    /**
     * Courier companies from the same reply; read only when the tag 1 popup reports a click.
     */
    private List<Entity_ShopVerson2.Dataset.Reason> listSet;
    private PopCancleOrder popWind;
    /**
     * Index of the chosen reason; it is 0 until the reason popup reports a click, which matches
     * the first reason that initData shows in tv_name.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_return_money_detail;
    }

    @ClickEvent({R.id.tv_Scan,R.id.ll_chooseReason,R.id.ll_ChooseKuaiDi})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_ChooseKuaiDi:
                // Each popup is created on first use either here or in initData, whichever runs
                // first, so both places must use the same anchor, width, tag and listener.
                if (popWindOrder==null){
                    popWindOrder=new PopCancleOrder(getActivity(),ll_ChooseKuaiDi,width);
                    popWindOrder.setOnItemClickListener(this);
                    popWindOrder.setTag(1);
                }
                popWindOrder.showAndDismiss();
                break;
            case R.id.ll_chooseReason:
                if (popWind==null){
                    popWind=new PopCancleOrder(getActivity(),ll_chooseReason,width);
                    popWind.setTag(0);
                    popWind.setOnItemClickListener(this);
                }
                popWind.showAndDismiss();
                break;
            case R.id.tv_Scan:
                CaptureNewActivity.open(getContext(),true);
                break;
        }
    }




    @Override
    public Object onEvent(int eventCode, Object obj) {
        String price=et_price.getText().toString().trim();
        String shipping_company= et_CompanyName.getText().toString().trim();
        String shipping_no=et_Scan.getText().toString().trim();
        String action_note=et_action_note.getText().toString().trim();
        // The loading dialog is shown before the event code is checked; onResponseOk or
        // onResponseError dismisses it.
        showAndDismissLoadDialog(true,"");
        Request_ApplyReturnMoney request=new Request_ApplyReturnMoney();
        request.order_id=data.getOrder_id();
        request.shipping_id=shipping_id;
        // The request is built before the switch from the order and the item at chirdPos, both
        // stored by bind.
        request.goods_id=data.getList().get(chirdPos).getG_id();

        switch (eventCode){
            case 312:
                if (data!=null){
                    if (isApply){
                        // Apply mode sends the amount, the note and the reason id, and leaves the
                        // shipping fields unset.
                        request.refund_price=price;
                        request.action_note=action_note;
                        // position is set only by the reason popup, so it holds the chosen reason.
                        request.refund_type=list.get(position).getId();
                        SendRequest(request);
                    }else {
                        // Shipping mode sends only the company text and the tracking number, next
                        // to the shipping_id picked in the courier popup.
                        request.shipping_company=shipping_company;
                        request.shipping_no=shipping_no;
                        SendRequest(request);
                    }
                }
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    public void onEventMainThread(Event_Scan event){
        if (event!=null){
            //这里已经扫出结果了
            et_Scan.setText(event.getData());
        }
    }

    @Override
    public void bind() {
        // Parent codes 320, 368 and 369 supply the mode, the order and the item index; data and
        // chirdPos must be set before anything reads data.getList().
        isApply= (boolean) SendPrent(320);
        data= (Entity_OrderDetail) SendPrent(368);
        chirdPos= (int) SendPrent(369);
        tv_shop_name.setText(data.getShop_name_exp());
        // The shop settings reply (1108) supplies the reason and courier lists used by both
        // popups.
        SendRequest(new Request_ShopVersion());
        if (isApply){
            // In apply mode the top section is hidden, and the reason row also gets this fragment
            // as its click listener.
            ll_ShowTop.setVisibility(View.GONE);
            ll_chooseReason.setOnClickListener(this);
        }else {
            // Otherwise the existing refund's reason, amount and note are shown, and the amount
            // and note fields are made read-only.
            tv_name.setText(data.getList().get(chirdPos).getRefund_type_exp());
            et_price.setText(data.getList().get(chirdPos).getRefund_price());
            et_action_note.setText(data.getList().get(chirdPos).getRefund_note());
            ll_ShowTop.setVisibility(View.VISIBLE);
            et_price.setEnabled(false);
            et_action_note.setEnabled(false);
        }
        width= DisplayUtil.GetDisplayInfo(getActivity())[0]- DisplayUtil.dip2px(getActivity(),170);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Response_Base response=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            // The reason and courier lists are filled only when the request succeeded.
            case 1108:
                if (response.getRequestState()){
                    Entity_ShopVerson2 data=response.getShopVerson();
                    initData(data);
                }
                break;
            case 1164:
                // The server message is shown on both success and failure; only success posts
                // FlashOrderList and calls SendSimulationBack.
                Toa(response.getErrMsg());
                if (response.getRequestState()){
                    EventBus_Update event1=new EventBus_Update(EventBus_Update.Tag.FlashOrderList);
                    EventBus.getDefault().post(event1);
                    SendSimulationBack();
                }
                break;

        }
    }

    private void initData(Entity_ShopVerson2 data) {
        // Both blocks show the first entry's name as the default label and hand the name list to
        // the popup, creating the popup if onClick has not done so yet.
        if (data != null && data.getDataset().getGoods_refund() != null) {
            list = data.getDataset().getGoods_refund();
            // This local list of names shadows the field, which keeps the Reason objects for
            // lookups by position.
            List<String> list = new ArrayList<>();
            for (Entity_ShopVerson2.Dataset.Reason kind : data.getDataset().getGoods_refund()) {
                list.add(kind.getName());
            }
            tv_name.setText(data.getDataset().getGoods_refund().get(0).getName());
            if (popWind==null){
                popWind=new PopCancleOrder(getActivity(),ll_chooseReason,width);
                popWind.setTag(0);
                popWind.setOnItemClickListener(this);
            }
            popWind.setData(list);
        }
        if (data != null && data.getDataset().getLog_sets() != null) {
            listSet = data.getDataset().getLog_sets();
            List<String> list = new ArrayList<>();
            for (Entity_ShopVerson2.Dataset.Reason kind : data.getDataset().getLog_sets()) {
                list.add(kind.getName());
            }
            ll_ChooseKuaiDi.setText(data.getDataset().getLog_sets().get(0).getName());
            if (popWindOrder==null){
                popWindOrder=new PopCancleOrder(getActivity(),ll_ChooseKuaiDi,width);
                popWindOrder.setOnItemClickListener(this);
                popWindOrder.setTag(1);
            }
            popWindOrder.setData(list);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }


    @Override
    public boolean getEventStatus() {
        return true;
    }

    private CommFragmentActivity getFragActivity() {
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public String getFragmentTag() {
        return "退款详情";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(PopCancleOrder popWind, int position) {
        // The tag set when each popup was created tells which picker reported the click: 0 for
        // reasons, 1 for couriers.
        switch ((int)popWind.getTag()) {
            case 0:
                this.position=position;
                popWind.dismiss();
                tv_name.setText(list.get(position).getName());
                break;
            case 1:
                shipping_id=listSet.get(position).getId();
                // A courier id of "2" hides the top section and any other id shows it; in apply
                // mode this can show the section that bind hid.
                ll_ShowTop.setVisibility("2".equals(listSet.get(position).getId())?View.GONE:View.VISIBLE);
                popWind.dismiss();
                ll_ChooseKuaiDi.setText(listSet.get(position).getName());
                break;
        }
    }
}
