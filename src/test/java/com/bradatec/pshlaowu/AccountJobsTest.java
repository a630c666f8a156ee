/*
 * Robolectric tests that drive the app's account screens by clicking views and typing into fields,
 * against a server reached through AppTestSupport. They check the UI (toasts, texts, checked tabs,
 * UserComm.userInfo) and, where it matters, the profile the server stores. Every test calls
 * fresh() before and after it runs. The helpers at the end chain into paths: start runs
 * Activity_In through to Activity_Home, loginScreen walks from the Me tab to the login screen, and
 * smsCode reads a verification code out of the server's log once the app reports it was sent.
 * click and popupClick idle the main looper so the work a click posts runs before the next step.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.home;
import static com.bradatec.pshlaowu.AppTestSupport.fresh;
import static com.bradatec.pshlaowu.AppTestSupport.post;
import static com.bradatec.pshlaowu.AppTestSupport.randomPhone;
import static com.bradatec.pshlaowu.AppTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_In;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in/out, register, forgot password, QQ/WeChat, binding, and the server's account rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
        fresh();
    }

    @After
    public void tearDown() throws Exception {
        // System properties are process-wide, so an openid or code set by one test would otherwise
        // reach later tests in the same JVM.
        System.clearProperty("stub.qq.openid");
        System.clearProperty("stub.wechat.code");
        fresh();
    }

    @Test
    public void logInFromMeTab() throws Exception {
        String phone = newUser(4, "secret1");
        Activity_Home home = home();
        logIn(loginScreen(home), phone, "secret1");
        // substring(7) keeps the digits from index 7 on; for an 11-digit number that is its last
        // four.
        assertTrue(toast(), toast().startsWith("欢迎回来~用户" + phone.substring(7)));
        click(home, R.id.activity_my_radiobutton);
        assertTrue(AppTestSupport.visibleTexts(home.getWindow().getDecorView()).contains("用户" + phone.substring(7)));
    }

    @Test
    public void logInRejectsEmptyPhoneShortAndWrongPassword() throws Exception {
        String phone = newUser(4, "secret1");
        Activity login = loginScreen(home());
        // Each row gives phone, password and the expected toast. idleUntil waits for the toast
        // whether it comes at once or after a server reply, and fails after 15 s.
        for (String[] c : new String[][] {{"", "secret1", "请输入用户名"}, {phone, "12345", "输入的密码不足6位"}, {phone, "secret2", "密码错误"}}) {
            type(login, R.id.fragment_login_edt_Username, c[0]);
            type(login, R.id.fragment_login_edt_Userpass, c[1]);
            click(login, R.id.fragment_login_btn_login);
            AppTestSupport.idleUntil(() -> c[2].equals(toast()), 15000);
        }
        assertFalse(UserComm.IsOnLine());
    }

    /** Log in, the silent log-in at the next start, log out, and no log-in at the start after. */
    @Test
    public void silentLogInAtNextStartUntilLogOut() throws Exception {
        String phone = newUser(3, "secret1");
        Activity_Home home = start();
        logIn(loginScreen(home), phone, "secret1");
        String uid = UserComm.userInfo.uid;
        // Only the in-memory state is dropped here; what the app stored survives into the next
        // start.
        UserComm.OutLogin(); // the process ends
        home = start();
        // The silent log-in finishes asynchronously after start, so this waits for it.
        AppTestSupport.idleUntil(UserComm::IsOnLine, 15000);
        assertEquals(uid, UserComm.userInfo.uid);
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.fragment_my_btn_loginout);
        assertFalse(UserComm.IsOnLine());
        // Logging out opens Activity_LoginRegister and switches Activity_Home back to its home
        // tab.
        assertEquals(Activity_LoginRegister.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) home.findViewById(R.id.activity_home_radiobutton)).isChecked());
        // This third start must not log in, since the log-out cleared what the silent log-in uses.
        start();
        assertFalse(UserComm.IsOnLine());
    }

    /** Register as a person: role, SMS code read from the server log, agreement; then the app logs in. */
    @Test
    public void registerWithSmsCode() throws Exception {
        Activity login = loginScreen(home());
        click(login, R.id.fragment_login_registerUser);
        click(login, R.id.fragment_register_in_person);
        assertEquals("个人入驻功能介绍", ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_title)).getText().toString()); // from Request_Guide
        popupClick(R.id.tv_Submit);
        String phone = randomPhone();
        type(login, R.id.fragment_registeruser_edt_tell, phone);
        // System.err is captured so the test can check that no JSONException was printed while the
        // code request's reply was handled; the finally restores it even when smsCode fails.
        PrintStream stderr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        click(login, R.id.fragment_registeruser_get_VerificationCode);
        String code;
        try { code = smsCode(phone, 1); } finally { System.setErr(stderr); }
        assertFalse(err.toString(), err.toString().contains("JSONException")); // the reply's status (bind mode or not) is read
        type(login, R.id.fragment_register_edt_VerificationCode, code);
        type(login, R.id.fragment_registeruser_edt_passWord, "secret1");
        click(login, R.id.fragment_registeruser_ok);
        assertEquals("您暂未同意用户注册协议...", toast());
        ((CheckBox) login.findViewById(R.id.fragment_registeruser_state)).setChecked(true);
        // Picks a code that cannot be the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        type(login, R.id.fragment_register_edt_VerificationCode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.fragment_registeruser_ok);
        AppTestSupport.idleUntil(() -> "验证码错误".equals(toast()), 15000);
        type(login, R.id.fragment_register_edt_VerificationCode, code);
        click(login, R.id.fragment_registeruser_ok);
        awaitFinish(login);
        assertEquals(phone, UserComm.userInfo.mobile);
        // The person role chosen at registration comes back as member type 4; the group role in
        // the QQ test comes back as 3.
        assertEquals(4, UserComm.userInfo.getMember_type());
    }

    @Test
    public void forgotPassword() throws Exception {
        String phone = newUser(4, "secret1");
        Activity login = loginScreen(home());
        type(login, R.id.fragment_login_edt_Username, phone);
        click(login, R.id.fragment_login_forgotPass);
        assertEquals(phone, text(login, R.id.fragment_forgotpass_edt_tell));
        click(login, R.id.fragment_forgotPass_get_VerificationCode);
        // Forgot-password codes are logged with type 2; registration and binding codes with type
        // 1.
        String code = smsCode(phone, 2);
        type(login, R.id.fragment_forgotPass_edt_VerificationCode, code);
        type(login, R.id.fragment_forgotPass_edt_Newpass, "newpass1");
        type(login, R.id.fragment_forgotPass_edt_repeatPass, "newpass2");
        click(login, R.id.fragment_forgotpass_ok);
        assertEquals("两次输入的新密码不一致", toast());
        type(login, R.id.fragment_forgotPass_edt_repeatPass, "newpass1");
        click(login, R.id.fragment_forgotpass_ok);
        AppTestSupport.idleUntil(() -> "修改密码成功".equals(toast()), 15000);
        logIn(login, phone, "newpass1");
        assertEquals(phone, UserComm.userInfo.mobile);
    }

    /** QQ sign-in makes a third-party account; binding a new phone (role, code) moves the QQ id to that phone's account. */
    @Test
    public void qqSignInThenBindPhone() throws Exception {
        // Prefixed random digits make the openid new for each run, so it cannot match an account
        // left from an earlier one.
        String openid = "qq" + randomPhone();
        System.setProperty("stub.qq.openid", openid);
        Activity_Home home = home();
        Activity login = loginScreen(home);
        click(login, R.id.loginQQ);
        awaitFinish(login);
        // A QQ or WeChat sign-in with no phone gives member type 10.
        assertEquals(10, UserComm.userInfo.getMember_type());
        click(home, R.id.activity_my_radiobutton);
        // Gives the Me tab half a second of looper time before its bind row is clicked.
        AppTestSupport.idleFor(500);
        click(home, R.id.ll_bind);
        Activity bind = AppTestSupport.follow(home);
        click(bind, R.id.fragment_register_in_groups);
        popupClick(R.id.tv_Submit);
        String phone = randomPhone();
        type(bind, R.id.fragment_registeruser_edt_tell, phone);
        click(bind, R.id.fragment_registeruser_get_VerificationCode);
        type(bind, R.id.fragment_register_edt_VerificationCode, smsCode(phone, 1));
        type(bind, R.id.fragment_registeruser_edt_passWord, "secret1");
        ((CheckBox) bind.findViewById(R.id.fragment_registeruser_state)).setChecked(true);
        click(bind, R.id.fragment_registeruser_ok);
        awaitFinish(bind);
        assertEquals(phone, UserComm.userInfo.mobile);
        assertEquals(3, UserComm.userInfo.getMember_type());
        assertEquals(openid, UserComm.userInfo.getQq_openid());
    }

    /**
     * WeChat sign-in (the code comes back through WXEntryActivity, then token, WeChat profile and the app's
     * log-in); binding a phone that already has an account links the WeChat id to that account.
     */
    @Test
    public void weChatSignInThenLinkExistingAccount() throws Exception {
        String phone = newUser(4, "secret1");
        System.setProperty("stub.wechat.code", "code" + randomPhone());
        Activity_Home home = home();
        Activity login = loginScreen(home);
        click(login, R.id.loginWX);
        // Robolectric only records the started intent, so WXEntryActivity is built from it by
        // hand; the test then waits until both it and the login screen close.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity wx = Robolectric.buildActivity(WXEntryActivity.class, next).setup().get();
        AppTestSupport.idleUntil(() -> wx.isFinishing() && login.isFinishing(), 15000);
        assertEquals(10, UserComm.userInfo.getMember_type());
        assertTrue(UserComm.userInfo.nickname, UserComm.userInfo.nickname.startsWith("微信用户"));
        String openid = UserComm.userInfo.getWx_openid();
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.ll_bind);
        Activity bind = AppTestSupport.follow(home);
        click(bind, R.id.fragment_register_in_person);
        popupClick(R.id.tv_Submit);
        type(bind, R.id.fragment_registeruser_edt_tell, phone);
        click(bind, R.id.fragment_registeruser_get_VerificationCode);
        type(bind, R.id.fragment_register_edt_VerificationCode, smsCode(phone, 1));
        // The phone already has an account, so the password row is hidden and no password is typed
        // before submitting.
        assertEquals(View.GONE, bind.findViewById(R.id.ll_hidePwd).getVisibility()); // an account: no password asked
        click(bind, R.id.fragment_registeruser_ok);
        awaitFinish(bind);
        assertEquals(phone, UserComm.userInfo.mobile);
        // Checked on the server's profile, not on userInfo, to show the link is stored there.
        assertEquals(openid, profile(UserComm.userInfo.uid).get("wx_openid").getAsString());
    }

    /** Activity_BindAccount: bind QQ to a phone account, then unbind it; the server holds each state. */
    @Test
    public void bindAndUnbindQqInBindAccount() throws Exception {
        String phone = newUser(4, "secret1"), openid = "qq" + randomPhone();
        Activity_Home home = home();
        logIn(loginScreen(home), phone, "secret1");
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.ll_thirdBind);
        Activity screen = AppTestSupport.follow(home);
        assertEquals("未绑定", text(screen, R.id.tv_qq));
        System.setProperty("stub.qq.openid", openid);
        click(screen, R.id.tv_bindqq);
        AppTestSupport.idleUntil(() -> "已绑定".equals(text(screen, R.id.tv_qq)), 15000);
        assertEquals("绑定成功", toast());
        assertEquals(openid, profile(UserComm.userInfo.uid).get("qq_openid").getAsString());
        click(screen, R.id.tv_bindqq);
        AppTestSupport.idleUntil(() -> "未绑定".equals(text(screen, R.id.tv_qq)), 15000);
        assertEquals("解绑成功", toast());
        // After unbinding, the server answers an empty string for qq_openid.
        assertEquals("", profile(UserComm.userInfo.uid).get("qq_openid").getAsString());
    }

    // ---- helpers ----

    /** The app's start as the host runs it: Activity_In (guide on a first run) to Activity_Home. */
    static Activity_Home start() {
        // Waits up to 30 s for whichever comes first: a next activity, the skip button, or the
        // guide pager loaded with the splash hidden.
        Activity in = Robolectric.buildActivity(Activity_In.class).setup().get();
        ViewPager guide = in.findViewById(R.id.activity_in_vp);
        View skip = in.findViewById(R.id.activity_in_ad_break), splash = in.findViewById(R.id.activity_in_firmpage);
        AppTestSupport.idleUntil(() -> shadowOf(in).peekNextStartedActivity() != null || skip.getVisibility() == View.VISIBLE
                || guide.getAdapter() != null && splash.getVisibility() != View.VISIBLE, 30000);
        // Guide case: jump to its last page and press its button. Otherwise, if nothing has
        // started yet, the skip button is visible and is pressed.
        if (shadowOf(in).peekNextStartedActivity() == null && guide.getAdapter() != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            AppTestSupport.idleFor(500);
            click(in, R.id.activity_in_botton);
        } else if (shadowOf(in).peekNextStartedActivity() == null) click(in, R.id.activity_in_ad_break);
        Activity_Home h = AppTestSupport.follow(in);
        AppTestSupport.idleFor(1000);
        return h;
    }

    static void logIn(Activity login, String phone, String password) {
        type(login, R.id.fragment_login_edt_Username, phone);
        type(login, R.id.fragment_login_edt_Userpass, password);
        click(login, R.id.fragment_login_btn_login);
        awaitFinish(login);
    }

    /** Waits for the screen to close itself; if it doesn't, says what it last told the user. */
    static void awaitFinish(Activity a) {
        // Adds the latest toast to the failure, which usually tells why the screen stayed open.
        try {
            AppTestSupport.idleUntil(a::isFinishing, 15000);
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " stayed open; toast: " + toast(), e);
        }
    }

    /** The profile the server holds, as ShopUser/getUserInfoAll answers it. */
    static JsonObject profile(String uid) throws Exception {
        return post("ShopUser/getUserInfoAll", "uid", uid).getAsJsonObject("results");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void popupClick(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String serverLog() {
        try {
            // The server writes stub.log next to the trust store named by
            // javax.net.ssl.trustStore; it is read as UTF-8 each time, so it includes the newest
            // lines.
            return new String(Files.readAllBytes(new File(System.getProperty("javax.net.ssl.trustStore")).toPath().resolveSibling("stub.log")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The code the server sent to phone for type, read from its log as a person reads the SMS. */
    static String smsCode(String phone, int type) throws Exception {
        // Matches one phone and one type only; the phone is digits, so it needs no regex quoting.
        Pattern p = Pattern.compile("SMS to " + phone + " \\(type " + type + "\\): verification code (\\d+)");
        // the app's own word that it went out: the server has logged this code before it answered
        AppTestSupport.idleUntil(() -> String.valueOf(toast()).matches(".*(验证码.*成功|验证成功).*"), 15000);
        Matcher m = p.matcher(serverLog());
        String code = null;
        while (m.find()) code = m.group(1);
        ShadowToast.reset(); // the next code waits for its own word
        return code;
    }

    static Activity loginScreen(Activity_Home home) {
        click(home, R.id.activity_my_radiobutton);
        // The Me tab opens an intermediate screen first; its tv_login leads to the login screen.
        Activity temp = AppTestSupport.follow(home);
        click(temp, R.id.tv_login);
        Activity login = AppTestSupport.follow(temp);
        AppTestSupport.idleFor(500);
        return login;
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs only the work already posted; replies that arrive later need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a user of member type with password straight on the server; answers the phone number. */
    static String newUser(int memberType, String password) {
        // Registers through the server directly, so the app's own registration screens are not
        // involved.
        String phone = randomPhone();
        register(phone, "" + memberType, password);
        return phone;
    }
}
