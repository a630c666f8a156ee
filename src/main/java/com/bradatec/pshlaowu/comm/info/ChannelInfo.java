/*
 * Lists the distribution-channel names the app can report and returns the one in use.
 * getCurrChannelName always returns the testing channel, and MyApplication passes that value to
 * Umeng at startup.
 */
package com.bradatec.pshlaowu.comm.info;

public class ChannelInfo {

    //360手机助手
    public static final String channel_360 = "channel_360";

    //91手机助手
    public static final String channel_91 = "channel_91";

    //安卓市场
    public static final String channel_androidBazaar = "channel_androidBazaar";

    //百度手机助手
    public static final String channel_baidu = "channel_baidu";

    //华为
    public static final String channel_huawei = "channel_huawei";

    //小米
    public static final String channel_xiaomi = "channel_xiaomi";

    //豌豆荚
    public static final String channel_wandoujia = "channel_wandoujia";

    //腾讯应用宝
    public static final String tencent_yingYongBao = "tencent_YingYongBao";

    //离线分享下载渠道
    public static final String channel_offline = "channel_offline";

    //测试用渠道
    public static final String channel_testing = "channel_testing";

    public static String getCurrChannelName() {
        // Switching the reported channel means changing this one assignment, because no input or
        // setting affects the result.
        String channelName = channel_testing;
        return channelName;
    }

}
