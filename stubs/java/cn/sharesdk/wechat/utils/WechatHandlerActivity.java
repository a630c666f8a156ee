package cn.sharesdk.wechat.utils;

import android.app.Activity;

/** Stand-in for ShareSDK's WeChat handler activity; no WeChat client sends it messages here. */
public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
