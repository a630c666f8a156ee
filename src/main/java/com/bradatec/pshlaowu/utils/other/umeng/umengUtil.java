package com.bradatec.pshlaowu.utils.other.umeng;

import android.content.Context;

import com.bradatec.pshlaowu.utils.app.MLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * 全局统计用户 访问路径 设备数 应用的崩溃日志
 */
public class umengUtil {

	public umengUtil() {
	}

	protected static Context mContext;

	/**
	 * An empty channel id is passed when none is given.
	 */
	public static void init(Context context, String key) {
		init(context, key, "");
	}

	public static void init(Context context, String key, String channelId) {
		// The context is kept for later SendErrorMsg(Throwable) and getOnlineParme calls; pass the
		// application context so no Activity is held.
		mContext = context;
		MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context,
				key, channelId, MobclickAgent.EScenarioType.E_UM_NORMAL);
		MobclickAgent.startWithConfigure(config);
		OnlineConfigAgent.getInstance().updateOnlineConfig(mContext);
		// Debug mode and crash capture are switched on for every build that calls init.
		MobclickAgent.setDebugMode(true);
		MobclickAgent.setCatchUncaughtExceptions(true);
	}

	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void setCOUNTUser(String Name) {
		MobclickAgent.onProfileSignIn(Name);
	}

	public static void setCOUNTUser(String Userid, String Name) {
		MobclickAgent.onProfileSignIn(Userid, Name);
	}

	public static void SendErrorMsg(Context context, String error) {
		if(context!=null)
		MobclickAgent.reportError(context, error);

	}

	/**
	 * Quietly drops the error if init has not run yet.
	 */
	public static void SendErrorMsg(Throwable error) {
		if (mContext != null) {
			MLog.e("msge","up error to uemng");
			MobclickAgent.reportError(mContext, error);
		}

	}

	public static String getOnlineParme(String key) {
		String value = "@null";
		if (mContext != null)
			value = OnlineConfigAgent.getInstance().getConfigParams(mContext,
					key);
		return value;
	}
}
