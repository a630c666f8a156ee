package com.bradatec.pshlaowu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.volley.RequestQueue;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_login;
import com.bradatec.pshlaowu.utils.dataUtil.MD5Util;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.net.impl.volley.INetUtilByVolley;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.greenrobot.event.EventBus;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests and the launcher: waits for the replacement server, runs the main looper, follows started screens;
 * accounts made and logged in on the server; a fresh static state between tests.
 */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** The replacement server is started by the build just before the tests (async); wait for its port. */
    public static void awaitServer() throws InterruptedException {
        // A wall-clock deadline of 30 s. Each try spends up to 500 ms connecting, then 100 ms
        // sleeping.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", 443), 500);
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("replacement server not listening", e);
                Thread.sleep(100);
            }
        }
    }

    /** Runs the main looper (clock included, for the app's timers) until done, as Volley answers on its own threads. */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // done is checked before the looper runs, so a condition that already holds returns at
        // once.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the main looper");
            // Each round advances the looper clock by 50 ms but sleeps only 20 ms, so app time
            // runs ahead of wall time. The sleep gives Volley's threads room to post their
            // replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while of app time. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The end is measured in wall time. The extra 5 s of timeout keeps idleUntil from failing
        // before that end is reached.
        idleUntil(() -> System.currentTimeMillis() >= end, ms + 5_000);
    }

    /** The next screen the activity started, created and shown as the host would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent, so a second follow on the same screen sees
        // the next start or fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            // An unchecked cast. A caller whose T differs from the started class fails with
            // ClassCastException at the call site.
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every shown, non-empty text under the view, in drawing order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, texts included.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            // Depth-first: a view's own text comes before its children's.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Activity_Home as the start shows it. */
    public static Activity_Home home() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        idleFor(1000);
        return home;
    }

    /** Activity_Home, on its "个人中心" tab. */
    public static Activity_Home me() {
        Activity_Home home = home();
        home.findViewById(R.id.activity_my_radiobutton).performClick();
        idleFor(1000);
        return home;
    }

    /** Sends a request through the app's net util and waits on the main looper for its answer. */
    public static BaseHttpResponse answer(IRequest request) {
        // A one-element array, because the anonymous class can only capture effectively final
        // locals. Any of the three callbacks ends the wait. A silent request fails after 15 s
        // instead of returning null.
        BaseHttpResponse[] got = new BaseHttpResponse[1];
        NetUtilFactory.getInstance().getNetUtil().SendRequest(request, new INetEvent() {
            public void onResponseOk(BaseHttpResponse r) { got[0] = r; }
            public void onResponseError(BaseHttpResponse r) { got[0] = r; }
            public void onCancel(BaseHttpResponse r) { got[0] = r; }
        });
        idleUntil(() -> got[0] != null, 15_000);
        return got[0];
    }

    /** A form POST to the replacement server; answers the reply's envelope (errcode, msg, results). */
    public static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // Pairs are read as key, value; a trailing odd key is dropped. Only values are
            // URL-encoded, e.g. ("a","1","b","x y") gives a=1&b=x+y.
            for (int i = 0; i + 1 < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/apiShop/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // On an error status getInputStream throws, and the failure surfaces as an
            // AssertionError carrying the path.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    public static String randomPhone() {
        // nextInt gives 0 to 99,999,999, padded to 8 digits, e.g. 42 gives 13900000042. Two calls
        // can collide, but rarely.
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The password as the app sends it (MD5Util, lowercase hex). */
    public static String md5(String password) {
        return MD5Util.Md5ByteToStr(MD5Util.md5(password));
    }

    /** Registers the mobile on the server with the SMS code it sent, as a member type with more profile fields; answers the uid. */
    public static String register(String mobile, String memberType, String password, String... fields) {
        // The server returns the SMS code in results.code, so no real message is read.
        String code = post("User/sendVerifyCode", "mobile", mobile, "type", "1").getAsJsonObject("results").get("code").getAsString();
        // The first 8 slots hold four fixed key/value pairs. fields follow them and must also come
        // as key, value.
        String[] kv = new String[8 + fields.length];
        System.arraycopy(new String[] {"mobile", mobile, "password", md5(password), "verify", code, "member_type", memberType}, 0, kv, 0, 8);
        System.arraycopy(fields, 0, kv, 8, fields.length);
        JsonObject r = post("User/register", kv);
        // The message is the whole reply, so a failure shows the server's errmsg.
        assertEquals(r.toString(), 0, r.get("errcode").getAsInt());
        return r.getAsJsonObject("results").get("uid").getAsString();
    }

    /** Logs in on the server and keeps the profile as Fragment_login does on its replies 1002 and 1003. */
    public static Entity_UserInfo logIn(String mobile, String password) {
        JsonObject s = post("User/login", "mobile", mobile, "password", md5(password)).getAsJsonObject("results");
        // uid_child must be set before the profile request below, which sends it.
        UserComm.login_uid = s.get("login_uid").getAsString();
        UserComm.uid_child = s.get("uid_child").getAsString();
        BaseHttpResponse r = new BaseHttpResponse();
        r.setData(post("ShopUser/getUserInfoAll", "is_format", "1", "uid", s.get("uid").getAsString(), "uid_child", UserComm.uid_child).toString());
        Entity_UserInfo u = new Response_login(r).getUserInfo();
        // The session id is kept both on the profile and in UserComm.
        u.session_id = UserComm.session_id = s.get("session_id").getAsString();
        UserComm.SetUserInfo(u);
        UserComm.SaveUserInfo(RuntimeEnvironment.getApplication());
        return u;
    }

    /**
     * A new process, as far as the static state goes. The app's requests still on the way are answered first (Volley
     * would bring their answers into the next test, or hold later requests of the same URL behind those whose answer went
     * to an ended test) and the queue is emptied; then nobody is logged in and no screen of an earlier test listens on the
     * EventBus.
     */
    public static void fresh() {
        try {
            // Private field names of Volley's RequestQueue and EventBus. If a library renames one,
            // this fails with an AssertionError.
            Field q = INetUtilByVolley.class.getDeclaredField("volley"), c = RequestQueue.class.getDeclaredField("mCurrentRequests"),
                    w = RequestQueue.class.getDeclaredField("mWaitingRequests"), bus = EventBus.class.getDeclaredField("defaultInstance");
            for (Field f : new Field[] {q, c, w, bus}) f.setAccessible(true);
            Object queue = q.get(NetUtilFactory.getInstance().getNetUtil());
            Set<?> current = (Set<?>) c.get(queue);
            try {
                // Waits up to 10 s for replies. Requests still in flight after that are only
                // logged, then dropped from the queue.
                idleUntil(current::isEmpty, 10_000);
            } catch (AssertionError e) {
                System.out.println("requests still in flight after the test: " + current.size());
            }
            // Locks the same sets RequestQueue synchronizes on while it adds and finishes
            // requests.
            synchronized (current) {
                current.clear();
            }
            Map<?, ?> waiting = (Map<?, ?>) w.get(queue);
            synchronized (waiting) {
                waiting.clear();
            }
            // Clears the static default instance, so the next EventBus.getDefault() builds a bus
            // without old subscribers.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserComm.OutLogin();
        UserComm.login_uid = UserComm.uid_child = UserComm.session_id = null;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // Before layout the decor view is 0 by 0, and createBitmap rejects 0. The minimum of 1
        // yields a 1x1 image instead.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Relative to the working directory; the mkdirs result is not checked.
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
