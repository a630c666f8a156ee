/*
 * Application subclass that installs multidex in attachBaseContext, before any other app code
 * runs. onCreate stores itself in a static field and starts the third-party services in a fixed
 * order: ShareSDK, app data setup, Baidu location (init, then start), the WeChat API, Umeng with
 * the current channel name, and JPush in debug mode. The WeChat API object created there is kept
 * and handed out through a getter.
 */
package com.bradatec.pshlaowu.comm.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.bradatec.pshlaowu.comm.info.ChannelInfo;
import com.bradatec.pshlaowu.utils.JPushPlug.utils.JPushUtil;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.BaiduLocation;
import com.bradatec.pshlaowu.utils.other.umeng.umengUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MyApplication extends MultiDexApplication {

    public static boolean isTest=true;
    public static MyApplication Instance;
    private IWXAPI wx_api;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Instance stays null until onCreate reaches this line, so static readers must not use it
        // earlier.
        Instance = this;
        //初始化ShareSDK
        ShareSDK.initSDK(this);

        AppInit.AppDataInit();//系统基本信息初始化

        BaiduLocation.init(this);//初始化百度定位
        BaiduLocation.getInstance().start();
        Wx_init();
        umengUtil.init(this, "YOUR_UMENG_APP_KEY", ChannelInfo.getCurrChannelName());
        JPushUtil.getInstance().JpushInit(this).SetDebugMode(true);
    }

    protected void Wx_init()
    {
        wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wx_api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IWXAPI getWx_api()
    {
        return wx_api;
    }
}
