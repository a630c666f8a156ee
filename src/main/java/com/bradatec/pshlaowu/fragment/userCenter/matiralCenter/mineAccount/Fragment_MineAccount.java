/*
 * The account home page. bind requests the balance (1156) and shows it, and clicks open the
 * sibling pages by tag. For the withdraw, request-invoice and invoice-list pages, it pushes the
 * page and then sends it event 320 with the balance loaded last. That event is what starts loading
 * on those pages. The withdraw-account page gets false as its payload, and event 312 from the host
 * opens the withdrawal details page with null.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount;

import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SetAddress;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_BalanceInfo;
import com.bradatec.pshlaowu.mRequest.webShop.Request_BalanceInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 我的账户
 */
public class Fragment_MineAccount extends BaseFragment {

    @ViewInject(R.id.xRefreshview)
    public XRefreshView xRefreshView;
    @ViewInject(R.id.tv_Money)
    public TextView tv_Money;
    /**
     * Last balance reply, which may be null. It is passed as the payload of event 320.
     */
    private Entity_BalanceInfo data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_account;
    }

    @Override
    public void bind() {
        // Both pull gestures are off, and the balance is requested only here in bind.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);

        sendBalanceInfoRequest();
    }

    private void sendBalanceInfoRequest() {
        showAndDismissLoadDialog(true, "");
        SendRequest(new Request_BalanceInfo());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base responseBase = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1156:
                if (responseBase.getRequestState()) {
                    Entity_BalanceInfo data = responseBase.getBalanceInfo();
                    initData(data);
                }
                break;
        }
        // The dialog closes after the switch, whatever the request type.
        showAndDismissLoadDialog(false, "");
    }

    private void initData(Entity_BalanceInfo data) {
        // Stored even when null. The label then keeps its previous text.
        this.data = data;
        if (data != null) {
            tv_Money.setText(data.getAllmoney());
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @ClickEvent({R.id.ll_FapiaoMessManager, R.id.ll_drawAccount,R.id.ll_drawMoney, R.id.ll_FapiaoAddress, R.id.ll_FapiaoList, R.id.ll_GetFapiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_FapiaoAddress: //发票地址管理
                Activity_SetAddress.openActivity(getActivity());
                break;
            case R.id.ll_drawAccount:// 提现账户
                getFragActivity().PushFragmentStack("提现账户");
                // This page gets false as its event payload, not a balance object.
                SendBrotherFragment("提现账户", 320, false);
                break;
            case R.id.ll_drawMoney:// 取现
                getFragActivity().PushFragmentStack("取现");
                // Passes the balance loaded last, which is null before the 1156 reply; the page
                // then leaves its balance label as it is.
                SendBrotherFragment("取现", 320, data);
                break;
            case R.id.ll_FapiaoMessManager: //发票信息管理
                getFragActivity().PushFragmentStack("发票信息管理");
                break;
            case R.id.ll_GetFapiao://索取发票
                getFragActivity().PushFragmentStack("索取发票");
                // Fragment_GetFapiao casts this payload to Entity_BalanceInfo, and its 320 handler
                // then loads addresses.
                SendBrotherFragment("索取发票", 320, data);
                break;
            case R.id.ll_FapiaoList://发票列表
                getFragActivity().PushFragmentStack("发票列表");
                // Fragment_FapiaoList ignores the payload. Event 320 makes it load page 1.
                SendBrotherFragment("发票列表", 320, data);
                break;
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:// 提现明细
                // The details page gets a null payload.
                getFragActivity().PushFragmentStack("提现明细");
                SendBrotherFragment("提现明细", 320, null);
                break;
        }
        return null;
    }


    @Override
    public void onTopStack() {
        SendPrent(366, getFragmentTag());
    }

    private CommFragmentActivity getFragActivity() {
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public String getFragmentTag() {
        return "我的账户";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


}
