/*
 * Lets the user pick a payment method for an existing order and pay it again. The order id comes
 * in through the intent extra that openActivity writes. Tapping the Alipay row toggles the
 * checkbox and pay_code together, and confirm sends a Request_RePayment. If the reply carries
 * Alipay sign info, it is handed to AlipayUtils. A successful payment closes the screen and posts
 * an order-list refresh event.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_CreateOrder;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_RePayment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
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

/**
 * 选择支付方式
 */

public class Activity_ChoosePayType extends CommActivity implements AliPayListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_type;
    }
    /**
     * Read from the launching intent in onBind; it is null if the activity was started without the
     * extra.
     */
    private String order_id;
    /**
     * Starts as "alipay" and becomes "" when the checkbox is cleared; an empty value makes confirm
     * show a toast instead of sending the request.
     */
    private String pay_code="alipay";
    @ViewInject(R.id.cb_AliPay)
    public CheckBox cb_AliPay;

    /**
     * Stores order_id under the same "order_id" key that onBind reads, then starts this screen
     * with the Breathe animation.
     */
    public static void openActivity(Activity act,String order_id){
        Intent intent = new Intent(act, Activity_ChoosePayType.class);
        intent.putExtra("order_id",order_id);
        ActivityUtil.setActivityAnimation(act, AnimationUtil.MyAnimationType.Breathe);
        act.startActivity(intent);
    }

    @Override
    protected void onBind() {
        order_id = getIntent().getStringExtra("order_id");
    }


    @ClickEvent({R.id.lin_AliPay,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_AliPay:
                // The checkbox is flipped first and pay_code follows its new state: checked gives
                // "alipay", unchecked gives "". A second tap therefore deselects the method again.
                cb_AliPay.setChecked(!cb_AliPay.isChecked());
                pay_code = cb_AliPay.isChecked()?"alipay":"";
                break;
            case R.id.tv_confirm:
                if(TextUtils.isEmpty(pay_code)){
                    Toa("请选择支付方式");
                }else{
                    sendRePaymentRequest(pay_code);
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, which both onResponseOk and onResponseError later dismiss.
     */
    private void sendRePaymentRequest(String pay_code) {
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_RePayment(order_id,pay_code));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            // Only request type 1146 is handled; any other id skips the switch and just dismisses
            // the dialog below. Payment starts only when the request succeeded, the order data is
            // present, its pay_code is "alipay" and its sign info is not null; otherwise nothing
            // further happens.
            case 1146:
                if(response.getRequestState()){
                    Entity_CreateOrder data = response.getCreateOrder();
                    if(data!=null){
                        if("alipay".equals(data.getPay_code())){
                            if(data.getAlipay_sign_info()!=null){
                                sendAliPay(data.getAlipay_sign_info());
                            }
                        }
                    }
                }else{
                    Toa(Responedata.getErrorMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false,"");
    }

    /**
     * Gets the AlipayUtils instance for this activity, starts payment with the signed order info,
     * and sets this activity as the listener whose onAliPay handles the outcome.
     */
    private void sendAliPay(Entity_Order_PInfo checkStand_info) {
        AlipayUtils alipayUtils = AlipayUtils.getObject(this);
        alipayUtils.goPay(checkStand_info);
        alipayUtils.setAliPayListener(this);
    }
    /**
     * On a failed request the dialog is closed, and the error message is both shown to the user
     * and logged.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Only success acts: the screen finishes and a FlashOrderList update is posted on the default
     * EventBus. On failure the user stays here and can confirm again.
     */
    @Override
    public void onAliPay(boolean success) {
        if(success){
            finish();
            EventBus.getDefault().post(new EventBus_Update(EventBus_Update.Tag.FlashOrderList));
        }
    }
}
