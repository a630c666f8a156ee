/*
 * Edits the signed-in user's company profile and submits it as one update request. bind() copies
 * the cached user's province and city into an Entity_Address and prepares the founding-date
 * dialog, and onActivityCreated fills the form from the same cache. The area and period rows open
 * sibling fragments, whose results return through onEvent (266 for the address, 319 for the
 * period) and are kept in fields. Submit reads every input plus those fields into
 * Request_UpdateShopUserInfo. A successful 1007 response refreshes the cached user and goes back.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentMeterialCompanyInfoBinding;
import com.bradatec.pshlaowu.entity.comm.Entity_Timer;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateShopUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

/**
 * 企业信息
 */
public class Fragment_CompanyInfo extends BindBaseFragment<FragmentMeterialCompanyInfoBinding> implements SelectDateDialog.OnClickListener {
    /**
     * Province and city chosen for the company. It is seeded from the cached user in bind() and
     * replaced by event 266, and while it is null, submit sends no region ids.
     */
    private Entity_Address address;
    private SelectDateDialog mSelectDateDialog;
    private Entity_Timer entityTimer;
    /**
     * Period bounds from event 319, sent as period_ftime and period_etime; both stay null until a
     * period is picked.
     */
    private String startTime, endTime;
    private String date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meterial_company_info;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding and the area label are filled only when a user is online, and the label
        // joins province and city with a space.
        if (UserComm.IsOnLine()) {
            B.setUser(UserComm.userInfo);
            B.tvChooseArea.setText(UserComm.userInfo.getProvince_exp() + " " + UserComm.userInfo.getCity_exp());
        }
    }

    @Override
    public void bind() {
        // An address is prefilled only when JudgeUtil.isNull finds a cached province name, so the
        // address screen opens with the current values.
        boolean IsAddress = JudgeUtil.isNull(UserComm.userInfo.getProvince_exp()) ? false : true;
        if (IsAddress) {
            if (null == address) address = new Entity_Address();
            address.setCity_id(UserComm.userInfo.getCity_id());
            address.setProvince_id(UserComm.userInfo.getProvince_id());
            address.setCity_name(UserComm.userInfo.getCity_exp());
            address.setProvince_name(UserComm.userInfo.getProvince_exp());
            address.setDetail_address(UserComm.userInfo.getM_address());
        }
        mSelectDateDialog = new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(this);
        // The dialog reports its result through onSure and onCancel on this fragment.
        mSelectDateDialog.setIsShowDay(true);
    }

    @Override
    public void onTopStack() {
        // SendPrent(314) hands back the host's TopBar; when it is null the bar is left unchanged.
        TopBar topBar = (TopBar) SendPrent(314);
        if (null != topBar) {
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(1);
            topBar.setRightShow(false);
            topBar.setLeftMode(1);
        }
    }

    @ClickEvent({R.id.tv_Submit, R.id.tv_chooseArea, R.id.tv_chooseTimer, R.id.tv_chooseTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Submit:
                sendSaveUserInfoRequest();
                break;
            case R.id.tv_chooseArea:
                getFragActivity().PushFragmentStack("我的地址");
                // The address screen is pushed first and then given the current address with code
                // 270; with no address it opens without one.
                if (address != null) SendBrotherFragment("我的地址", 270, address);
                break;
            case R.id.tv_chooseTime:
                mSelectDateDialog.show();
                break;
            case R.id.tv_chooseTimer:
                getFragActivity().PushFragmentStack("选择周期");
                SendBrotherFragment("选择周期", 320, true);
                break;
        }
    }

    private void sendSaveUserInfoRequest() {
        Request_UpdateShopUserInfo request = new Request_UpdateShopUserInfo(UserComm.userInfo.uid);
        request.shop_type = "1";
        request.company_name = B.etCompanyName.getText().toString().trim();
        request.empirical_mode = B.etEmpiricalMode.getText().toString().trim();
        request.main_business = B.etMainBusiness.getText().toString().trim();
        request.member_contacts = B.etMemberContacts.getText().toString().trim();
        request.m_address = B.etMAddress.getText().toString().trim();
        // The founding date is taken from the label that onSure sets, not from the date field.
        request.date = B.tvChooseTime.getText().toString().trim();
        request.business_scope = B.etBusinessScope.getText().toString().trim();
        request.charter = B.etCharter.getText().toString().trim();
        request.corporate = B.etCorporate.getText().toString().trim();
        request.company_intelligence = B.etCompanyIntelligence.getText().toString().trim();
        request.period_ftime = startTime;
        request.period_etime = endTime;
        // Without an address the region ids are not set here.
        if (null != address) {
            request.province_id = address.getProvince_id();
            request.city_id = address.getCity_id();
        }
        // The loading dialog stays open until onResponseOk or onResponseError closes it.
        showAndDismissLoadDialog(true, null);
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1007:
                if (response.getRequestState()) {
                    Toa("修改信息成功");
                    // After a successful save the cached user is fetched again, then this fragment
                    // goes back.
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    SendSimulationBack();
                } else {
                    Toa("修改信息失败");
                }
                break;
        }
        // The loading dialog closes for every response type, not only 1007.
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        showAndDismissLoadDialog(false, null);
        Toa("修改信息失败");
    }

    private CommFragmentActivity getFragActivity() {
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 266:
                if (obj != null) {
                    // The picked address replaces the prefilled one and is what submit sends.
                    address = (Entity_Address) obj;
                    if (null != address) {
                        String province = address.getProvince_name();
                        String city = address.getCity_name();
                        // A shared name appears once. For province P and city C the label reads "P
                        // C", and for P and P it reads just "P".
                        B.tvChooseArea.setText(province.equals(city) ? province : province + " " + city);
                    }
                }
                break;
            case 319:
                // Only an Entity_Timer is accepted, and the label joins the bounds with 至, as
                // start至end.
                if (obj != null && obj instanceof Entity_Timer) {
                    entityTimer = (Entity_Timer) obj;
                    startTime = entityTimer.startTime;
                    endTime = entityTimer.endTime;
                    B.tvChooseTimer.setText(startTime + "至" + endTime);
                }
                break;
        }
        return null;
    }

    @Override
    public String getFragmentTag() {
        return "企业信息";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean onSure(int year, int month, int day, long time) {
        boolean b = false;
        // The month from the dialog is shifted by one before formatting, so a month value of 0
        // becomes getMonth(1). Day is formatted with the same method to build the year-month-day
        // string.
        date = year + "-" + mSelectDateDialog.getMonth((month + 1)) + "-" + mSelectDateDialog.getMonth(day);
        String nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
        // The check compares strings, which orders them as dates only while both share the
        // yyyy-MM-dd layout at equal widths. A date after today is cleared and the label is left
        // unchanged.
        if (date.compareTo(nowTime) > 0) {
            Toa("成立时间必须早于今天");
            date = null;
            b = true;
        } else {
            B.tvChooseTime.setText(date);
        }
        // Returns true when the date was rejected and false when it was accepted.
        return b;
    }

    @Override
    public boolean onCancel() {
        return false;
    }
}
