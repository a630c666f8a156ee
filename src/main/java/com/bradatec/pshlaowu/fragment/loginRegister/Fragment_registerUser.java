/*
 * Drives phone-number registration: it collects a company name (only for firm register types),
 * phone, password and SMS code, checks them, and sends a registration request. When a server reply
 * flags the number as already known, it switches into an account-binding flow instead. DataInit
 * reads an optional third-party type and openid from the host, and onTopStack reads the register
 * type. Click routes the confirm button either to RegisterUser or to a user-info lookup.
 * onResponseOk chains the lookup into a bind request, and the bind into saving the user and
 * binding the push ID. onQuitTopStack resets fields and bind state.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_GetCode;
import com.bradatec.pshlaowu.mRequest.home.Request_BindApp;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_BindAccount;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_Register;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_login;
import com.bradatec.pshlaowu.utils.JPushPlug.utils.JPushUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 用户账号注册
 * @category 用户注册fragment
 *
 */
public class Fragment_registerUser extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_registeruser;
    }

    /**
     * 公司名称
     */
    @ViewInject(R.id.fragment_registeruser_edt_firm)
    public EditText edt_firm;
    /**
     * 获取验证码
     */
    @ViewInject(R.id.fragment_registeruser_get_VerificationCode)
    public TextView tex_register_verifi;
    /**
     * 验证码
     */
    @ViewInject(R.id.fragment_register_edt_VerificationCode)
    public EditText edt_VerificationCode;
    /**
     * 密码
     */
    @ViewInject(R.id.fragment_registeruser_edt_passWord)
    public EditText edt_pass;
    /**
     * 手机号码
     */
    @ViewInject(R.id.fragment_registeruser_edt_tell)
    public EditText edt_tell;
    /**
     * 注册
     */
    @ViewInject(R.id.fragment_registeruser_ok)
    public TextView tvLogin;
    /**
     * 状态(已同意)
     */
    @ViewInject(R.id.fragment_registeruser_state)
    public CheckBox checkBox_state;

    /**
     * 隐藏布局:公司名称的父级控件
     */
    @ViewInject(R.id.fragment_registeruser_firmroot)
    public LinearLayout layout_firmroot;

    /**
     * 注册类型(见 UserComm常量)
     */
    int registerType = -1;
    /**
     * 验证码工具
     */
    verifiUtil mVerifiUtil;

    /**
     * 验证码
     */
    private String verify;

    @Override
    protected void DataInit() {
        // Must exist before getVerCode runs, since that calls start() with no null check;
        // onQuitTopStack and a failed reply in case 1000 stop it.
        mVerifiUtil = new verifiUtil(tex_register_verifi, 60);

        // A non-null Bundle supplies a third-party identity: type picks which openid field
        // RegisterUser and the bind request fill (1 fills qq_openid, 2 fills wx_openid). The
        // button row is hidden and the button relabelled. With no Bundle, type stays -1 and openid
        // null, so no openid is ever sent.
        Bundle bundle = (Bundle) SendPrent(361);
        if (bundle != null) {
            type = bundle.getInt("type");
            openid = bundle.getString("openid");
            ll_hideButt.setVisibility(View.GONE);
            tvLogin.setText("确定");
        }

    }

    @Override
    public String getFragmentTag() {
        return "注册页面集";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onTopStack() {
        // Re-read each time the fragment returns to the top, so one instance can serve several
        // register types. UserComm.isFirmState decides whether the company row shows and whether
        // EdtValueValidation and EdtValueNum check it.
        registerType = (Integer) SendPrent(217);
        if (!UserComm.isFirmState(registerType)) {
            AppUtil.setViewHideByGone(layout_firmroot);
        } else {
            AppUtil.setViewShow(layout_firmroot, AnimationUtil.MyAnimationType.None);
        }
    }

    @Override
    public void onQuitTopStack() {
        // Clears input and bind state when the screen leaves the top, so a later visit neither
        // resubmits old values nor continues an earlier bind. The button row comes back only when
        // no third-party type was supplied (type == -1).
        edt_firm.setText("");
        edt_VerificationCode.setText("");
        edt_pass.setText("");
        edt_tell.setText("");
        if (mVerifiUtil != null) {
            mVerifiUtil.stop();
        }
        isBindAccount = false;
        uid = null;
        ll_hidePwd.setVisibility(View.VISIBLE);
        if (type == -1) {
            ll_hideButt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证输入框值是否正确
     *
     * @return
     */
    public boolean EdtValueValidation() {
        // Checks presence only, in the order company (firm types only), phone, password, code. It
        // stops at the first empty field and shows no message itself; RegisterUser shows a generic
        // one.
        boolean result = true;
        if (UserComm.isFirmState(registerType)) {
            result = edt_firm.length() != 0;
        }
        if (result) {
            result = edt_tell.length() != 0;
            if (result) {
                result = edt_pass.length() != 0;
                if (result) {
                    result = edt_VerificationCode.length() != 0;
                }
            }
        }
        return result;
    }

    /**
     * 验证输入值的数量
     *
     * @return
     */
    public boolean EdtValueNum() {
        // Checks formats in the same order and toasts the first failure: company of at least 4
        // characters, phone of exactly 11 characters accepted by JudgeUtil.isMobile, password of
        // at least 6. For example, a 10-character phone fails with the 11-digit message, and the
        // password is never checked. The code check only repeats the non-empty test, with no
        // message.
        boolean result = true;
        if (UserComm.isFirmState(registerType)) {
            result = edt_firm.length() >= 4;
        }
        if (result) {
            result = edt_tell.length() == 11;
            if (result) {
                result = JudgeUtil.isMobile(edt_tell.getText().toString().trim());
                if (result) {
                    result = edt_pass.length() >= 6;
                    if (result) {
                        result = edt_VerificationCode.length() != 0;
                    } else {
                        Toa("密码长度至少6位");
                    }
                } else {
                    Toa("输入的手机号码不正确");
                }
            } else {
                Toa("手机号码必须为11位数字");
            }
        } else {
            Toa("公司名称不能少于4位");
        }
        return result;
    }

    @ClickEvent({R.id.fragment_registeruser_get_VerificationCode, R.id.fragment_registeruser_ok, R.id.memberagreement})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.fragment_registeruser_get_VerificationCode:
                getVerCode();
                break;
            case R.id.fragment_registeruser_ok:
                // Kept in a field because the bind request built in the 1003 case sends this same
                // code later.
                verify = edt_VerificationCode.getText().toString();
                if (TextUtils.isEmpty(verify)) {
                    Toa("验证码不能为空");
                    return;
                }
                if (!JudgeUtil.isMobile(edt_tell.getText().toString().trim())) {
                    Toa("手机号不合法");
                    return;
                }
                // isBindAccount and uid are set by a status "1" reply in case 1000. In that mode
                // confirm fetches the existing user's info instead of registering, and does
                // nothing if uid is empty.
                if (isBindAccount) {
                    if (TextUtils.isEmpty(uid)) return;
                    SendRequest(new Request_getUserInfo("1", uid, UserComm.uid_child));
                }else {
                    RegisterUser();
                }

                break;
            case R.id.memberagreement:
                jumpHelpPage();
                break;
            default:
                break;
        }
    }

    private void jumpHelpPage() {
        // Opens the activity registered as "帮助" with type 1 in its Bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActivityUtil.StatrtActivity(getActivity(), "帮助", bundle, AnimationUtil.MyAnimationType.Breathe, false);
    }

    /**
     * 获取验证码
     */
    public void getVerCode() {
        // Needs a non-empty phone accepted by JudgeUtil.isMobile. is_binding is "1" only when the
        // start Bundle gave both a type and an openid. The countdown starts as soon as the request
        // is sent, before any reply arrives.
        if (edt_tell.length() != 0) {
            if (JudgeUtil.isMobile(edt_tell.getText().toString().trim())) {
                Request_GetCode request_getCode = new Request_GetCode();
                if(type!=-1 && openid!=null) {
                    request_getCode.is_binding = "1";
                }
                request_getCode.mobile = edt_tell.getText().toString();
                request_getCode.type = Request_GetCode.Register_Code;
                SendRequest(request_getCode);
                mVerifiUtil.start();
            } else {
                Toa("输入的手机号码不正确");
            }
        } else {
            Toa("您还未输入手机号码");
        }
    }

    /**
     * 注册用户
     */
    public void RegisterUser() {
        // Gates in order: agreement checkbox, then presence, then format. Only when all pass is
        // the loading dialog shown and the request sent; onResponseOk or onResponseError dismisses
        // that dialog.
        if (checkBox_state.isChecked()) {
            if (EdtValueValidation()) {
                if (EdtValueNum()) {
                    Request_Register register = new Request_Register();
                    // company_name is set only for firm types, while member_type always carries
                    // registerType.
                    if (UserComm.isFirmState(registerType)) {
                        register.company_name = edt_firm.getText().toString();
                    }
                    register.mobile = edt_tell.getText().toString();
                    register.verify = edt_VerificationCode.getText().toString();
                    register.password = edt_pass.getText().toString();
                    // Any type other than 1 or 2 sends neither openid field.
                    if(type!=-1 && openid!=null) {
                        switch (type) {
                            case 1:
                                register.qq_openid = openid;
                                break;
                            case 2:
                                register.wx_openid = openid;
                                break;
                        }
                    }
                    register.member_type = registerType;
                    showAndDismissLoadDialog(true, "");
                    SendRequest(register);
                }
            } else {
                Toa("请将信息填充完整在进行注册~");
            }
        } else {
            Toa("您暂未同意用户注册协议...");
        }
    }

    /**
     * -1 marks "no third-party identity" and is tested in onQuitTopStack, getVerCode, RegisterUser
     * and case 1003.
     */
    private int type = -1;
    private String openid;
    /**
     * Together with uid, switches the confirm button into bind mode; set in case 1000 and cleared
     * in onQuitTopStack.
     */
    private boolean isBindAccount = false;
    private String uid;
    /**
     * Holds the user from the 1003 reply until case 1133 succeeds, when it becomes the current
     * user.
     */
    private Entity_UserInfo bindUserInfo;
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Dispatches on the request type id. After the switch, every id has its raw data logged
        // and the loading dialog dismissed.
        Response_Base responseObj = new Response_Base(Responedata);
        String result = responseObj.getErrMsg();
        switch (Responedata.getRequestTypeId()) {
            case 1000:
                // Status "1" turns the screen into bind mode: password, button and company rows
                // hide, the button reads 确定, and the returned uid is kept for the next confirm.
                // Otherwise the countdown stops unless the message contains 成功. The message is
                // toasted either way.
                if("1".equals(responseObj.getStatus())){
                    tvLogin.setText("确定");
                    ll_hideButt.setVisibility(View.GONE);
                    ll_hidePwd.setVisibility(View.GONE);
                    layout_firmroot.setVisibility(View.GONE);
                    MLog.e("uid = "+responseObj.getUid());
                    isBindAccount=true;
                    uid=responseObj.getUid();
                }else {
                    if (result == null || result.indexOf("成功") == -1) {
                        mVerifiUtil.stop();
                    }
                }
                Toa(result);
                break;
            case 1001://注册
                // Success is judged by the message containing 成功, not by a status flag; a null
                // message becomes 注册失败. On success, the trimmed phone and password go to the
                // sibling fragment registered as 登录 under key 319.
                if (result == null || result.indexOf("成功") == -1) {
                    if (result == null) {
                        result = "注册失败";
                    }
                } else {
                    result = "注册成功~~";
                    String phone = edt_tell.getText().toString().trim();
                    String passWord = edt_pass.getText().toString().trim();
                    //将手机号码和密码传递给登录,让登录直接进行登录状态
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putString("passWord", passWord);
                    SendBrotherFragment("登录", 319, bundle);
                }
                Toa(result);
                break;
            case 1003: {//登录
                Response_login userLogin = new Response_login(Responedata);
                // Only a successful reply leads on. Its user info is held in bindUserInfo, and the
                // bind request carries the code saved at click time, the trimmed phone, and the
                // openid mapped by type as in RegisterUser.
                if (userLogin.getRequestState()) {
                    bindUserInfo = userLogin.getUserInfo();
                    Request_BindAccount request = new Request_BindAccount();
                    // The account is stored only after the bind succeeds, so its uid is set here.
                    request.uid = bindUserInfo.getUid();
                    request.verify=verify;
                    if(type!=-1 && openid!=null) {
                        switch (type) {
                            case 1:
                                request.qq_openid = openid;
                                break;
                            case 2:
                                request.wx_openid = openid;
                                break;
                        }
                    }
                    request.mobile=edt_tell.getText().toString().trim();
                    SendRequest(request);
                }
            }
            break;
            case 1133:
                Toa(responseObj.getErrMsg());
                // The held bindUserInfo becomes the current user. If UserComm then reports online,
                // it is saved, the host is sent key 284, and the JPush registration ID is bound to
                // that uid.
                if (responseObj.getRequestState()) {
                    UserComm.SetUserInfo(bindUserInfo);
                    //进入此判断说明登录成功
                    if (UserComm.IsOnLine()) {
                        UserComm.SaveUserInfo(getActivity());
                        SendPrent(284);
                        String registrationID = JPushUtil.getInstance().getRegistrationID();
                        SendRequest(new Request_BindApp(registrationID, UserComm.userInfo.getUid()));
                    }
                }
                break;

            case 1134://绑定APP
                // Only logs the message; a failure here changes nothing.
                if (responseObj.getRequestState()) {
                    MLog.e(responseObj.getErrMsg());
                }
                break;
        }
        MLog.e(Responedata.getDataByString());
        showAndDismissLoadDialog(false, "");
    }

    @ViewInject(R.id.ll_hideButt)
    public LinearLayout  ll_hideButt;
    @ViewInject(R.id.ll_hidePwd)
    public LinearLayout  ll_hidePwd;

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Toasts the error and dismisses the loading dialog, whether or not one was open.
        Toa(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }
}
