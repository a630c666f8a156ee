/*
 * Lets the user request a registration verification code for a phone number. A click on the code
 * button runs getVerCode, which checks the number, sends a register-type Request_GetCode and
 * starts mVerifiUtil. onResponseOk reads the reply and stops mVerifiUtil again when the reply
 * lacks the success text. The member-agreement link opens the help page, and onQuitTopStack stops
 * mVerifiUtil. DataInit creates mVerifiUtil, which getVerCode, onResponseOk and onQuitTopStack
 * then share.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_GetCode;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_BindAccount extends BaseFragment {

    @ViewInject(R.id.fragment_registeruser_edt_tell)
    public EditText edt_tell;
    @ViewInject(R.id.fragment_registeruser_get_VerificationCode)
    public TextView tex_register_verifi;
    private verifiUtil mVerifiUtil;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_account;
    }

    @Override
    protected void DataInit() {
        // Takes the injected code button, so tex_register_verifi must already be set when DataInit
        // runs.
        mVerifiUtil = new verifiUtil(tex_register_verifi, 60);
    }

    @Override
    public String getFragmentTag() {
        return "完善信息";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.fragment_registeruser_get_VerificationCode, R.id.fragment_bind_bind_ok, R.id.memberagreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_registeruser_get_VerificationCode:
                getVerCode();
                break;
            case R.id.memberagreement:
                jumpHelpPage();
                break;
        }
    }


    public void getVerCode() {
        // An empty field is reported first, and only a non-empty number reaches the isMobile
        // check, which sees the trimmed text.
        if (edt_tell.length() != 0) {
            if (JudgeUtil.isMobile(edt_tell.getText().toString().trim())) {
                Request_GetCode request_getCode = new Request_GetCode();
                // The untrimmed text is sent, so spaces around a number that passed the trimmed
                // check stay in the request.
                request_getCode.mobile = edt_tell.getText().toString();
                request_getCode.type = Request_GetCode.Register_Code;
                SendRequest(request_getCode);
                // Starts right after sending, before any reply arrives; the failure branch in
                // onResponseOk stops it again.
                mVerifiUtil.start();
            } else {
                Toa("输入的手机号码不正确");
            }
        } else {
            Toa("您还未输入手机号码");
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base responseStatu = new Response_Base(Responedata);
        String result = responseStatu.getErrMsg();
        switch (Responedata.getRequestTypeId()) {
            case 1000:
                // Success means the reply's message contains the success text. A null message
                // counts as failure and is replaced by the fallback text, while any other
                // non-matching message is shown as it is. Either failure case stops mVerifiUtil.
                if (result == null || result.indexOf("成功") == -1) {
                    result =result != null? result :"获取验证码失败";
                    mVerifiUtil.stop();
                } else
                    result = "获取验证码成功";
                Toa(result);
                break;

        }
        // Logging and closing the loading dialog run for every request type, not only the 1000
        // branch.
        MLog.e(Responedata.getDataByString());
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onQuitTopStack() {
        // Guards the case where DataInit has not yet created mVerifiUtil.
        if (mVerifiUtil != null)
            mVerifiUtil.stop();
    }

    private void jumpHelpPage() {
        Bundle bundle = new Bundle();
        // The help screen receives type 1 in its bundle.
        bundle.putInt("type", 1);
        ActivityUtil.StatrtActivity(getActivity(), "帮助", bundle, AnimationUtil.MyAnimationType.Breathe, false);
    }

    @Override
    public void onTopStack() {
        SendPrent(242,getFragmentTag());
    }
}
