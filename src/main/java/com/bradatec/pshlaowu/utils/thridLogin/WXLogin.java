/*
 * Drives WeChat login in two steps. LoginWX sends an authorization request through the
 * application's WeChat API. Once authorization yields an access token and openid, requestUserInfo
 * sends a user-info request with this object as the network listener. The response is re-decoded,
 * parsed into Entity_WX_UserInfo and posted to the handler given to requestUserInfo: what 3 with
 * the entity when parsing succeeds, what 4 when parsing yields null or the request fails.
 */
package com.bradatec.pshlaowu.utils.thridLogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.entity.thirdLogin.Entity_WX_UserInfo;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.wxapi.wxRequest.Request_WX_UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.UnsupportedEncodingException;

public class WXLogin implements INetEvent {

	protected Activity activity;
	protected Handler mHandler;
	public WXLogin() {
	}
	/*********调用微信授权*********/
	public void LoginWX() {
		//微信第三方授权
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo"; //提示 请使用带有snsapi的scope才能获取用户信息
		req.state = "wx_login";//非必填
		MyApplication.Instance.getWx_api().sendReq(req);
	}


	/***********微信第三方登录
	 * 使用accessToken(为授权后给的token) openId (微信用户id)向微信请求需要的数据
	 *
	 */
	public  void requestUserInfo(Activity activity, String access_token,String openid,Handler mHandler) {
		// These are stored so that the asynchronous response callbacks can post to this handler; a
		// later call replaces them.
		this.activity=activity;
		this.mHandler=mHandler;
		Request_WX_UserInfo request = new Request_WX_UserInfo(access_token,openid);
		NetUtilFactory.getInstance().getNetUtil().SendRequest(request, WXLogin.this);
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		// Only request type 1091 is handled; responses of any other type are ignored.
		switch (Responedata.getRequestTypeId()) {
			case 1091:  //微信三方登录接口
				String json="";
				try {
					// Turns the response text back into bytes as ISO-8859-1 and decodes them as
					// UTF-8, which recovers UTF-8 text that had been read as Latin-1; if this
					// throws, json stays empty.
					json = new String(Responedata.getDataByString().getBytes("iso8859-1"), "UTF-8");
					MLog.d("转码的temp=="+json);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					MLog.d("转码失败=="+e.toString());
				}
				MLog.d("json=="+json);
				Entity_WX_UserInfo entity_wx_userInfo = GsonUtil.getInstance().jsonToObj(json,Entity_WX_UserInfo.class);
				if (mHandler != null) {
					if (entity_wx_userInfo != null) {
						Message msg1 = mHandler.obtainMessage();
						msg1.what = 3;
						msg1.obj = entity_wx_userInfo;
						mHandler.sendMessage(msg1);
					} else {
						Message msg1 = mHandler.obtainMessage();
						msg1.what = 4;
						mHandler.sendMessage(msg1);
					}
				}
				break;
		}
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		if (mHandler != null) {
			Message msg1 = mHandler.obtainMessage();
			msg1.what = 4;
			mHandler.sendMessage(msg1);
		}
	}

	@Override
	public void onCancel(BaseHttpResponse Responedata) {

	}
}
