/*
 * Shows whether the current user's WeChat and QQ accounts are bound, and lets the user bind or
 * unbind each one. To bind, the activity starts a third-party login and registers itself as the
 * ThirdLoginCallBack listener. The resulting openid comes back through sucess, or an error through
 * Fail, and a bind request is then sent. To unbind, it sends the same request with a single-space
 * openid. initData runs again whenever an EventUpdate arrives over EventBus, so the labels and the
 * isBind flags follow UserComm.userInfo. A loading dialog is shown before each login or request
 * and hidden in the matching callback.
 */
package com.bradatec.pshlaowu.activity.home.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_BindAccount;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.utils.thridLogin.QQLogin;
import com.bradatec.pshlaowu.utils.thridLogin.ThirdLoginCallBack;
import com.bradatec.pshlaowu.utils.thridLogin.WXLogin;
import com.bradatec.pshlaowu.view.TopBar;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

public class Activity_BindAccount extends CommActivity implements ThirdLoginCallBack.ThirdLoginCallBackListener {
    /**
     * Picks which login helper thridLogin starts; the callbacks and sendBindAccountRequest use the
     * separate int codes 1 for QQ and 2 for WeChat instead.
     */
    private enum ThridLoginType {
        QQ, WX
    }

    @ViewInject(R.id.topBar)
    public TopBar topBar;
    @ViewInject(R.id.iv_qq)
    public ImageView iv_qq;
    @ViewInject(R.id.tv_qq)
    public TextView tv_qq;
    @ViewInject(R.id.tv_bindqq)
    public TextView tv_bindqq;
    @ViewInject(R.id.iv_wx)
    public ImageView iv_wx;
    @ViewInject(R.id.tv_wx)
    public TextView tv_wx;
    @ViewInject(R.id.tv_bindwx)
    public TextView tv_bindwx;
    /**
     * Only initData writes these flags, so they mirror UserComm.userInfo as of the last refresh;
     * onClick reads them to choose between binding and unbinding.
     */
    private boolean isBindQQ;// 是否已经绑定qq账户
    private boolean isBindWx;// 是否已经绑定微信账户
    /**
     * Holds the openids from the last successful login; sucess only logs them and sends them on.
     */
    private String qqZoneOpenID;
    private String wxOpenID;

    /**
     * A new helper is built on each bind attempt; the QQ one also supplies the Tencent instance
     * handed to ThirdLoginCallBack.
     */
    private QQLogin qqLogin;
    private WXLogin wXLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void onBind() {
        // Registering here routes the login results of both platforms to sucess and Fail on this
        // activity.
        ThirdLoginCallBack.getInstance().setThirdLoginCallBackListener(this);
        initData();
    }

    /**
     * A null or empty openid counts as unbound, which gives a black icon, "未绑定" and a blue "立即绑定"
     * action. Any other value gives a red icon and a red "立即解绑" action.
     */
    private void initData() {
        // 判断是否已经绑定微信账户
        if (TextUtils.isEmpty(UserComm.userInfo.getWx_openid())) {
            isBindWx = false;
            iv_wx.setBackgroundResource(R.mipmap.wx_black);
            tv_wx.setText("未绑定");
            tv_bindwx.setText("立即绑定");
            tv_bindwx.setTextColor(Color.parseColor("#225BBE"));
        } else {
            isBindWx = true;
            iv_wx.setBackgroundResource(R.mipmap.wx_red);
            tv_wx.setText("已绑定");
            tv_bindwx.setText("立即解绑");
            tv_bindwx.setTextColor(Color.parseColor("#ED1B23"));
        }
        // 判断是否已经绑定qq账户
        if (TextUtils.isEmpty(UserComm.userInfo.getQq_openid())) {
            isBindQQ = false;
            iv_qq.setBackgroundResource(R.mipmap.qq_black);
            tv_qq.setText("未绑定");
            tv_bindqq.setText("立即绑定");
            tv_bindqq.setTextColor(Color.parseColor("#225BBE"));
        } else {
            isBindQQ = true;
            iv_qq.setBackgroundResource(R.mipmap.qq_red);
            tv_qq.setText("已绑定");
            tv_bindqq.setText("立即解绑");
            tv_bindqq.setTextColor(Color.parseColor("#ED1B23"));
        }
    }

    /**
     * Registering in onCreate pairs with unregistering in onDestroy; without the unregister, the
     * default bus would keep delivering to a destroyed activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取到用户信息刷新UI
     *
     * @param event
     */
    public void onEventMainThread(EventUpdate event) {
        // 用户信息
        initData();
    }

    /**
     * Runs on every return to the foreground, not only on first creation, so the top bar is
     * refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
    }

    /**
     * A null context is ignored; the Breathe transition is set only when the caller is an
     * Activity.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_BindAccount.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Each row toggles. A bound account is unbound at once by a request, while an unbound one
     * starts that platform's login, whose result arrives later in sucess or Fail.
     */
    @ClickEvent({R.id.tv_bindqq, R.id.tv_bindwx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bindwx:
                // 微信账户绑定
                if (isBindWx) {// 已经绑定 立即解绑 后台请求 " "-->解绑
                    sendBindAccountRequest(" ", 2);
                } else {
                    thridLogin(ThridLoginType.WX);
                }
                break;
            case R.id.tv_bindqq:
                // qq账户绑定
                if (isBindQQ) {// 已经绑定 立即解绑
                    sendBindAccountRequest(" ", 1);
                } else {
                    thridLogin(ThridLoginType.QQ);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded to the Tencent SDK with the ThirdLoginCallBack
        // singleton as listener, the same object whose listener was set in onBind.
        Tencent.onActivityResultData(requestCode, resultCode, data, ThirdLoginCallBack.getInstance());

    }

    /**
     * The dialog opened here stays up until sucess or Fail hides it.
     */
    private void thridLogin(final ThridLoginType type) {
        showAndDismissLoadDialog(true, null);
        switch (type) {
            case QQ:
                qqLogin = new QQLogin(this);
                qqLogin.LoginQQ();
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
     * The token is cast to a String openid. A QQ token leads to sendBindAccountRequest(token, 1)
     * and a WeChat token to (token, 2). A null or empty openid only hides the dialog and sends
     * nothing.
     */
    @Override
    public void sucess(int type, Object token, String message) {
        showAndDismissLoadDialog(false, "");
        switch (type) {
            case 1://QQ标识
                qqZoneOpenID = (String) token;
                MLog.e("qqZone==" + qqZoneOpenID);
                if (qqZoneOpenID != null && !"".equals(qqZoneOpenID)) {
                    sendBindAccountRequest(qqZoneOpenID, type);
                }
                break;
            case 2://微信标识
                wxOpenID = (String) token;
                MLog.e("wxOpenID==" + wxOpenID);
                if (wxOpenID != null && !"".equals(wxOpenID)) {
                    sendBindAccountRequest(wxOpenID, type);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定账户请求
     *
     * @param openid
     * @param type   1：qq绑定， 2：微信绑定
     */
    public void sendBindAccountRequest(String openid, int type) {
        // Only one of qq_openid and wx_openid is filled, chosen by type; any other type sends a
        // request with neither field set.
        Request_BindAccount request_bindAccount = new Request_BindAccount();
        switch (type) {
            case 1:
                request_bindAccount.qq_openid = openid;
                break;
            case 2:
                request_bindAccount.wx_openid = openid;
                break;
            default:
                break;
        }
        // onResponseOk or onResponseError hides this dialog again.
        showAndDismissLoadDialog(true, "");
        SendRequest(request_bindAccount);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response_base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // The server message is shown for request type id 1133 whether the request succeeded
            // or not.
            case 1133:
                Toa(response_base.getErrMsg());
                //更新用户数据
                if (response_base.getRequestState()) {
                    // On success the user info is fetched again so the bound state can change; on
                    // failure the screen keeps its old state.
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Network or server errors show the error text and leave the bind state untouched.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    /**
     * A login failure on either platform hides the dialog and shows the message; no bind request
     * is sent.
     */
    @Override
    public void Fail(int type, String message) {
        showAndDismissLoadDialog(false, "");
        Toa(message);
    }

}
