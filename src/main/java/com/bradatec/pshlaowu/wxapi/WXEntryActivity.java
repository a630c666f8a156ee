/*
 * Handles WeChat callbacks for an authorization login, trades the returned code for an openid and
 * access token over HTTP, and reports the outcome through ThirdLoginCallBack. onCreate and
 * onNewIntent pass each incoming intent to the application's WeChat API, which calls back into
 * onResp. A successful SendAuth response sends a Request_WX, and its reply arrives in onResponseOk
 * or onResponseError. Cancel, denial and network errors report false with empty strings and close
 * the activity. The success branch keeps the screen open until the network reply comes back.
 */
package com.bradatec.pshlaowu.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.thridLogin.ThirdLoginCallBack;
import com.bradatec.pshlaowu.wxapi.wxRequest.Request_WX;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler, INetEvent {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Opening content shared from WeChat only brings up the app's launch activity; the message
        // itself is not read.
        Intent iLaunchMyself = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        startActivity(iLaunchMyself);

    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only app-extend messages are shown, as a short toast of their extInfo; a null message,
        // null media or any other media type does nothing.
        if (msg != null && msg.mediaObject != null) {
            if (msg.mediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject obj=(WXAppExtendObject)msg.mediaObject;
                Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if requestWindowFeature is called
        // after content has been set.
        titleClose();
        TextView tv=new TextView(this);
        tv.setText("正在进行微信授权...");
        tv.setTextColor(Color.GRAY);
        AppUtil.setViewMargin(tv,20,20,40,40);
        setContentView(tv);
		// Dispatches the launching intent's WeChat payload to onReq or onResp on this activity.
		MyApplication.Instance.getWx_api().handleIntent(getIntent(), this);


	}

    //关闭标题栏
    protected void titleClose() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

	@Override
	public void onReq(BaseReq baseReq) {
		// Incoming requests from WeChat are ignored; only responses drive the login flow.
		switch (baseReq.getType()) {
			default:
				break;
		}
	}

	@Override
	public void onResp(BaseResp baseResp) {
		String Result;
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				Result = "请求成功；code：" + baseResp.openId;
                if (baseResp instanceof SendAuth.Resp){
                    SendAuth.Resp temp = (SendAuth.Resp) baseResp;
                    // The one-time code is exchanged for a token in a server round trip, and the
                    // reply returns to onResponseOk with request type 1089.
                    Request_WX requestWx=new Request_WX(temp.code);
                    NetUtilFactory.getInstance().getNetUtil().SendRequest(requestWx,this);
                    MLog.e("tops_wx statrt wx:",Result);
                }

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Result = "请求取消";
                // Cancel and denial both report failure with an empty openid and token.
                ThirdLoginCallBack.getInstance().WXCallBack(false, "", "");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Result = "请求被拒绝";
                ThirdLoginCallBack.getInstance().WXCallBack(false, "", "");
				break;
			default:
				Result = "请求返回";
				break;
		}
        // Any result other than success shows a toast and closes. On success the activity stays
        // open, with the waiting text, until the token request answers.
        if(Result.indexOf("请求成功") == -1){
            Toast.makeText(this, Result, Toast.LENGTH_LONG).show();
            finish();
        }
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this activity instance
        // is reused.
        setIntent(intent);
        MyApplication.Instance.getWx_api().handleIntent(intent, this);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()){
            // 1089 is the id that Request_WX returns; replies of any other type fall through and
            // are ignored.
            case 1089:
                JSONObject jsonObject = Responedata.getDataByJsonObject();
                MLog.e("tops_wx ok", jsonObject.toString());
                // A missing openid or access_token key throws JSONException, which is reported as
                // a failed login.
                try {
                    MLog.d("OpenID:" + jsonObject.getString("openid"));
                    String openID = jsonObject.getString("openid");
                    String access_token=jsonObject.getString("access_token");
                    if(openID != null && !"".equals(openID)){
                        ThirdLoginCallBack.getInstance().WXCallBack(true, openID,access_token);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ThirdLoginCallBack.getInstance().WXCallBack(false, "", "");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e("tops_wx Error", Responedata.getErrorMsg());
        // Network failures report the same failed result as a user cancel and then close the
        // screen.
        ThirdLoginCallBack.getInstance().WXCallBack(false, "", "");
        finish();
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows every key, including Back, so the screen closes only through the
        // finish calls above.
        return true;
    }


}
