/*
 * Drives the login screen: it checks the phone and password locally, sends a login request, and on
 * success chains a second request for the full user profile. When the profile arrives it marks the
 * user online, saves the user, broadcasts login events and binds the push registration ID. QQ and
 * WeChat sign-in report back through the ThirdLoginCallBack singleton into sucess or Fail, which
 * fetch the third-party nickname and avatar and then send a third-party login request. That
 * request's reply joins the same profile fetch. Replies arrive in onResponseOk keyed by request
 * type id, and the login reply must come first because it stores userInfo, whose session_id is
 * copied into the later profile reply.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.thirdLogin.Entity_WX_UserInfo;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.eventbus.EventLogin;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.home.Request_BindApp;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_Login;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_ThirdLogin;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getUserInfo;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_login;
import com.bradatec.pshlaowu.utils.JPushPlug.utils.JPushUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.thridLogin.QQLogin;
import com.bradatec.pshlaowu.utils.thridLogin.ThirdLoginCallBack;
import com.bradatec.pshlaowu.utils.thridLogin.WXLogin;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录
 */
public class Fragment_login extends BaseFragment implements ThirdLoginCallBack.ThirdLoginCallBackListener {

    // 用戶名
    @ViewInject(R.id.fragment_login_edt_Username)
    public EditText edt_name;
    // 用戶密碼
    @ViewInject(R.id.fragment_login_edt_Userpass)
    public EditText edt_pass;

    // 登录用户信息
    public Entity_UserInfo userInfo = null;
    /**
     * Kept so that sucess can call getUserInfo or requestUserInfo on the same instance that
     * thridLogin created, which means sucess relies on thridLogin having run first.
     */
    private QQLogin qqLogin;
    private WXLogin wXLogin;
    /**
     * Held in fields so the anonymous Handlers in sucess can still read the openid when the
     * profile data arrives later.
     */
    private String qqZoneOpenID;
    private String wxOpenID;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_login;
    }

    @Override
    public void bind() {
        // Registers this fragment on the shared callback so that third-party results reach sucess
        // and Fail here.
        ThirdLoginCallBack.getInstance().setThirdLoginCallBackListener(this);
    }

    @Override
    protected void DataInit() {
        // Reads the phone saved by savePhoneToSp on an earlier login attempt; the empty-string
        // default means nothing was saved, so the field stays blank.
        String tel = getPhoneFromSp();
        if (null != tel && !"".equals(tel)) {
            edt_name.setText(tel);
        }
    }

    @Override
    public String getFragmentTag() {
        return "登录";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * 父Fragment传递的事件
     *
     * @param eventCode 事件标记
     * @param obj       传递的数据
     * @return 父类处理结果
     */
    @Override
    public Object onEvent(int eventCode, Object obj) {
        // Event 319 comes from the parent after registration and carries the new phone and
        // password in a Bundle, so login starts with no user input.
        switch (eventCode) {
            // 注册成功，用传来的手机号和密码登录
            case 319:
                Bundle bundle = (Bundle) obj;
                if (null != bundle) {
                    String phone = bundle.getString("phone");
                    String passWord = bundle.getString("passWord");
                    loginProcess(phone, passWord);
                }
                break;
        }
        // Every code, handled or not, still goes to the base class so its own handling runs.
        return super.onEvent(eventCode, obj);
    }

    @ClickEvent({R.id.fragment_login_btn_login, R.id.fragment_login_forgotPass, R.id.fragment_login_registerUser
            , R.id.loginWX, R.id.loginQQ})
    public void onClick(View v) {
        // temp holds the event code to send to the parent, and -1 means no event; forgot-password
        // sends 208 and register sends 212.
        int temp = -1;
        Object object = null;
        switch (v.getId()) {
            case R.id.fragment_login_btn_login:
                // The untrimmed text is passed on; ValueVerification trims only for the
                // mobile-format check.
                loginProcess(edt_name.getText().toString(), edt_pass.getText().toString());
                break;
            // 忘记密码
            case R.id.fragment_login_forgotPass:
                temp = 208;
                // Besides the parent event, the trimmed phone goes to the sibling page so the
                // forgot-password form can start with it.
                SendBrotherFragment("忘记密码", 264,
                        edt_name.getText().toString().trim());
                break;
            // 注册
            case R.id.fragment_login_registerUser:
                temp = 212;
                break;
            case R.id.loginWX:
                thridLogin(ThridLoginType.WX);
                break;
            case R.id.loginQQ:
                thridLogin(ThridLoginType.QQ);
                break;
        }
        if (temp != -1) {
            SendPrent(temp, object);
        }
    }

    private enum ThridLoginType {
        QQ, WX
    }

    private void thridLogin(ThridLoginType type) {
        // 显示加载框
        showAndDismissLoadDialog(true, null);
        switch (type) {
            case QQ:
                qqLogin = new QQLogin(getActivity());
                qqLogin.LoginQQ();
                // The Tencent object is passed on only after LoginQQ, and the shared callback uses
                // it to finish the QQ flow.
                ThirdLoginCallBack.getInstance().setmTencent(qqLogin.getmTencent());
                break;
            case WX:
                wXLogin = new WXLogin();
                wXLogin.LoginWX();
                break;
            default:
                break;
        }
    }

    /**
     * 登录逻辑
     *
     * @param phone    用户名
     * @param password 密码
     */
    public void loginProcess(String phone, String password) {
        // A null result means every check passed; otherwise the result is the message to show.
        String result = ValueVerification(phone, password);
        if (null == result) {
            // 向服务器发送登录请求
            Request_Login loginRequest = new Request_Login(phone, password);
            showAndDismissLoadDialog(true, "正在登录");
            SendRequest(loginRequest);
            // The phone is saved as soon as the request is sent, whether or not the server later
            // accepts it.
            savePhoneToSp(phone);
        } else {
            Toa(result);
        }
    }

    /**
     * 验证用户名密码
     *
     * @param phone    用戶名
     * @param password 用戶密碼
     * @return 返回提示信息
     */
    public String ValueVerification(String phone, String password) {
        // Checks run in order and the first failure wins. For example, empty phone and empty
        // password give "请输入用户名", while a valid number with password "12345" reaches the length
        // check, where 5 < 6 gives "输入的密码不足6位". The password is never trimmed, so spaces count
        // toward the six.
        String result = null;
        if (null == result) {
            if (phone.length() == 0) {
                result = "请输入用户名";
            }
            if (null == result) {
                if (password.length() == 0) {
                    result = "请输入密码";
                }
            }
        }
        if (null == result) {
            if (!JudgeUtil.isMobile(phone.trim())) {
                result = "输入的手机号码不正确";
            } else if (password.length() < 6) {
                result = "输入的密码不足6位";
            }
        }
        return result;
    }

    /**
     * 服务器回调数据
     *
     * @param Responedata 返回的数据
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // 关闭加载框
        showAndDismissLoadDialog(false, "");
        Response_login response_login;
        // The loading dialog is closed first and reopened below whenever another request is
        // chained.
        switch (Responedata.getRequestTypeId()) {
            // 登录接口
            case 1002:
                // 返回登录的数据
                response_login = new Response_login(Responedata);
                // On success, login_uid and uid_child go into UserComm before the profile request,
                // because that request reads UserComm.uid_child.
                if (response_login.getRequestState()) {
                    // 获取登录用户的信息
                    userInfo = response_login.getUserInfo();
                    // 公共参数--users_id
                    UserComm.login_uid = userInfo.login_uid;
                    /** 存储子账号id */
                    UserComm.uid_child = userInfo.uid_child;
                    // 根据uid获取用户信息
                    MLog.e("####" + userInfo.uid);
                    showAndDismissLoadDialog(true, "");
                    // 请求用户信息
                    SendRequest(new Request_getUserInfo("1", userInfo.uid, UserComm
                            .uid_child));
                } else {
                    Toa(response_login.getErrMsg());
                }
                break;
            // 获取用户基本信息
            case 1003:
                // 返回用户基本信息的数据
                response_login = new Response_login(Responedata);
                // The session id comes from the earlier login reply held in userInfo; if userInfo
                // is null, the profile's own session_id is kept.
                if (response_login.getRequestState()) {
                    Entity_UserInfo data = response_login.getUserInfo();
                    if (null != userInfo) {
                        data.session_id = userInfo.session_id;
                        UserComm.session_id = data.session_id;
                    }
                    // 设置用户信息
                    UserComm.SetUserInfo(data);
                    // 完成用户登录的状态
                    if (UserComm.IsOnLine()) {
                        //登录成功
                        Toa("欢迎回来~" + UserComm.userInfo.getNickname());
                        // 发送登录的消息
                        EventBus.getDefault().post(new EventLogin(true));
                        /** 保存用户信息 */
                        UserComm.SaveUserInfo(getActivity());
                        // 更换我的界面的信息
                        Bundle bundle = new Bundle();
                        // The "login"="1" bundle lets subscribers to EventUpdate refresh the
                        // user's page; parent event 284 reports the finished login.
                        bundle.putString("login", "1");
                        EventBus.getDefault().post(new EventUpdate(bundle));
                        // 通知父Fragment
                        SendPrent(284);
                        // 设置推送
                        SendRequest(new Request_BindApp(JPushUtil.getInstance()
                                .getRegistrationID(), UserComm.userInfo.push_uid));
                    } else {
                        Toa("数据解析错误");
                    }
                } else {
                    //用户信息获取失败
                    Toa("数据解析错误!");
                }
                break;
            // 第三方登录接口
            case 1131:
                // 返回登录的数据
                response_login = new Response_login(Responedata);
                // Same as the phone login branch except that uid_child is not set, so the profile
                // request uses whatever UserComm.uid_child already holds.
                if (response_login.getRequestState()) {
                    // 获取登录用户的信息
                    userInfo = response_login.getUserInfo();
                    // 公共参数--users_id
                    UserComm.login_uid = userInfo.login_uid;
                    // 根据uid获取用户信息
                    MLog.e("####" + userInfo.uid);
                    showAndDismissLoadDialog(true, "");
                    // 请求用户信息
                    SendRequest(new Request_getUserInfo("1", userInfo.uid, UserComm
                            .uid_child));
                } else {
                    Toa(response_login.getErrMsg());
                }
                break;
            // On success this branch only logs the server message and shows nothing to the user.
            case 1134:
                response_login = new Response_login(Responedata);
                if (response_login.getRequestState()) {
                    MLog.e(response_login.getErrMsg());
                }
                break;
        }
    }

    /**
     * 服务器返回错误信息
     *
     * @param Responedata 错误数据
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        // Falls back to a generic message when the server gives none.
        Toa(null != Responedata.getErrorMsg() ? Responedata.getErrorMsg() : "请求出错");
    }

    @Override
    public void onQuitTopStack() {
        // Clears the password when this page leaves the top of the stack, so it is blank on
        // return.
        edt_pass.setText("");
    }

    private void savePhoneToSp(String tel) {
        // The file "loginTel" and key "longin_tel" must match getPhoneFromSp exactly, or the saved
        // phone will not be found.
        SpfUtils.getInstance(getContext(), "loginTel").Save("longin_tel", tel);
    }

    private String getPhoneFromSp() {
        // Uses the application context, so it works even before the fragment is attached.
        return SpfUtils.getInstance(MyApplication.Instance, "loginTel").Read("longin_tel", "");
    }


    /**
     * 第三方登录成功的回调
     *
     * @param type    登录类型，1为QQ，2为微信
     * @param token   openid
     * @param message 微信登录时为access_token
     */
    @Override
    public void sucess(int type, Object token, String message) {
        // Type 1 is QQ, where token is the openid; type 2 is WeChat, where token is the openid and
        // message is the access_token.
        showAndDismissLoadDialog(false, "");
        switch (type) {
            case 1:
                qqZoneOpenID = (String) token;
                MLog.e("qqZone==" + qqZoneOpenID);
                // With an empty or null openid nothing further happens: no profile fetch and no
                // login request.
                if (null != qqZoneOpenID && !"".equals(qqZoneOpenID)) {
                    qqLogin.getUserInfo(new Handler() {
                        public void handleMessage(Message msg) {
                            String nickname = null;
                            String figureurl_qq_2 = null;
                            JSONObject response = (JSONObject) msg.obj;
                            // If either field is missing, the exception is logged and the request
                            // is still sent, with null in place of the missing values.
                            try {
                                nickname = response.getString("nickname");
                                figureurl_qq_2 = response.getString("figureurl_qq_2");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sendThirdLoginRequest(qqZoneOpenID, nickname, figureurl_qq_2, type);
                        }
                    });
                }
                break;
            case 2:
                String access_token;
                wxOpenID = (String) token;
                access_token = message;
                MLog.e("wxOpenID==" + wxOpenID);
                if (null != wxOpenID && !"".equals(wxOpenID)) {
                    wXLogin.requestUserInfo(getActivity(), access_token, wxOpenID, new Handler() {
                        public void handleMessage(Message msg) {
                            // what 3 carries the WeChat profile and what 4 means the fetch failed;
                            // on failure only a log is written, because the dialog was already
                            // closed above.
                            switch (msg.what) {
                                // 获取微信用户信息成功
                                case 3:
                                    Entity_WX_UserInfo entity_wx_userInfo = (Entity_WX_UserInfo) msg
                                            .obj;
                                    String nickname = entity_wx_userInfo.getNickname();
                                    String figureurl_qq_2 = entity_wx_userInfo.getHeadimgurl();
                                    // 发送第三方登录请求
                                    sendThirdLoginRequest(wxOpenID, nickname, figureurl_qq_2, type);
                                    break;
                                case 4:
                                    MLog.e("获取微信用户信息失败");
                                    break;
                            }
                        }

                    });

                }
                break;
        }
    }

    /**
     * Puts the openid into the field that matches the type and records the type and openid in the
     * default preferences; any other type leaves both openids unset but still sends the request.
     */
    private void sendThirdLoginRequest(String openid, String nickname, String photo_path, int type) {
        Request_ThirdLogin request = new Request_ThirdLogin();
        switch (type) {
            case 1:
                request.qq_openid = openid;
                SpfUtils.getInstance(getActivity()).Save("type", 1);
                SpfUtils.getInstance(getActivity()).Save("qq_openid", openid);
                break;
            case 2:
                request.wx_openid = openid;
                SpfUtils.getInstance(getActivity()).Save("type", 2);
                SpfUtils.getInstance(getActivity()).Save("wx_openid", openid);
                break;
        }
        request.nickname = nickname;
        request.photo_path = photo_path;
        SendRequest(request);
    }

    public BaseFragmentActivity getFragActivity() {
        // Asks the parent for its activity through event 315 and casts whatever it returns.
        return (BaseFragmentActivity) SendPrent(315);
    }

    @Override
    public void Fail(int type, String message) {
        // Closes the dialog opened in thridLogin and shows the failure message from the
        // third-party flow.
        showAndDismissLoadDialog(false, "");
        Toa(message);
    }

}
