/*
 * Runs the forgot-password flow. The user requests a forget-password verification code, then
 * submits the phone number, the code and the new password twice as a Request_findPass. forgotPass
 * runs EdtValueValidation and then EdtValueNum, sends only when both return null, and otherwise
 * toasts the message that stopped it. Event 264 can prefill the phone field. onResponseOk reports
 * code and reset replies and calls SendPrent(209) on a zero errcode, and onQuitTopStack clears all
 * four fields and stops mVerifiUtil.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_GetCode;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_findPass;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import org.json.JSONObject;

public class Fragment_forgot extends BaseFragment {

    @ViewInject(R.id.fragment_forgotpass_edt_tell)
    public EditText edt_tell;
    @ViewInject(R.id.fragment_forgotPass_get_VerificationCode)
    public TextView tex_forgot_verifi;
    @ViewInject(R.id.fragment_forgotPass_edt_VerificationCode)
    public EditText edt_verifi;
    @ViewInject(R.id.fragment_forgotPass_edt_Newpass)
    public EditText edt_newPass;
    @ViewInject(R.id.fragment_forgotPass_edt_repeatPass)
    public EditText edt_repeatPass;
    /**
     * Created in DataInit from the code button, started after each code request and stopped in
     * onQuitTopStack.
     */
    protected verifiUtil mVerifiUtil;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_forgotpass;
    }

    @Override
    protected void DataInit() {
        mVerifiUtil = new verifiUtil(tex_forgot_verifi, 60);
    }

    @Override
    public Object onEvent(int event, Object obj) {
        switch (event) {
            case 264:
                // fill in the phone number passed with the event
                String phoneNum = (String) obj;
                // A null or empty number returns null at once, skipping super.onEvent. A
                // non-String obj would throw ClassCastException at the cast above.
                if (TextUtils.isEmpty(phoneNum))
                    return null;
                edt_tell.setText(phoneNum);
                break;
        }
        return super.onEvent(event, obj);
    }

    @Override
    public String getFragmentTag() {
        return "忘记密码";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.fragment_forgotpass_ok, R.id.fragment_forgotPass_get_VerificationCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_forgotPass_get_VerificationCode:
                SendVrifiCode();
                break;
            case R.id.fragment_forgotpass_ok:
                forgotPass();
                break;
        }
    }

    public void SendVrifiCode() {
        // Here the format check sees the untrimmed text, and empty and malformed numbers share one
        // message.
        if (edt_tell.length() != 0 && JudgeUtil.isMobile(edt_tell.getText().toString())) {
            Request_GetCode request_getCode = new Request_GetCode(edt_tell.getText().toString(), Request_GetCode.Forget_Pwd_Code);
            SendRequest(request_getCode);
            // Starts as soon as the request is sent, before any reply.
            mVerifiUtil.start();

        } else
            Toa("请输入正确的手机号码");
    }

    public void forgotPass() {
        String isEmpty = EdtValueValidation();
        if (isEmpty == null) {
            String num = EdtValueNum();
            if (num == null) {
                Request_findPass request_findPass = new Request_findPass();
                request_findPass.mobile = edt_tell.getText().toString();
                request_findPass.verify = edt_verifi.getText().toString();
                request_findPass.new_password = edt_newPass.getText().toString();
                request_findPass.repassword = edt_repeatPass.getText().toString();
                SendRequest(request_findPass);
            } else
                Toa(num);
        } else
            Toa(isEmpty);

    }

    /**
     * The chained checks keep the first empty field or mismatch they find, but the two checks
     * after the chain overwrite msg regardless. A malformed phone replaces any earlier message,
     * and a new password shorter than 6 characters replaces that. For example, an empty code with
     * a 4-character password returns the short-password message, not the missing-code one.
     */
    public String EdtValueValidation() {
        String msg = null;
        if (edt_tell.length() == 0)
            msg = "请输入手机号";
        if (msg == null) {
            msg = edt_verifi.length() == 0 ? "请输入验证码" : null;
            if (msg == null) {
                msg = edt_newPass.length() == 0||edt_repeatPass.length() == 0 ? "请输入新密码" : null;
                if (msg == null) {
                    msg = edt_newPass.getText().toString().equals(edt_repeatPass.getText().toString()) ? null : "两次输入的新密码不一致";
                }
            }
        }
        if (JudgeUtil.isMobile(edt_tell.getText().toString().trim()) == false)
            msg = "输入的手机号码有误";
        if (edt_newPass.length() < 6) {
            msg = "输入的密码不足6位";
        }
        return msg;
    }

    /**
     * Called only after EdtValueValidation returned null, so the code is non-empty, the passwords
     * match and are at least 6 long. The new condition is that the phone field holds exactly 11
     * characters counted before trimming, so a number that passed the trimmed format check but
     * carries spaces fails here.
     */
    public String EdtValueNum() {
        String msg = null;
        if (edt_tell.length() != 11)
            msg = "请输入11位手机号码";
        if (msg == null) {
            msg = edt_verifi.length() == 0 ? "请输入验证码" : null;
            if (msg == null) {
                msg = edt_newPass.length() < 6||edt_repeatPass.length() < 6 ? "请输入至少6位的新密码" : null;
                if (msg == null) {
                    msg = edt_newPass.getText().toString().equals(edt_repeatPass.getText().toString()) ? null : "两次输入的新密码不一致";
                }
            }
        }
        return msg;

    }

    @Override
    public void onQuitTopStack() {
        // Clearing every input means a later return to this fragment starts with empty fields.
        edt_repeatPass.setText("");
        edt_tell.setText("");
        edt_newPass.setText("");
        edt_verifi.setText("");
        mVerifiUtil.stop();
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        MLog.i("forgot", Responedata.getDataByString());
        switch (Responedata.getRequestTypeId()) {
            // Toasts the code-sent message without reading the reply body.
            case 1000:
                Toa("发送验证码成功");
                break;
            case 1004:
                JSONObject jsonObject = Responedata.getDataByJsonObject();
                // A nonzero errcode shows the server's errmsg and stays on this page. optInt gives
                // 0 for a missing errcode, so a body without one is treated as success and reaches
                // SendPrent(209).
                if (jsonObject.optInt("errcode") != 0) {
                    Toa(jsonObject.optString("errmsg"));
                    break;
                }
                Toa("修改密码成功");
                SendPrent(209);
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Errors are only logged here, while Fragment_BindAccount toasts them.
        MLog.i(Responedata.getErrorMsg());
    }
}
