/*
 * Drives the profile, QR code, certification and sub-account screens through the real UI against
 * the test server, then checks what the server stored using profile lookups or raw posts. A test
 * usually starts from loggedIn, which creates a new user of a member type and logs it in from
 * Activity_Home. It then walks the screens with the helpers at the bottom: follow for started
 * activities, find/tap/put for views that are shown, and answerPhoto for the gallery and crop
 * results. The static UserComm.userInfo supplies the current uid and is refreshed by the app
 * itself. Server calls finish asynchronously, so results are awaited with idleUntil rather than
 * asserted at once.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AccountJobsTest.click;
import static com.bradatec.pshlaowu.AccountJobsTest.profile;
import static com.bradatec.pshlaowu.AccountJobsTest.text;
import static com.bradatec.pshlaowu.AccountJobsTest.toast;
import static com.bradatec.pshlaowu.AccountJobsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_Mine_Save;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Completing, viewing and editing the profile, QR code, certification, sub-accounts; the server's profile rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
        // fresh runs both here and in tearDown, so each test starts and ends in whatever state
        // fresh restores.
        AppTestSupport.fresh();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.fresh();
    }

    /** First log-in of a worker: Dialog_SelectSkill, the avatar through Activity_SetHeadImg, name and skills. */
    @Test
    public void completeProfileAfterFirstLogIn() throws Exception {
        Activity_Home home = loggedIn(4);
        // The dialog is located by a view it holds, because several dialogs can be shown after
        // log-in.
        Dialog dialog = shown(R.id.rv_Skill);
        dialog.findViewById(R.id.img_Head).performClick();
        // Tapping the avatar in the dialog starts a new activity, which follow picks up.
        Activity head = AppTestSupport.follow(home);
        click(head, R.id.img_Head);
        AccountJobsTest.popupClick(R.id.dialog_account_info_alterForFile);
        // answerPhoto must come right after the popup click, since it answers the next activity
        // started for a result.
        File photo = answerPhoto(head);
        AppTestSupport.idleUntil(() -> "头像修改成功".equals(toast()), 15000);
        String pic = profile(UserComm.userInfo.uid).get("head_pic").getAsString();
        // The uploaded file and the file served back must match byte for byte, so the server has
        // to store the image unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(pic).openStream().readAllBytes()); // upload, then fetch
        ((EditText) dialog.findViewById(R.id.edit_Name)).setText("张三");
        RecyclerView skills = (RecyclerView) dialog.findViewById(R.id.rv_Skill);
        // Returns null unless the RecyclerView has already laid out row 0.
        skills.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_SkillName).performClick();
        dialog.findViewById(R.id.tv_Commit).performClick();
        // The dialog closes only after the server accepts the commit, so its closing is awaited
        // instead of checked at once.
        AppTestSupport.idleUntil(() -> !dialog.isShowing(), 15000);
        JsonObject p = profile(UserComm.userInfo.uid);
        assertEquals("张三", p.get("member_contacts").getAsString());
        assertEquals("1", p.get("user_category").getAsString());
    }

    /** Activity_UserCenter (from "Me"): name, gender, contact phone; saving needs an avatar first. */
    @Test
    public void editProfileInUserCenter() throws Exception {
        Activity uc = userCenter(loggedIn(4));
        click(uc, R.id.lin_userCenter_Name);
        type(uc, R.id.edit_userCenter, "李四");
        click(uc, R.id.topBar_publish);
        // The new name shows as soon as the edit is confirmed; it reaches the server only with the
        // save below.
        assertEquals("李四", text(uc, R.id.tv_userCenter_Name));
        click(uc, R.id.lin_userCenter_Gender);
        ListView genders = uc.findViewById(R.id.one_listView);
        // Row 1 of the gender list is 女, which the server stores as sex "2".
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        // Clicking posts the update to the main looper; it has to run before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", text(uc, R.id.tv_userCenter_Gender));
        type(uc, R.id.edit_userCenter_Mobile, "13800138000");
        click(uc, R.id.tv_saveUserInfo);
        // Saving without a new avatar is refused on the device, so the toast is there right after
        // the click.
        assertEquals("请上传新头像", toast());
        click(uc, R.id.upLoadPicLinear);
        AccountJobsTest.popupClick(R.id.dialog_account_info_alterForFile);
        answerPhoto(uc);
        AppTestSupport.idleUntil(() -> "头像修改成功".equals(toast()), 15000);
        // the save needs the new picture's id, which comes with the profile the app reloads after it
        AppTestSupport.idleUntil(() -> !JudgeUtil.isNull(UserComm.userInfo.getHead_pic_id()) && !"0".equals(UserComm.userInfo.getHead_pic_id()), 15000);
        // Now that the new picture's id is known, the same save passes the avatar check.
        click(uc, R.id.tv_saveUserInfo);
        AppTestSupport.idleUntil(() -> "修改信息成功".equals(toast()), 15000);
        JsonObject p = profile(UserComm.userInfo.uid);
        assertEquals("李四", p.get("member_contacts").getAsString());
        assertEquals("2", p.get("sex").getAsString());
        assertEquals("13800138000", p.get("contact_mobile").getAsString());
    }

    /** Activity_Account_Info (the avatar in "Me"): the nickname, refused empty, saved to the server. */
    @Test
    public void editNicknameInAccountInfo() throws Exception {
        Activity_Home home = loggedIn(4);
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.mciv_headCen);
        Activity account = AppTestSupport.follow(home);
        click(account, R.id.account_set_name);
        // The save button is found by its text among the views that are shown.
        tap(account, v -> v instanceof TextView && "保存".equals(((TextView) v).getText().toString()));
        // An empty nickname is refused before any request, so the toast is checked at once.
        assertEquals("昵称不能为空!", toast());
        type(account, R.id.account_edittext_name, "老王");
        tap(account, v -> v instanceof TextView && "保存".equals(((TextView) v).getText().toString()));
        // The row changes only after the server accepts the nickname, so it is awaited.
        AppTestSupport.idleUntil(() -> "老王".equals(text(account, R.id.account_set_name)), 15000);
        assertEquals("老王", profile(UserComm.userInfo.uid).get("nickname").getAsString());
    }

    /** Change the password in Activity_UserCenter: a wrong SMS code is refused, the right one lets the new password log in. */
    @Test
    public void changePassword() throws Exception {
        Activity uc = userCenter(loggedIn(3));
        // The phone number is read before the change, for the SMS lookup and the log-in check at
        // the end.
        String phone = UserComm.userInfo.mobile;
        click(uc, R.id.linerAlterPassWord);
        click(uc, R.id.editUserPwd_GetVifier);
        String code = AccountJobsTest.smsCode(phone, 5);
        type(uc, R.id.lastPass, "secret1");
        type(uc, R.id.newPass, "secret9");
        type(uc, R.id.confirmNewPass, "secret9");
        // The wrong code is picked to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(uc, R.id.editUserPwd_vifier, code.equals("000000") ? "111111" : "000000");
        click(uc, R.id.topBar_publish);
        AppTestSupport.idleUntil(() -> "验证码错误".equals(toast()), 15000);
        type(uc, R.id.editUserPwd_vifier, code);
        click(uc, R.id.topBar_publish);
        AppTestSupport.idleUntil(() -> "密码修改成功".equals(toast()), 15000);
        // The new password is checked by a raw log-in sending its MD5, and errcode 0 is expected.
        JsonObject r = AppTestSupport.post("User/login", "mobile", phone, "password", AppTestSupport.md5("secret9"));
        assertEquals(0, r.get("errcode").getAsInt());
    }

    /** My QR code: refresh makes a new code on the server and shows it; save writes the image to the album. */
    @Test
    public void myQrCode() throws Exception {
        Activity uc = userCenter(loggedIn(4));
        click(uc, R.id.lin_userCenter_QrCode);
        // On the QR code screen the top bar's button asks the server for a new code.
        click(uc, R.id.topBar_publish);
        // The app's cached qrcode is filled in after the refresh; only then is it compared with
        // the server's value.
        AppTestSupport.idleUntil(() -> UserComm.userInfo.qrcode != null && !UserComm.userInfo.qrcode.isEmpty(), 15000);
        assertEquals(UserComm.userInfo.qrcode, profile(UserComm.userInfo.uid).get("qrcode").getAsString());
        // The album folder is created ahead of the save, because the test's external storage
        // starts without it.
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"); // a phone has it
        album.mkdirs();
        click(uc, R.id.img_myQrCode);
        AccountJobsTest.popupClick(R.id.save);
        // String.valueOf turns a missing toast into the text "null", so the check cannot throw
        // while it waits.
        AppTestSupport.idleUntil(() -> String.valueOf(toast()).startsWith("保存二维码成功"), 15000);
        // The file name is the nickname followed by 的二维码.jpg, inside the album created above.
        File saved = new File(album, UserComm.userInfo.nickname + "的二维码.jpg");
        // The file may still be filling after the toast shows, so a non-empty file is awaited.
        AppTestSupport.idleUntil(() -> saved.length() > 0, 5000);
    }

    /** Real-name certification of a worker: name, ID number and ID photo go to the server. */
    @Test
    public void realNameCertification() throws Exception {
        Activity_Home home = loggedIn(4);
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.fragment_my_certification);
        Activity author = AppTestSupport.follow(home);
        type(author, R.id.editName, "王五");
        type(author, R.id.editIdCard, "110101199001011234");
        click(author, R.id.saveCertificationInfo);
        // With name and ID number filled in, the missing ID photo is the first thing refused.
        assertEquals("请上传身份证照片", toast());
        GridView photos = author.findViewById(R.id.gridView);
        // The grid's first cell opens the picture source popup.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AccountJobsTest.popupClick(R.id.dialog_account_info_alterForFile);
        answerPhoto(author);
        // The grid holding two items is taken as the uploaded photo being listed.
        AppTestSupport.idleUntil(() -> photos.getCount() == 2, 15000);
        click(author, R.id.saveCertificationInfo);
        AppTestSupport.idleUntil(() -> "修改成功".equals(toast()), 15000);
        JsonObject p = profile(UserComm.userInfo.uid);
        assertEquals("110101199001011234", p.get("identity_card").getAsString());
        // Exactly one ID image is expected, the one uploaded above.
        assertEquals(1, p.getAsJsonArray("identity_cards_imageUrl").size());
    }

    /** Platform certification of a company (Fragment_AuthorUnLabour): legal person and contact phone go to the server. */
    @Test
    public void platformCertificationOfCompany() throws Exception {
        Activity_Home home = loggedIn(1);
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.fragment_my_certification);
        Activity author = AppTestSupport.follow(home);
        click(author, R.id.saveCertificationInfo);
        // On a company's form, an empty legal person field is the first check that fails.
        assertEquals("公司法人不能为空", toast());
        type(author, R.id.corporate, "钱七");
        type(author, R.id.contact_mobile, "13800138000");
        click(author, R.id.saveCertificationInfo);
        AppTestSupport.idleUntil(() -> "修改成功".equals(toast()), 15000);
        JsonObject p = profile(UserComm.userInfo.uid);
        assertEquals("钱七", p.get("corporate").getAsString());
        assertEquals("13800138000", p.get("contact_mobile").getAsString());
    }

    /** Activity_LimmitManager (Me, 我的信息): a company adds a post with one permission, then puts a new person on it (SMS code). */
    @Test
    public void addPostWithPermissionAndPerson() throws Exception {
        Activity_Home home = loggedIn(1);
        Activity lm = limmitManager(home);
        // tap and put search only views that are shown, so hidden sections that reuse ids such as
        // textCommit are skipped.
        tap(lm, v -> v.getId() == R.id.textAddItem);
        put(lm, R.id.title, "采购员");
        tap(lm, v -> v.getId() == R.id.textCommit);
        // A post needs its description as well as its title.
        assertEquals("请输入岗位功能", toast());
        put(lm, R.id.description, "管理收藏");
        tap(lm, v -> v.getId() == R.id.ll_chooseLimmit);
        // The permission list is loaded from the server, so its checkbox is awaited before it is
        // ticked.
        AppTestSupport.idleUntil(() -> find(lm, v -> v instanceof CheckBox && "我的收藏".equals(((CheckBox) v).getText().toString())) != null, 15000);
        tap(lm, v -> v instanceof CheckBox && "我的收藏".equals(((CheckBox) v).getText().toString()));
        tap(lm, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString()));
        assertEquals("已选择", text(lm, R.id.tv_SetLitmmit));
        tap(lm, v -> v.getId() == R.id.textCommit);
        // The add-person button appears only after the server saves the post.
        AppTestSupport.idleUntil(() -> find(lm, v -> v.getId() == R.id.addWorker) != null, 15000);
        tap(lm, v -> v.getId() == R.id.addWorker);
        String phone = AppTestSupport.randomPhone();
        put(lm, R.id.et_phone, phone);
        tap(lm, v -> v.getId() == R.id.textCommit);
        // The code button appears only after the phone number is accepted.
        AppTestSupport.idleUntil(() -> find(lm, v -> v.getId() == R.id.tv_getCode) != null, 15000);
        tap(lm, v -> v.getId() == R.id.tv_getCode);
        put(lm, R.id.et_verify, AccountJobsTest.smsCode(phone, 1));
        put(lm, R.id.et_password, "secret1");
        // The repeated password differs on purpose, so the device-side check refuses the form
        // before the SMS code is used.
        put(lm, R.id.et_repassword, "secret2");
        put(lm, R.id.et_member_contacts, "赵六");
        tap(lm, v -> v.getId() == R.id.textCommit);
        assertEquals("两次输入的密码不一致", toast());
        put(lm, R.id.et_repassword, "secret1");
        tap(lm, v -> v.getId() == R.id.textCommit);
        // A plain TextView with the name means the person is listed; the edit field still holding
        // the name would not match.
        AppTestSupport.idleUntil(() -> find(lm, v -> !(v instanceof EditText) && v instanceof TextView && "赵六".equals(((TextView) v).getText().toString())) != null, 15000);
        JsonObject posts = AppTestSupport.post("JurisdictManager/index", "uid", UserComm.userInfo.uid).getAsJsonObject("results");
        // The test expects the post it just made to be the first entry in the dataset.
        JsonObject post = posts.getAsJsonArray("dataset").get(0).getAsJsonObject();
        assertEquals("采购员", post.get("title").getAsString());
        assertEquals(phone, post.getAsJsonArray("people_child").get(0).getAsJsonObject().get("mobile").getAsString());
        // The regex pulls the id of the 我的收藏 entry only if it is checked "1". If it does not
        // match, replaceAll leaves the whole response, and the assertion fails showing that
        // response. Here the id is expected to be 18.
        assertEquals("18", AppTestSupport.post("JurisdictManager/access", "group_id", post.get("id").getAsString()).toString()
                .replaceAll(".*\\{\"id\":\"(\\d+)\",\"title\":\"我的收藏\",\"checked\":\"1\".*", "$1"));
        // a second post gets its own unticked permission list, and its 确定 in the top bar
        tap(lm, v -> v.getId() == R.id.textAddItem);
        put(lm, R.id.title, "仓管员");
        put(lm, R.id.description, "管理发布");
        tap(lm, v -> v.getId() == R.id.ll_chooseLimmit);
        AppTestSupport.idleUntil(() -> { // reloaded, without the first post's ticks
            CheckBox kept = (CheckBox) find(lm, v -> v instanceof CheckBox && "我的收藏".equals(((CheckBox) v).getText().toString()));
            return kept != null && !kept.isChecked();
        }, 15000);
        // Only 我的发布 is ticked for this post, so it differs from the first one.
        tap(lm, v -> v instanceof CheckBox && "我的发布".equals(((CheckBox) v).getText().toString()));
        tap(lm, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString()));
        tap(lm, v -> v.getId() == R.id.textCommit);
        AppTestSupport.idleUntil(() -> find(lm, v -> !(v instanceof EditText) && v instanceof TextView && "仓管员".equals(((TextView) v).getText().toString())) != null, 15000);
        // Both posts are expected on the server, the first and this second one.
        assertEquals(2, AppTestSupport.post("JurisdictManager/index", "uid", UserComm.userInfo.uid).getAsJsonObject("results").getAsJsonArray("dataset").size());
    }

    /** A person on a company's post switches to the company account (Activity_MineInfo) and gets only the post's permissions. */
    @Test
    public void switchToCompanyAccountWithPostPermissions() throws Exception {
        // newUser returns the phone number of the user it registers.
        String company = AccountJobsTest.newUser(1, "secret1");
        String cid = AppTestSupport.post("User/login", "mobile", company, "password", AppTestSupport.md5("secret1")).getAsJsonObject("results").get("uid").getAsString();
        // The post is created directly with rule "18", the id the previous test found for 我的收藏.
        String gid = AppTestSupport.post("JurisdictManager/writeGroup", "uid", cid, "title", "采购员", "description", "收藏", "rules", "18")
                .getAsJsonObject("results").get("id").getAsString();
        String phone = AccountJobsTest.newUser(4, "secret1");
        // The worker's phone is put on the post through the server, with the company's uid as
        // parent_id and the post id sent in the minute field.
        assertEquals(0, AppTestSupport.post("User/sendVerifyCode", "mobile", phone, "type", "6", "parent_id", cid, "minute", gid).get("errcode").getAsInt());
        Activity_Home home = AppTestSupport.home();
        AccountJobsTest.logIn(AccountJobsTest.loginScreen(home), phone, "secret1");
        // This is the worker's own uid, kept to check uid_child after the switch.
        String me = UserComm.userInfo.uid;
        click(home, R.id.activity_my_radiobutton);
        AppTestSupport.idleFor(500);
        click(home, R.id.lin_mine_Mess);
        Activity info = AppTestSupport.follow(home);
        click(info, R.id.ll_acountManager);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is measured and laid out by hand so that its RecyclerView creates the
        // row holders read below.
        pop.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pop.layout(0, 0, 480, 800);
        RecyclerView accounts = pop.findViewById(R.id.recyclerview);
        // Row 1 is expected to be the company account, since the wait below is for the company's
        // uid.
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.idleUntil(() -> cid.equals(UserComm.userInfo.uid), 15000);
        // After the switch the worker's own uid stays in uid_child.
        assertEquals(me, UserComm.userInfo.uid_child);
        click(home, R.id.activity_my_radiobutton);
        ((XRefreshView) find(home, v -> v.getId() == R.id.xrefreshview)).startRefresh(); // pull down: the profile again
        AppTestSupport.idleFor(1500);
        // The profile reloaded by the pull keeps the worker as the child account.
        assertEquals(me, UserComm.userInfo.uid_child);
        click(home, R.id.ll_public);
        // Publishing is refused because the post grants only rule 18.
        assertEquals("您无此权限！", toast());
        // The refusal does not switch the account back.
        assertEquals(cid, UserComm.userInfo.uid);
        click(home, R.id.mine_save);
        // The collection page, which the post's one permission covers, does open.
        assertEquals(Activity_Mine_Save.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    static Activity limmitManager(Activity_Home home) {
        // The path is the Me tab, then the info row, then permission management.
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.lin_mine_Mess);
        Activity info = AppTestSupport.follow(home);
        click(info, R.id.ll_LimmitManager);
        Activity lm = AppTestSupport.follow(info);
        // Gives the page time to load its posts from the server before the test touches it.
        AppTestSupport.idleFor(500);
        return lm;
    }

    /** The first shown view under the activity's window that matches, or null. */
    static View find(Activity a, Predicate<View> p) {
        // The search starts at the decor view, so it covers the whole activity window but not
        // popups or dialogs.
        return find(a.getWindow().getDecorView(), p);
    }

    static View find(View v, Predicate<View> p) {
        // A hidden view ends the search of its whole subtree, even if it would match.
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth first in child order, so the first match in that order wins.
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        return null;
    }

    static void tap(Activity a, Predicate<View> p) {
        View v = find(a, p);
        // Failing here names the problem, instead of a null pointer error further on.
        if (v == null) throw new AssertionError("nothing shown to tap");
        v.performClick();
        // Work that the click posts must run before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the shown view of that id. */
    static void put(Activity a, int id, String s) {
        ((TextView) find(a, v -> v.getId() == id)).setText(s);
    }

    /** Activity_UserCenter as "Me" opens it from the profile row. */
    static Activity userCenter(Activity_Home home) {
        // The path is the Me tab, then the profile row.
        click(home, R.id.activity_my_radiobutton);
        click(home, R.id.lin_mine_Info);
        Activity uc = AppTestSupport.follow(home);
        // Gives the user center time to fill its fields from the profile.
        AppTestSupport.idleFor(500);
        return uc;
    }

    /** The dialog on screen that holds view id. */
    static Dialog shown(int id) {
        // A dialog that was shown and later dismissed fails the isShowing check and is passed
        // over.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog shows " + id);
    }

    /** A new user of memberType, logged in through the Me tab of Activity_Home. */
    static Activity_Home loggedIn(int memberType) throws Exception {
        // Every test in the class uses the password secret1, which some tests type again later.
        String phone = AccountJobsTest.newUser(memberType, "secret1");
        Activity_Home home = AppTestSupport.home();
        AccountJobsTest.logIn(AccountJobsTest.loginScreen(home), phone, "secret1");
        // Gives the app time to load the profile after log-in, before any screen is opened.
        AppTestSupport.idleFor(500);
        return home;
    }

    /** Answers the gallery pick (and the crop it leads to) with an image file, as the host would. */
    static File answerPhoto(Activity a) throws Exception {
        // The activity the app started for a result is taken to be the gallery pick, so this must
        // follow the click that opens it.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File img = new File(a.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // The file is a blank 120 by 120 JPEG at quality 90.
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick is answered with RESULT_OK and the file's Uri as its data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        shadowOf(Looper.getMainLooper()).idle();
        // Running the looper lets the app react to the pick, which may start a crop.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // If no crop was started, the pick result alone is the answer.
        if (crop != null && "com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            Uri to = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The crop is answered the way a crop app would: the image goes to the output path
            // named in the intent, and RESULT_OK comes back with an empty intent.
            Files.copy(img.toPath(), new File(to.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The original file is returned so callers can compare its bytes with what the server
        // stored.
        return img;
    }
}
