/*
 * A form for requesting an invoice. It shows the amount, a mailing address and read-only invoice
 * details taken from the user profile. Event 320 from the account page shows the balance that can
 * be invoiced and then loads the addresses (1121). initData uses the default address, or the first
 * one if none is marked default. An EventBus SetOrderAddress update can replace the shown address
 * later. Confirm sends the amount and address_id as an apply-bill request (1161), shows the server
 * message and goes back on success. address_id is the state shared by these paths.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SetAddress;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.webShop.Entity_BalanceInfo;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AllAddress;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ApplyBill;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.List;

/**
 * 索取发票
 */
public class Fragment_GetFapiao extends BaseFragment {


    @ViewInject(R.id.etMoney)
    public EditText etMoney;
    @ViewInject(R.id.tv_consignee)
    public TextView tv_consignee;
    @ViewInject(R.id.tv_mobile)
    public TextView tv_mobile;
    @ViewInject(R.id.tv_address)
    public TextView tv_address;
    @ViewInject(R.id.llAddressTop)
    public LinearLayout llAddressTop;
    @ViewInject(R.id.tv_useMoney)
    public TextView tv_useMoney;
    @ViewInject(R.id.tv_vatCode)
    public TextView tv_vatCode;
    @ViewInject(R.id.tv_company)
    public TextView tv_company;
    @ViewInject(R.id.tv_bill_type)
    public TextView tv_bill_type;
    /**
     * Id of the address to send. It is null until an address arrives and is sent as is if confirm
     * is pressed before then.
     */
    private String address_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_fapiao;
    }

    @ClickEvent({R.id.tv_confirm, R.id.ll_chooseFapiaoMess, R.id.ll_FapiaoAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_FapiaoAddress://收货地址
                Activity_SetAddress.openActivity(getActivity(), true);
                break;
            case R.id.ll_chooseFapiaoMess://发票信息管理
                // The tag must match Fragment_FapiaoManager.getFragmentTag for the push to find
                // that page.
                getFragActivity().PushFragmentStack("发票信息管理");
                break;
            case R.id.tv_confirm://确定
                // The amount goes out as trimmed text with no local check.
                String money = etMoney.getText().toString().trim();
                sendApplyBillRequest(money, address_id);
                break;
        }
    }

    private void sendApplyBillRequest(String money, String address_id) {
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_ApplyBill(address_id, money));
    }

    @Override
    public void bind() {
        // These labels are filled once, at bind, from the profile.
        if (UserComm.IsOnLine()) {
            tv_company.setText(UserComm.userInfo.company_name);
            tv_bill_type.setText(UserComm.userInfo.bill_type_exp);
            tv_vatCode.setText(UserComm.userInfo.vat_code);
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Event 320 carries the balance from the account page, null before its reply or after
            // a failed one. The address load starts only after this event.
            case 320:
                Entity_BalanceInfo dataInfo = (Entity_BalanceInfo) obj;
                if (dataInfo != null)
                    tv_useMoney.setText("可开票余额 : " + dataInfo.getAllmoney());
                sendAllAddressRequest();
                break;
        }
        return null;
    }


    private void sendAllAddressRequest() {
        Request_AllAddress request = new Request_AllAddress();
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1121:
                if (responseBase.getRequestState()) {
                    List<Entity_FullAddress> listData = responseBase.getAllAddress();
                    initData(listData);
                }
                break;
            case 1161:
                Toa(responseBase.getErrMsg());
                if (responseBase.getRequestState()) {
                    SendSimulationBack();
                }
                break;
        }
        // The dialog is dismissed after the switch, so it closes for every request type, even ones
        // not handled.
        showAndDismissLoadDialog(false, "");
    }

    //初始化收货地址
    private void initData(List<Entity_FullAddress> listData) {
        // With no addresses, the name and phone row is hidden and a centered prompt takes the
        // address line. onEventMainThread later restores the left-aligned gray style.
        if (listData == null || listData.size() <= 0) {
            llAddressTop.setVisibility(View.GONE);
            tv_address.setText("请选择发票寄送地址");
            tv_address.setGravity(Gravity.CENTER);
            tv_address.setTextColor(Color.parseColor("#353535"));
            return;
        }
        Entity_FullAddress isHasData = null;
        // The loop does not break, so if several addresses are marked "1", the last one wins. If
        // none is marked, the first is used.
        for (Entity_FullAddress carAddress : listData) {
            if ("1".equals(carAddress.getIs_default())) {
                isHasData = carAddress;
            }
        }
        if (isHasData == null) {
            isHasData = listData.get(0);
        }
        address_id = isHasData.getId();
        tv_consignee.setText(isHasData.getConsignee());
        tv_mobile.setText(isHasData.getMobile());
        tv_address.setText(isHasData.getAddress_exp());
    }

    private CommFragmentActivity getFragActivity() {
        // The host answers request 315 with its activity, and the cast throws ClassCastException
        // if it is not a CommFragmentActivity.
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    public void onEventMainThread(EventBus_Update event) {
        if (event != null && EventBus_Update.Tag.SetOrderAddress == event.getTag()) {
            // The event data must be an Entity_FullAddress. Its id replaces the one set by
            // initData.
            Entity_FullAddress data = (Entity_FullAddress) event.getData();
            address_id = data.getId();
            llAddressTop.setVisibility(View.VISIBLE);
            tv_address.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv_address.setTextColor(Color.parseColor("#999999"));
            tv_consignee.setText(data.getConsignee());
            tv_mobile.setText(data.getMobile());
            tv_address.setText(data.getAddress_exp());
        }
    }

    @Override
    public boolean getEventStatus() {
        return true;
    }

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "索取发票";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
