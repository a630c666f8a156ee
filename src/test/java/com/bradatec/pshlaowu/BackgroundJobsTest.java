/*
 * Drives the app's background work against the replacement server under Robolectric. Each test
 * first sets up server state through post, including stub endpoints that change what the server
 * answers. It then builds screens and runs the main looper with AppTestSupport.idleUntil until the
 * app's asynchronous answers show. The private helpers at the end find a shown dialog by its text,
 * read the texts under one of its views, restart location, open a screen with extras, and check
 * what a share button left in OnekeyShare.lastShown. Stubs, system properties and the app city
 * changed by a test are put back in finally blocks.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.post;
import static com.bradatec.pshlaowu.AppTestSupport.randomPhone;
import static com.bradatec.pshlaowu.AppTestSupport.register;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_Industry_Information;
import com.bradatec.pshlaowu.activity.home.temp.Activity_UserGuide;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.JPushPlug.utils.JPushUtil;
import com.bradatec.pshlaowu.utils.cacheUtil.SpCacheUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.BaiduLocation;
import com.bradatec.pshlaowu.utils.xzing.camera.CaptureNewActivity;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The background jobs: push, update check, location, barcode scan, share, badge and profile refresh. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server may still be starting when the first test runs, so each test waits for its
        // port.
        AppTestSupport.awaitServer();
        // Only the login is dropped here; the Volley queue and the EventBus keep what earlier
        // tests left, unlike setups that call AppTestSupport.fresh.
        UserComm.OutLogin();
    }

    @Test
    public void pushIsBoundAtLogInAndAcceptedOnlyForThatUser() throws Exception {
        String mobile = randomPhone(), uid = register(mobile, "4", "123456");
        Activity_LoginRegister login = Robolectric.buildActivity(Activity_LoginRegister.class).setup().get();
        ((TextView) login.findViewById(R.id.fragment_login_edt_Username)).setText(mobile);
        ((TextView) login.findViewById(R.id.fragment_login_edt_Userpass)).setText("123456");
        login.findViewById(R.id.fragment_login_btn_login).performClick();
        // The login must tell the server to bind this device's push registration ID to the new
        // uid; the test waits until the server log holds that exact line.
        String bound = "push device " + JPushUtil.getInstance().getRegistrationID() + " bound to " + uid;
        AppTestSupport.idleUntil(() -> AccountJobsTest.serverLog().contains(bound), 10_000);

        // A push for the logged-in uid must leave push running, while one for another uid (the
        // same digits with a 0 added, e.g. 57 and 570) must stop it.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", uid);
        assertTrue(JPushUtil.getInstance().IsJPushRunState());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", uid + "0");
        assertFalse(JPushUtil.getInstance().IsJPushRunState());
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndDownloadsItsFile() throws Exception {
        // With level 44 the stub reports a newer version than the app's; the call without fields
        // in the finally block puts the stub back even when an assertion fails.
        post("stub/version", "level", "44");
        try {
            Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
            Dialog update = dialog("发现新版本", 10_000);
            // The expected title, notes and file link come straight from the server's own
            // versionCheck answer, so the test does not depend on the stubbed values.
            JsonObject v = post("Version/versionCheck", "type", "2").getAsJsonObject("results");
            assertEquals("发现新版本 V" + v.get("AppVersionUp").getAsString(), text(update, R.id.dialog_base_title));
            assertEquals(v.get("resourceDescription").getAsString(), text(update, R.id.dialog_upapp_newVerValue));
            assertEquals("暂不更新", text(update, R.id.dialog_base_btn_cancel));
            update.findViewById(R.id.dialog_base_btn_confirm).performClick();
            // Confirming downloads the file before starting the installer, so the test waits for
            // the started intent and then compares the served bytes with the saved file byte for
            // byte.
            AppTestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 10_000);
            Intent install = shadowOf(home).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            try (InputStream served = new URL(v.get("resourceUrl").getAsString()).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(install.getData().getPath())));
            }
            assertFalse(update.isShowing());
        } finally {
            post("stub/version");
        }
    }

    /** A forced update offers only 退出程序 beside the update; a version not newer offers nothing. */
    @Test
    public void forcedUpdateOffersOnlyExitAndSameVersionNothing() throws Exception {
        // is_force 1 marks the update as forced, so the cancel button must read 退出程序 instead of
        // 暂不更新.
        post("stub/version", "level", "44", "is_force", "1");
        try {
            Robolectric.buildActivity(Activity_Home.class).setup();
            assertEquals("退出程序", text(dialog("发现新版本", 10_000), R.id.dialog_base_btn_cancel));
        } finally {
            post("stub/version");
        }
        // Clears the earlier update dialog from the shown list; otherwise the check below would
        // find it and fail.
        ShadowDialog.reset();
        Robolectric.buildActivity(Activity_Home.class).setup();
        AppTestSupport.idleFor(2_000);
        // A waitMs of 0 makes dialog check the shown dialogs once after the 2 s of idling and
        // return null when none matches.
        assertNull(dialog("发现新版本", 0));
    }

    @Test
    public void locatedCityReachesTheHomeCityOffer() throws Exception {
        BaiduLocation location = BaiduLocation.getInstance();
        String appCity = UserComm.AppCity;
        // The stub location reports 杭州市; relocate waits until the city starts with 杭州, and home
        // should then show 杭州.
        System.setProperty("stub.location.city", "杭州市");
        try {
            relocate(location, "杭州");
            TextView city = Robolectric.buildActivity(Activity_Home.class).setup().get().cityNameText;
            assertEquals("杭州", city.getText().toString());
        } finally {
            System.clearProperty("stub.location.city");
            // Restarting without the property brings the location back to the 定位失败 state, and
            // AppCity is restored from the value saved above.
            relocate(location, "定位失败");
            UserComm.AppCity = appCity;
        }
    }

    @Test
    public void scannedCodeReachesBarcodeUtil() {
        ActivityController<Activity_Home> home = Robolectric.buildActivity(Activity_Home.class).setup();
        home.get().topBar_code.performClick();
        Intent scan = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CaptureNewActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner gets its result as the SCAN_RESULT extra, and the intent it starts back is
        // handed to home through newIntent, as a return to a running screen would.
        Activity scanner = Robolectric.buildActivity(CaptureNewActivity.class, scan.putExtra("SCAN_RESULT", "6901234567892")).setup().get();
        Intent back = shadowOf(scanner).getNextStartedActivity();
        // Resetting here means only a dialog raised by the returned scan can match.
        ShadowDialog.reset();
        home.newIntent(back);
        dialog("暂不支持条形码扫描", 5_000);
    }

    @Test
    public void shareButtonsHandTheirContentToShareSdk() throws Exception {
        // Emptying the home cache lets the next wait end only once home has fetched fresh data,
        // which must match the Index/getListNew answer for the same city.
        SpCacheUtil.saveHomeCache(null);
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        AppTestSupport.idleUntil(() -> SpCacheUtil.getHomeCache() != null, 10_000);
        shares(home.findViewById(R.id.ex_topBar_right), post("Index/getListNew", "city_id", String.valueOf(UserComm.AppCity)).getAsJsonObject("results"));

        Bundle b = new Bundle();
        b.putString("Detail_Id", "1");
        JsonObject news = post("Trendsetter/getDetail", "id", "1").getAsJsonObject("results");
        Activity article = open(Activity_Industry_Information.class, b, news.get("title").getAsString());
        shares(article.findViewById(R.id.share_img), news);

        // These server calls make a seller whose goods can be published and opened; the uid in the
        // goods name keeps it unique between runs.
        String seller = register(randomPhone(), "6", "123456");
        post("ShopUser/updateMember", "uid", seller);
        post("stub/review", "uid", seller, "what", "shop");
        String goodsId = post("Goods/addGoodsCommon", "uid", seller, "goods_name", "水泥" + seller).getAsJsonObject("results").get("id").getAsString();
        b = new Bundle();
        b.putString("goods_id", goodsId);
        Activity goods = open(Activity_MatrialDetail.class, b, "水泥" + seller);
        shares(goods.findViewById(R.id.tv_share), post("Goods/getGoodsInfo", "goods_id", goodsId).getAsJsonObject("results"));
    }

    /** Home's badge counts the server's unread messages on each return; a closed screen refreshes the profile. */
    @Test
    public void badgeAndProfileFollowTheServerWhenScreensClose() throws Exception {
        String uid = register(randomPhone(), "4", "123456");
        // Saving the uid and reading the user info back logs the user in from storage, as at app
        // start; IsOnLine then turns true once the profile arrives.
        SpfUtils.getInstance(MyApplication.Instance).Save("uid", uid);
        UserComm.ReadUserInfo(MyApplication.Instance);
        AppTestSupport.idleUntil(UserComm::IsOnLine, 10_000);
        ActivityController<Activity_Home> home = Robolectric.buildActivity(Activity_Home.class).setup();
        TextView badge = home.get().showMessage;
        // A new user starts with one unread message on the server, so the badge must show 1; the
        // feedback below adds a second one, checked as 2 after resume.
        AppTestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()), 10_000);

        post("Other/Feedback", "uid", uid, "contents", "好用");
        post("User/updateUserInfo", "uid", uid, "nickname", "老王" + uid);
        home.pause();
        ActivityController<Activity_UserGuide> guide = Robolectric.buildActivity(Activity_UserGuide.class).setup();
        AppTestSupport.idleFor(500);
        // After 500 ms the server's new nickname must not yet be local: only closing the guide
        // screen fetches the profile again.
        assertFalse(("老王" + uid).equals(UserComm.userInfo.getNickname()));
        guide.pause().stop().destroy();
        AppTestSupport.idleUntil(() -> ("老王" + uid).equals(UserComm.userInfo.getNickname()), 10_000);
        home.resume();
        AppTestSupport.idleUntil(() -> "2".equals(badge.getText().toString()), 10_000);
    }

    /** A JPush broadcast as the push service delivers one for uid. */
    private static void push(String action, String uid) {
        // The extra is JSON whose data field is itself a JSON string, hence the double escaping;
        // for uid 57 it reads {"data":"{\"type\":1,\"uid\":\"57\"}"}.
        MyApplication.Instance.sendBroadcast(new Intent(action).setPackage(MyApplication.Instance.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"{\\\"type\\\":1,\\\"uid\\\":\\\"" + uid + "\\\"}\"}"));
        // Gives the broadcast receiver time to run before the caller checks the push state.
        AppTestSupport.idleFor(200);
    }

    /** The showing dialog with a text that contains part, waited for up to waitMs; null if none. */
    private static Dialog dialog(String part, long waitMs) {
        Dialog[] found = new Dialog[1];
        AppTestSupport.idleUntil(() -> {
            // When several shown dialogs match, the last one in the shown list wins.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && AppTestSupport.visibleTexts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(part))) found[0] = d;
            // With waitMs 0 the first pass returns, and the timeout is raised to at least 1 s so
            // that pass can run.
            return found[0] != null || waitMs == 0;
        }, Math.max(waitMs, 1_000));
        return found[0];
    }

    private static String text(Dialog d, int id) {
        // Joins the visible texts under the view with no separator, so a title split over several
        // TextViews compares as one string.
        return String.join("", AppTestSupport.visibleTexts(d.findViewById(id)));
    }

    private static void relocate(BaiduLocation location, String city) {
        // Stopping and starting the location again makes it report anew, so the city follows the
        // changed stub property.
        location.stop();
        location.start();
        AppTestSupport.idleUntil(() -> location.getBd_City().startsWith(city), 5_000);
    }

    private static Activity open(Class<? extends Activity> screen, Bundle extras, String shown) {
        Activity a = Robolectric.buildActivity(screen, new Intent(MyApplication.Instance, screen).putExtras(extras)).setup().get();
        // setup only creates the screen; its content comes from the server, so the wait lasts
        // until a shown text contains the expected one.
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(shown)), 10_000);
        return a;
    }

    /** The button hands the entity's share title, text and link to ShareSDK. */
    private static void shares(View button, JsonObject entity) {
        // Clears the value left by an earlier share, so a button that shows nothing fails here
        // with a NullPointerException.
        OnekeyShare.lastShown = null;
        button.performClick();
        assertEquals(entity.get("share_title").getAsString(), OnekeyShare.lastShown.title);
        assertEquals(entity.get("share_content").getAsString(), OnekeyShare.lastShown.text);
        assertEquals(entity.get("share_url").getAsString(), OnekeyShare.lastShown.url);
    }
}
