/*
 * Changes the logged-in user's password after a verification code check. A tap on the get-code
 * view starts verifiUtil on that view with 60 and requests a code for the stored mobile number.
 * Event 312 validates the form and sends Request_ChangePassword. Replies to both requests arrive
 * in onResponseOk or onResponseError, which show the result and stop verifiUtil when the code
 * request fails.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_GetCode;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_ChangePassword;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_Alter_password extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_alter_password;
    }

    @Override
    public String getFragmentTag() {
        return "修改密码";
    }

    @ViewInject(R.id.lastPass)
    public EditText lastPassEdit;

    @ViewInject(R.id.newPass)
    public EditText newPassEdit;

    @ViewInject(R.id.confirmNewPass)
    public EditText confirmNewPassEdit;

    @ViewInject(R.id.editUserPwd_phone)
    public EditText editUserPwd_phone;

    @ViewInject(R.id.editUserPwd_vifier)
    public EditText editUserPwd_Vifier;

    @ViewInject(R.id.editUserPwd_GetVifier)
    public TextView editUserPwd_GetVifier;

    @Override
    protected void DataInit() {
        // The phone field is only filled for display; both requests send UserComm.userInfo.mobile,
        // not the field's contents.
        editUserPwd_phone.setText(UserComm.userInfo.mobile);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
                alterLoginPass();
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    private void alterLoginPass() {
        String lastPassText = lastPassEdit.getText().toString().trim();
        String newPasssText = newPassEdit.getText().toString().trim();
        String confirmNewPassText = confirmNewPassEdit.getText().toString().trim();
        String vifier = editUserPwd_Vifier.getText().toString().trim();

        // Checks run in this order and only the first failure is shown. With old "abc123", new
        // "abc1234" and confirm "abc12", the length check fires before the mismatch check. When
        // the user is offline nothing is sent and no message appears.
        if (TextUtils.isEmpty(lastPassText)) {
            Toa("原密码不能为空");
        } else if (TextUtils.isEmpty(newPasssText)) {
            Toa("新密码不能为空");
        } else if (lastPassText.length() < 6 || newPasssText.length() < 6 || confirmNewPassText.length() < 6) {
            Toa("输入的密码不能少于6位");
        } else if (!newPasssText.equals(confirmNewPassText)) {
            Toa("两次密码不一致");
        } else if (vifier.length() == 0) {
            Toa("请输入验证码");
        } else if (UserComm.IsOnLine()) {
            showAndDismissLoadDialog(true, null);
            SendRequest(new Request_ChangePassword(UserComm.userInfo.uid, lastPassText, newPasssText, confirmNewPassText, UserComm.userInfo.mobile, vifier));
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // errCode 0 calls SendSimulationBack. The server message is shown either way.
            case 1008:
                if (response.getErrCode() == 0) {
                    SendSimulationBack();
                }
                Toa(response.getErrMsg());
                break;
            case 1000:
                if (response.getRequestState()) {
                    Toa(response.getErrMsg());
                } else {
                    // On a failed 1000 request verifiUtil is stopped; it was started in onClick.
                    Toa("发送验证码失败");
                    if (verifiUtil != null) {
                        verifiUtil.stop();
                    }
                }
                break;

        }
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            // An error reply to 1000 also stops verifiUtil. Other errors only dismiss the dialog
            // and show no message.
            case 1000:
                if (verifiUtil != null) {
                    verifiUtil.stop();
                }
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    /**
     * Created on the first get-code tap and reused on later taps.
     */
    protected verifiUtil verifiUtil;

    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public void onQuitTopStack() {
        // Leaving the top of the stack clears the password and code fields; the phone field keeps
        // its value.
        clearData();
    }

    private void clearData() {
        lastPassEdit.setText("");
        newPassEdit.setText("");
        confirmNewPassEdit.setText("");
        editUserPwd_Vifier.setText("");
    }

    @ClickEvent(R.id.editUserPwd_GetVifier)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editUserPwd_GetVifier:
                if (verifiUtil == null) {
                    verifiUtil = new verifiUtil(editUserPwd_GetVifier, 60);
                }
                // verifiUtil starts before the request is sent. A failed reply or an error stops
                // it in the response handlers.
                verifiUtil.start();
                SendRequest(new Request_GetCode(UserComm.userInfo.mobile, "5"));
                break;
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
