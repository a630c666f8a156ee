/*
 * Wraps the Tencent QQ SDK login: LoginQQ creates the Tencent object, hands it to the shared
 * ThirdLoginCallBack singleton and starts login, and the result arrives in that singleton.
 * getUserInfo then builds a UserInfo from that object's token and delivers the profile through a
 * BaseUIListener that posts to the given handler. It only works after LoginQQ has run on this
 * instance.
 */
package com.bradatec.pshlaowu.utils.thridLogin;

import android.app.Activity;
import android.os.Handler;

import com.bradatec.pshlaowu.comm.constants.ThirdLoginConstants;
import com.bradatec.pshlaowu.utils.thridLogin.listener.BaseUIListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;

public class QQLogin {
	protected Activity activity;
	// qq的tencent 对象
	private Tencent mTencent;
	// 用于 发消息的 handler
	private Handler mHandler;

	/***
	 * 用于调起qq授权登录用的对象
	 * @param activity
	 */
	public QQLogin(Activity activity) {
		this.activity = activity;
	}

	/***
	 * 用于调起qq登录用的对象
	 * @param activity
	 */
	public QQLogin(Activity activity, Handler handler) {
		this.activity = activity;
		mHandler = handler;
	}

	/***
	 * 调用qq授权登录
	 */
	public void LoginQQ() {
		// 初始化QQ
		mTencent = Tencent.createInstance(ThirdLoginConstants.QQ_APP_ID, activity);
		ThirdLoginCallBack.getInstance();
		// The callback stores the access token and openid on this same object, which getUserInfo
		// later reads through getQQToken.
		ThirdLoginCallBack.setmTencent(mTencent);
		// 请求全部权限，结果回调到ThirdLoginCallBack
		mTencent.login(activity, "all", ThirdLoginCallBack.getInstance());
	}

	public Tencent getmTencent() {
		return mTencent;
	}

	/***
	 * 获取qq授权用户信息
	 *
	 * @param mHandler
	 * @return
	 */
	public UserInfo getUserInfo(Handler mHandler) {
		this.mHandler = mHandler;
		if (mTencent != null) {
			QQToken token = mTencent.getQQToken();
			UserInfo info = new UserInfo(activity, token);
			//第二个参数代表的是获取的信息类型,此处设置为：获取用户的昵称,性别，头像信息
			info.getUserInfo(new BaseUIListener(activity, "get_simple_userinfo", mHandler));
			return info;
		}
		return null;
	}

}
