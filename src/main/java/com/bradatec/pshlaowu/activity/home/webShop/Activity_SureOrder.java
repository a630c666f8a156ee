/*
 * Shows the order confirmation screen. On start it requests the confirm data with no address id,
 * then fills the address block, the total price and a list of per-shop groups. The user can change
 * the address, pick an invoice type per group and submit. Submitting builds a create-order request
 * from the current address, the joined shop uids and the adapter's invoice fields; a successful
 * reply with pay code "alipay" and sign info hands off to AlipayUtils. Address changes arrive as
 * an EventBus_Update and trigger a fresh confirm request, and the Alipay callback finishes this
 * screen and opens the order list.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineOrder;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_SureOrderParent;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_CreateOrder;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ConfirmOrder;
import com.bradatec.pshlaowu.mRequest.webShop.Request_CreateOrder;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopChooseFaPiao;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.thirdPay.aliPay.AliPayListener;
import com.bradatec.pshlaowu.utils.thirdPay.aliPay.AlipayUtils;
import com.bradatec.pshlaowu.utils.thirdPay.aliPay.Entity_Order_PInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callbacks: the Alipay result, the adapter's item and invoice-type taps, and the
 * invoice popup's choice.
 */
public class Activity_SureOrder extends CommActivity implements AliPayListener,Adapter_SureOrderParent.OnItemClickListener,PopChooseFaPiao.OnItemClickListener{
    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.ll_showAddress)
    public LinearLayout ll_showAddress;
    @ViewInject(R.id.cb_AliPay)
    public CheckBox cb_AliPay;
    @ViewInject(R.id.tv_consignee)
    public TextView tv_consignee;
    @ViewInject(R.id.textview_allPrice)
    public TextView textview_allPrice;
    @ViewInject(R.id.tv_mobile)
    public TextView tv_mobile;
    @ViewInject(R.id.address)
    public TextView tv_address;
    @ViewInject(R.id.tv_addAddress)
    public TextView tv_addAddress;

    private Adapter_SureOrderParent adapter;
    /**
     * Backs the adapter and is the same instance created in DataInit, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<Entity_SureOrder.SureOrder> list;
    /**
     * Latest confirm reply; it stays null until the first successful reply and is read by onClick,
     * sendCreateOrderRequest and getShopUid.
     */
    private Entity_SureOrder data;
    /**
     * True until the first confirm reply is applied; later replies, such as those after an address
     * change, update only the address block and leave the list and total price as first loaded.
     */
    private boolean isLoadData=true;
    /**
     * Created on the first invoice-type tap and reused after that.
     */
    private PopChooseFaPiao popWin;

    public static void openActivity(Activity activity){
        Intent intent=new Intent(activity,Activity_SureOrder.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    protected void DataInit() {
        super.DataInit();
        // The adapter and list must exist before the request goes out, because initData fills them
        // when the reply arrives.
        listView.setAdapter(adapter = new Adapter_SureOrderParent(getContext(),list=new ArrayList<Entity_SureOrder.SureOrder>()));
        // A null address id asks for the confirm data without choosing an address.
        sendSureOrderRequest(null);
        adapter.setOnItemClickListener(this);
    }
    private void sendSureOrderRequest(String address_id){
        showAndDismissLoadDialog(true,"");
        Request_ConfirmOrder request=new Request_ConfirmOrder(address_id);
        SendRequest(request);
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base responseBase=new Response_Base(Responedata);
        // Each branch reads a different entity from the reply; the loading dialog is closed after
        // the switch whatever the id.
        switch (Responedata.getRequestTypeId()){
            case 1137:
                // A failed confirm reply is dropped without a message, and the screen keeps its
                // previous state.
                if(responseBase.getRequestState()){
                    Entity_SureOrder data=responseBase.getSureOrder();
                    initData(data);
                }
                break;
            case 1140:
                if(responseBase.getRequestState()){
                    Entity_CreateOrder createData=responseBase.getCreateOrder();
                    if(createData!=null){
                        // Payment starts only for pay code "alipay" with non-null sign info; any
                        // other create reply just closes the dialog.
                        if("alipay".equals(createData.getPay_code())){
                            if(createData.getAlipay_sign_info()!=null){
                                sendAliPay(createData.getAlipay_sign_info());
                            }
                        }
                    }
                }else{
                    Toa(responseBase.getErrMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false,"");
    }
    private void initData(Entity_SureOrder data){
        this.data=data;
        // Shows the address block when an address exists, and otherwise shows the add-address
        // prompt.
        if(data!=null&&data.getUserAddress()!=null){
            ll_showAddress.setVisibility(View.VISIBLE);
            tv_addAddress.setVisibility(View.GONE);

            tv_consignee.setText(data.getUserAddress().getConsignee());
            tv_mobile.setText(data.getUserAddress().getMobile());
            tv_address.setText(data.getUserAddress().getAddress());
        }else{
            ll_showAddress.setVisibility(View.GONE);
            tv_addAddress.setVisibility(View.VISIBLE);
        }
        if(isLoadData){
            if(data!=null&&data.getAllset()!=null){
                textview_allPrice.setText(data.getAllset().getAll_price_exp());
            }
            list.clear();
            if(data!=null&&data.getDataset()!=null){
                list.addAll(data.getDataset());
            }
            adapter.notifyDataSetChanged();
            isLoadData=false;
        }
    }
    @ClickEvent({R.id.btn_toAccount,R.id.lin_AliPay,R.id.ll_setAddress,R.id.tv_addAddress})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_toAccount:
                if(data!=null&&data.getUserAddress()!=null){
                    // The pay code is "alipay" when the checkbox is ticked and null otherwise.
                    sendCreateOrderRequest(cb_AliPay.isChecked()?"alipay":null);
                }else{
                    Toa("请添加收货地址");
                }
                break;
            case R.id.lin_AliPay:
                // Tapping the row only ticks the box; nothing here unticks it.
                cb_AliPay.setChecked(true);
                break;
            case R.id.ll_setAddress:
            case R.id.tv_addAddress:
                // Address choices are taken in onEventMainThread as SetOrderAddress events.
                Activity_SetAddress.openActivity(this,true);
                break;
        }
    }
    private void sendCreateOrderRequest(String pay_code){
        Request_CreateOrder request=new Request_CreateOrder();
        // Assumes data and its user address are non-null; onClick checks both before calling.
        request.address_id=data.getUserAddress().getId();
        request.shop_uid=getShopUid();
        request.pay_code=pay_code;

        // Invoice type, title and card are read from the adapter, not from list.
        request.bill_type=adapter.getBill_type();
        request.bill_title=adapter.getBill_title();
        request.bill_card=adapter.getBill_card();
        showAndDismissLoadDialog(true,"");
        SendRequest(request);
    }
    /**
     * Joins each group's shop uid followed by "#@#" and then cuts the last three characters. For
     * example, uids a and b give "a#@#b#@#", which is cut to "a#@#b"; with no groups the result is
     * an empty string.
     */
    private String getShopUid(){
        StringBuilder sb=new StringBuilder();
        if(data!=null&&data.getDataset()!=null){
            for (Entity_SureOrder.SureOrder key : data.getDataset()) {
                sb.append(key.getShop_uid()+"#@#");
            }
        }
        if(sb.length()>0){
            sb.setLength(sb.length()-3);
        }
        return sb.toString();
    }
    private void sendAliPay(Entity_Order_PInfo entityOrderPInfo){
        AlipayUtils alipayUtils=AlipayUtils.getObject(this);
        alipayUtils.goPay(entityOrderPInfo);
        alipayUtils.setAliPayListener(this);
    }
    @Override
    public boolean getEventState() {
        return true;
    }
    public void onEventMainThread(EventBus_Update event){
        if(event!=null&&event.getTag() == EventBus_Update.Tag.SetOrderAddress){
            // The cast assumes this tag always carries an Entity_FullAddress, whose id becomes the
            // address for the new confirm request.
            Entity_FullAddress fullAddress= (Entity_FullAddress) event.getData();
            sendSureOrderRequest(fullAddress.getId());
        }
    }
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Closes the dialog before showing the error, so a failed request does not leave it open.
        showAndDismissLoadDialog(false,"");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public void onAliPay(boolean isSucess) {
        // Runs for any payment outcome: it posts FlashCar, finishes this screen and opens the
        // order list at index 0.
        EventBus.getDefault().post(new EventBus_Update().setTag(EventBus_Update.Tag.FlashCar));
        finish();
        Activity_MineOrder.openActivity(this,0);
    }

    @Override
    public void onChangeType(Adapter_SureOrderParent adapter, TextView chooseText) {
        if(popWin==null){
            popWin=new PopChooseFaPiao(this);
            popWin.setOnItemClickListener(this);
        }
        // The tapped text's tag goes along with the popup so the later choice can be mapped back
        // to a row; it must hold an Integer list index.
        popWin.setTag(chooseText.getTag());
        String text=chooseText.getText().toString();
        // Preselects 0 when the current text is "个人" and 1 for any other text.
        popWin.showAndDismiss("个人".equals(text)?0:1);
    }

    @Override
    public void onItemClick(Adapter_SureOrderParent adapter, int parentPos, int childPos) {
        // Opens the detail for the child item at childPos inside group parentPos.
        Activity_MatrialDetail.openActivity(this,list.get(parentPos).getList().get(childPos).getId());
    }

    @Override
    public void onItemClick(PopChooseFaPiao popWind, int position) {
        // Unboxes the tag set in onChangeType; position 0 stores "个人" on that row and any other
        // position stores "企业", then the list is redrawn.
        int index= (int) popWind.getTag();
        list.get(index).setBill_type(position==0?"个人":"企业");
        adapter.notifyDataSetChanged();
    }
}
