/*
 * Receives third-party login results and forwards them to one static listener: QQ results arrive
 * through the IUiListener methods of the single instance, and WeChat results through the static
 * WXCallBack. Each outcome carries a type code, 1 for QQ and 2 for WeChat. The listener and the
 * Tencent object are static, so whichever was set last serves every caller.
 */
package com.bradatec.pshlaowu.utils.thridLogin;

import com.bradatec.pshlaowu.utils.app.MLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginCallBack implements IUiListener{
	/**   第三方类型   **/
	///qq
	public static final int QQCalkType=1;
	///wx
	public static final int WXCalkType=2;

	private static ThirdLoginCallBack sInstance=new ThirdLoginCallBack();
	private ThirdLoginCallBack(){
	}
	// qq的tencent 对象
	public static Tencent mTencent;


	public static ThirdLoginCallBack getInstance(){
		return sInstance;
	}

	public static void setmTencent(Tencent mTencent) {
		ThirdLoginCallBack.mTencent = mTencent;
	}
	/**
	 * Though this is an instance method, it replaces the static listener shared by all callers.
	 */
	public void setThirdLoginCallBackListener(
			ThirdLoginCallBackListener thirdLoginCallBackListener) {
		ThirdLoginCallBack.thirdLoginCallBackListener = thirdLoginCallBackListener;
	}


	///qq callback
	@Override
	public void onComplete(Object response) {
		// Stores the token with its expiry and the openid on the shared Tencent object before
		// notifying. The listener gets the openid as its token argument and an empty access token.
		// If any of the three keys is missing, the JSONException is caught and the listener is not
		// told.
		try {
			String qq_openid = ((JSONObject) response).getString("openid");
			String access_token = ((JSONObject) response).getString("access_token");
			String expires_in = ((JSONObject) response).getString("expires_in");
			MLog.e("-------------" + qq_openid);
			mTencent.setAccessToken(access_token, expires_in);
			mTencent.setOpenId(qq_openid);
			if (thirdLoginCallBackListener != null)
				thirdLoginCallBackListener.sucess(QQCalkType, qq_openid, "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(UiError uiError) {
		if (thirdLoginCallBackListener != null)
			thirdLoginCallBackListener.Fail(QQCalkType,uiError.errorMessage);
	}

	@Override
	public void onCancel() {
		if (thirdLoginCallBackListener != null)
			thirdLoginCallBackListener.Fail(QQCalkType, "授权取消");
	}

	///////////////////////////////////////////////////////
	///wx callback
	/**
	 *  微信授权回调
	 * @param isSucess
	 * @param token
	 * @param access_token
	 */
	public static void WXCallBack(boolean isSucess, String token, String access_token) {
		// The else belongs to the inner if, so with no listener set nothing happens on either
		// outcome.
		if (thirdLoginCallBackListener != null)
		if (isSucess) {
			thirdLoginCallBackListener.sucess(WXCalkType,token,access_token);
		} else {
			thirdLoginCallBackListener.Fail(WXCalkType, "失败");
		}
	}


	protected static ThirdLoginCallBackListener thirdLoginCallBackListener;

	public interface ThirdLoginCallBackListener {
		public void sucess(int type,Object token,String access_token);

		public void Fail(int type,String msg);
	}
}
