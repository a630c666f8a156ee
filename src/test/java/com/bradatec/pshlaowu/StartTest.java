/*
 * Runs the launcher Activity_In in Robolectric against the test server: setUp logs out and clears
 * the ad cache, then each test starts the activity and checks where it goes. The first test covers
 * the four-page guide on a first run and the server's ad on a later run. The second covers an
 * upgrade dropping the stored uid. The third covers the offline ad request, with and without a
 * cached ad. start, startedHome and showsImage are the shared steps, and serverAds lists the ads
 * the server offers.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.post;
import static com.bradatec.pshlaowu.AppTestSupport.randomPhone;
import static com.bradatec.pshlaowu.AppTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_In;
import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.cacheUtil.SpCacheUtil;
import com.bradatec.pshlaowu.utils.diskUtil.SpfUtils;
import com.google.gson.JsonElement;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: MyApplication, the launcher Activity_In (guide, ad, silent log-in) and the way to Activity_Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
        // Logs out so every test starts with no user online.
        UserComm.OutLogin();
        SpCacheUtil.saveAdCache(null); // a new install has no ad yet (the cache's prefs outlive Robolectric's app)
    }

    @Test
    public void firstRunShowsTheGuideLaterRunsTheServersAdBothLeadHome() throws Exception {
        Activity_In first = start();
        // Waits for the firm page to hide, after which the guide pager is expected.
        AppTestSupport.idleUntil(() -> first.linearLayout_firmpage.getVisibility() != View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, first.relativeLayout_root_vp.getVisibility());
        // The guide pager and its dot row both hold four entries, so index 3 below is the last
        // page.
        assertEquals(4, first.vp_in.getAdapter().getCount());
        assertEquals(4, first.bottomOrigin_in.getChildCount());
        assertTrue(first.btn_goHome.getVisibility() != View.VISIBLE);
        // Only the last guide page reveals the go-home button; before that it stays hidden.
        first.vp_in.setCurrentItem(3);
        assertEquals(View.VISIBLE, first.btn_goHome.getVisibility());
        first.btn_goHome.performClick();
        assertTrue(first.isFinishing());
        startedHome(first);

        // The first run leaves the IsIn file, and the second start then shows the ad page with no
        // guide adapter.
        assertTrue(new File(AppCommInfo.DiskPath.DiskPath_Data_cache + "/IsIn").exists());
        Activity_In later = start();
        AppTestSupport.idleUntil(() -> later.layout_AdPage.getVisibility() == View.VISIBLE, 10_000);
        // The skip button's countdown starts at 3 seconds.
        assertEquals("跳过 3S", later.btn_break.getText().toString().trim());
        assertFalse(later.isFinishing());
        assertNull(later.vp_in.getAdapter());
        // The ad cache is filled once the server's ad arrives; its path must be one of the slide
        // list's images.
        AppTestSupport.idleUntil(() -> SpCacheUtil.getAdCache() != null, 10_000);
        String ad = SpCacheUtil.getAdCache().imgPath;
        assertTrue(ad, serverAds().contains(ad));
        showsImage(later, ad);
        AppTestSupport.idleUntil(() -> later.isFinishing(), 10_000);
        startedHome(later);
    }

    @Test
    public void anUpgradeClearsTheStoredUid() throws Exception {
        String uid = register(randomPhone(), "4", "123456");
        SpfUtils.getInstance(app()).Save("uid", uid);
        // A stored version code one below the app's makes this start look like the first after an
        // upgrade.
        SpfUtils.getInstance(app()).Save("code", AppUtil.getAppVersionCode() - 1);
        start();
        AppTestSupport.idleFor(1_000);
        // After the upgrade start, the uid is gone, the user is offline and the stored code equals
        // the current one.
        assertFalse(UserComm.IsOnLine());
        assertNull(SpfUtils.getInstance(app()).Read("uid", null));
        assertEquals(AppUtil.getAppVersionCode(), SpfUtils.getInstance(app()).Read("code", 0));
    }

    /** A failed ad request (the device is offline) shows the last cached ad and still counts down; with none it goes home at once. 跳过 skips. */
    @Test
    public void failedAdRequestShowsTheCachedAd() throws Exception {
        // The IsIn file makes this start skip the guide, as on a later run.
        new File(AppCommInfo.DiskPath.DiskPath_Data_cache + "/IsIn").createNewFile();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline with the ad cache cleared in setUp, the start shows a toast and goes home at
        // once.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_In noCache = start();
        AppTestSupport.idleUntil(noCache::isFinishing, 5_000);
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        startedHome(noCache);

        // Back online, the ad is fetched and cached, and its path is kept for the offline run.
        shadowOf(cm).setActiveNetworkInfo(online);
        Activity_In cached = start();
        AppTestSupport.idleUntil(() -> SpCacheUtil.getAdCache() != null, 10_000);
        String ad = SpCacheUtil.getAdCache().imgPath;
        AppTestSupport.idleUntil(() -> cached.btn_break.getVisibility() == View.VISIBLE, 5_000);
        cached.btn_break.performClick(); // 跳过
        startedHome(cached);

        // Offline again, but now with a cached ad, the ad page shows it and still counts down
        // before going home.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_In offline = start();
        showsImage(offline, ad);
        AppTestSupport.idleUntil(() -> offline.layout_AdPage.getVisibility() == View.VISIBLE, 5_000);
        assertFalse(offline.isFinishing());
        AppTestSupport.idleUntil(offline::isFinishing, 10_000);
        startedHome(offline);
    }

    private static Activity_In start() {
        // setup() takes the activity through create, start and resume, so its views and timers are
        // live.
        return Robolectric.buildActivity(Activity_In.class).setup().get();
    }

    private static void startedHome(Activity_In in) {
        // Takes the next intent the activity started and checks it targets Activity_Home.
        assertEquals(Activity_Home.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }

    private static MyApplication app() {
        return MyApplication.Instance;
    }

    /** Waits until the ad image shows the picture served at url (the cache keeps it scaled to the screen). */
    private static void showsImage(Activity_In in, String url) throws Exception {
        Bitmap served;
        // Fetches the picture straight from the server to compare with what the activity shows.
        try (InputStream s = new URL(url).openStream()) {
            served = BitmapFactory.decodeStream(s);
        }
        // Compares aspect ratios rather than pixels, since the cached copy is rescaled; a
        // 1080x1920 picture scaled to 540x960 gives 0.5625 both times.
        AppTestSupport.idleUntil(() -> in.img_Ad.getDrawable() instanceof BitmapDrawable && ratio(((BitmapDrawable) in.img_Ad.getDrawable()).getBitmap()) == ratio(served), 10_000);
    }

    private static float ratio(Bitmap b) {
        return (float) b.getWidth() / b.getHeight();
    }

    private static List<String> serverAds() throws Exception {
        List<String> out = new ArrayList<>();
        // Collects imgPath of each result from the slide list for plate type 1, the same list the
        // ad comes from.
        for (JsonElement e : post("Other/getSlideList", "plate_type", "1").getAsJsonArray("results"))
            out.add(e.getAsJsonObject().get("imgPath").getAsString());
        return out;
    }
}
