/*
 * Lets the signed-in user edit company certification details and submit them to the server. bind()
 * creates the date dialog. onActivityCreated fills the data-bound layout from the cached user.
 * Tapping tv_date opens the dialog, and onSure writes an accepted date into tvDate. Tapping
 * tv_Save builds an update request from the bound fields and sends it. The response callbacks
 * close the loading dialog and show a toast; after a successful save they also refresh the cached
 * user and go back.
 */
package com.bradatec.pshlaowu.fragment.author;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentAuthorMaritailBinding;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateShopUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

public class Fragment_AuthorMaritail extends BindBaseFragment<FragmentAuthorMaritailBinding> implements SelectDateDialog.OnClickListener{


    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_author_maritail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding receives user data only when a user is online; otherwise the fields keep
        // whatever the layout supplies.
        if(UserComm.IsOnLine())
            B.setUser(UserComm.userInfo);
    }


    @Override
    public void bind() {
        // The dialog is created here and reports back through onSure and onCancel, so onClick can
        // only show it after bind() has run.
        mSelectDateDialog=new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(this);
        mSelectDateDialog.setIsShowDay(true);
    }

    @ClickEvent(value = {R.id.tv_date,R.id.tv_Save})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_date:
                mSelectDateDialog.show();
                break;
            case R.id.tv_Save:
                sendSaveUserInfoRequest();
                break;
        }

    }

    /**
     * 提交认证信息
     */
    private void sendSaveUserInfoRequest() {
        // Reads the uid from UserComm.userInfo, so a cached user is required. The date comes from
        // the tvDate text rather than the date field, and onSure only writes accepted dates there.
        Request_UpdateShopUserInfo request=new Request_UpdateShopUserInfo(UserComm.userInfo.uid);
        request.shop_type="2";
        request.corporate=B.etCorporate.getText().toString().trim();
        request.contact_mobile=B.etContactMobile.getText().toString().trim();
        request.charter=B.etCharter.getText().toString().trim();
        request.date=B.tvDate.getText().toString().trim();
        request.job_num=B.etJobNum.getText().toString().trim();

        // The loading dialog opened here is closed by onResponseOk or onResponseError.
        showAndDismissLoadDialog(true,null);
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        Response_Base response=new Response_Base(Responedata);
        // Only request type 1007 is acted on. The loading dialog is dismissed after the switch,
        // whatever the type.
        switch (Responedata.getRequestTypeId()){
            case 1007:
                if(response.getRequestState()){
                    Toa("修改信息成功");
                    // A successful save re-fetches the user info before SendSimulationBack.
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                    SendSimulationBack();
                }else
                    Toa("修改信息失败");
                break;
        }
        showAndDismissLoadDialog(false,null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);
        showAndDismissLoadDialog(false,null);
        Toa("修改信息失败");
    }

    @Override
    public String getFragmentTag() {
        return "平台认证";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    private String date;
    private SelectDateDialog mSelectDateDialog;
    @Override
    public boolean onSure(int year, int month, int day, long date) {
        // The month is shifted by one before formatting. For example, year 2020, month 4 and day 9
        // become 2020-(getMonth(5))-(getMonth(9)).
        this.date = year + "-" + mSelectDateDialog.getMonth(month + 1) + "-" + mSelectDateDialog.getMonth(day);
        String nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
        // Plain string comparison orders the dates correctly only when both strings share the same
        // zero-padded yyyy-MM-dd shape.
        if (this.date.compareTo(nowTime) > 0) {
            Toa("成立时间必须早于今天");
            this.date = null;
            // A date after today is cleared and true is returned. tvDate then keeps its previous
            // text.
            return true;
        }

        B.tvDate.setText(this.date);
        return false;
    }

    @Override
    public boolean onCancel() {
        return false;
    }

}
