package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.answer;
import static com.bradatec.pshlaowu.AppTestSupport.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.bradatec.pshlaowu.activity.Activity_Add_Comment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.comment.Entity_UserGrade;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Cancle_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetDetailMyCommentList;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetUserGrade;
import com.bradatec.pshlaowu.mRequest.findProject.Request_Apply_Invite;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ChangeApplyStatus;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DoProjectComment;
import com.bradatec.pshlaowu.mRequest.userRequest.mineSave.Request_UserCollectList;
import com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice.Request_addMyPricelList;
import com.bradatec.pshlaowu.mResponse.commentResponse.Response_Grade;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_login;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.IRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Random;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rate a cooperation, comments/evaluations/consultations, my collections. Shared helpers for the job tests. */
@RunWith(RobolectricTestRunner.class)
public class CommentCollectJobsTest {
    static final Random RND = new Random();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
        AppTestSupport.fresh();
    }

    // ---- helpers shared by the job tests ----

    /** Sends one of the app's requests through its own net layer and waits for the answer's JSON. */
    static JSONObject send(IRequest request) {
        BaseHttpResponse r = answer(request);
        try {
            return new JSONObject(r.getDataByString());
        } catch (Exception e) {
            throw new AssertionError(r.getErrorMsg(), e);
        }
    }

    /** Registers a fresh user of the member type through the server and logs it in as Fragment_login does. */
    static Entity_UserInfo user(int memberType, String name) throws Exception {
        String phone = AppTestSupport.randomPhone();
        AppTestSupport.register(phone, "" + memberType, "123456", "company_name", name);
        return AppTestSupport.logIn(phone, "123456");
    }

    /** Makes this user the logged-in one (as after Fragment_login's reply 1003). */
    static Entity_UserInfo as(Entity_UserInfo u) {
        UserComm.SetUserInfo(u);
        UserComm.SaveUserInfo(RuntimeEnvironment.getApplication());
        return u;
    }

    /** The user of a login or profile reply, parsed as Fragment_login parses it. */
    static Entity_UserInfo info(BaseHttpResponse reply) { return new Response_login(reply).getUserInfo(); }

    /** A project the current user publishes as Fragment_Publish_Project sends it; its id. */
    static String publish(String name) throws Exception {
        Request_PublishProject p = new Request_PublishProject();
        p.uid = UserComm.userInfo.uid;
        p.type = "1";
        p.status = "1";
        p.name = name;
        p.price = "300";
        p.unit = "2";
        p.province_id = "110000";
        p.city_id = "110100";
        p.phone = "13800000000";
        p.demand_num = "2";
        return send(p).getJSONObject("results").getString("id");
    }

    /** Taps the view and answers the screen it started. */
    static <T extends Activity> T click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(a.getClass().getSimpleName() + " lacks view " + id, v != null);
        v.performClick();
        AppTestSupport.idleFor(300);
        return AppTestSupport.follow(a);
    }

    /** The screen's shown texts, joined by |. */
    static String texts(Activity a) { return String.join("|", AppTestSupport.visibleTexts(a.getWindow().getDecorView())); }

    /** The shown TextView with exactly this text. */
    static TextView textView(Activity a, String text) { return textView(a.getWindow().getDecorView(), text); }

    static TextView textView(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown() && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
        throw new AssertionError("no " + text + " in " + AppTestSupport.visibleTexts(root));
    }

    /** The list row showing this text. */
    static View row(Activity a, String text) {
        View row = textView(a, text);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        return row;
    }

    /** The view showing childText in the same list row as the view showing rowText. */
    static TextView inRow(Activity a, String rowText, String childText) { return textView(row(a, rowText), childText); }

    /** Taps the list row that shows this text, as a finger on the row would. */
    static void clickRow(Activity a, String text) {
        View row = row(a, text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        AppTestSupport.idleFor(300);
    }

    /** The texts of the dialog shown last, once one shows. */
    static String dialogTexts() {
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return String.join("|", AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** The shown dialog's button with this text, clicked. */
    static void dialogButton(String text) {
        dialogTexts();
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        AppTestSupport.idleFor(300);
    }

    /** Runs the app until the screen's shown texts (joined by |) contain this text. */
    static void waitText(Activity a, String text) {
        try {
            AppTestSupport.idleUntil(() -> texts(a).contains(text), 10_000);
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " never showed " + text + ": " + texts(a));
        }
    }

    /** A publisher's project and a worker whose application the publisher agreed to (a finished cooperation). */
    static class Coop {
        Entity_UserInfo owner, worker;
        String project, apply;
    }

    /** Sets up a cooperation of fresh users through the server, as the apply and agree screens send it; the publisher is logged in. */
    static Coop cooperation(String project) throws Exception { return cooperation(project, null, true); }

    static Coop cooperation(String project, Entity_UserInfo worker, boolean agree) throws Exception {
        Coop c = new Coop();
        c.owner = user(5, project + "甲方");
        c.project = publish(project);
        c.worker = worker != null ? as(worker) : user(4, project + "工人");
        Request_addMyPricelList quote = new Request_addMyPricelList();
        quote.sort_id = worker == null ? "1" : "2"; // one quote per craft and city
        quote.province_id = "110000";
        quote.city_id = "110100";
        quote.execution_price = "300";
        quote.execution_type = "2";
        String skill = send(quote).getJSONObject("results").getString("id");
        c.apply = send(new Request_Apply_Invite(c.worker.uid, c.project, "1", skill)).getJSONObject("results").getString("id");
        as(c.owner);
        if (agree) assertEquals(0, send(new Request_ChangeApplyStatus(c.apply, "1", null)).getInt("errcode"));
        return c;
    }

    /** The publisher's rating of the worker, as Activity_Add_Comment sends it. */
    static JSONObject rate(Coop c, float score, String text) {
        Request_DoProjectComment r = new Request_DoProjectComment();
        r.to_uid = c.worker.uid;
        r.project_id = c.project;
        r.apply_id = c.apply;
        r.desc = text;
        r.comment_type = "1";
        r.is_show_type = "1";
        r.manage_score = r.labour_score = r.quality_score = "" + score;
        return send(r);
    }

    /** Answers the gallery pick and the crop the activity started with a small PNG, as the device's apps would. */
    static void pickPicture(Activity a) throws Exception {
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        Files.copy(png.toPath(), FileUtil.fileName.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    // ---- jobs ----

    /** The publisher rates the worker of a finished cooperation with scores, text and a picture; the row then reads 已评价. */
    @Test
    public void rateFinishedCooperation() throws Exception {
        Coop c = cooperation("评价工程");
        Activity list = click(me(), R.id.labour_info_manager_btn);
        waitText(list, "评价");
        textView(list, "评价").performClick();
        Activity_Add_Comment add = AppTestSupport.follow(list);
        GridView grid = add.findViewById(R.id.fragment_gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(add);
        AppTestSupport.idleUntil(() -> add.stringBuilder.length() > 0, 10_000);
        ((RatingBar) add.findViewById(R.id.plan_score)).setRating(4);
        ((RatingBar) add.findViewById(R.id.degree_score)).setRating(5);
        ((RatingBar) add.findViewById(R.id.quality_score)).setRating(3);
        add.findViewById(R.id.activity_comment_center_radiobutton).performClick();
        View submit = add.findViewById(R.id.submit_btn);
        submit.performClick();
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isEnabled());
        ((EditText) add.findViewById(R.id.desc)).setText("干活利索，按时完工");
        submit.performClick();
        dialogButton("确定");
        assertTrue(add.isFinishing());
        waitText(list, "已评价");
        JSONObject got = send(new Request_GetDetailMyCommentList(c.worker.uid, "1", "1")).getJSONObject("results").getJSONArray("dataset").getJSONObject(0);
        assertEquals("干活利索，按时完工|2|4.0|5.0|3.0|1", got.getString("desc") + "|" + got.getString("comment_type") + "|" + got.getString("manage_score")
                + "|" + got.getString("labour_score") + "|" + got.getString("quality_score") + "|" + got.getJSONArray("imgurl").length());
    }

    /** Collected projects show under 我的收藏 with their count; uncollect and multi-delete take them off the server. */
    @Test
    public void collectionsListUncollectAndMultiDelete() throws Exception {
        user(5, "收藏甲方");
        String p1 = publish("收藏工程一"), p2 = publish("收藏工程二"), p3 = publish("收藏工程三");
        Entity_UserInfo me = user(4, "收藏工人");
        for (String p : new String[] {p1, p2, p3}) assertEquals("收藏成功", send(new Request_Collect_Zan("1", p, "2")).getString("errmsg"));
        assertEquals("您已经收藏过了", send(new Request_Collect_Zan("1", p1, "2")).getString("errmsg"));
        assertEquals("取消成功", send(new Request_Cancle_Collect_Zan("1", p3, "2")).getString("errmsg"));
        assertEquals("您还没有收藏", send(new Request_Cancle_Collect_Zan("1", p3, "2")).getString("errmsg"));
        Activity save = click(me(), R.id.mine_save);
        waitText(save, "收藏工程二");
        assertTrue(texts(save), texts(save).contains("工程|2|工程商") && !texts(save).contains("收藏工程三"));
        save.findViewById(R.id.topBar_right).performClick();
        save.findViewById(R.id.activity_mine_delSelectorItem).performClick();
        assertTrue(dialogTexts(), dialogTexts().contains("您尚未选中任何一项"));
        ShadowDialog.getLatestDialog().dismiss();
        save.findViewById(R.id.selectAll).performClick();
        save.findViewById(R.id.activity_mine_delSelectorItem).performClick();
        // the list reloads from the server after the delete: no rows and no count on the tab
        AppTestSupport.idleUntil(() -> !texts(save).contains("收藏工程") && texts(save).contains("|工程|工程商|"), 10_000);
        assertEquals(0, send(new Request_UserCollectList(me.uid, 1, 10, "2", "1")).getJSONObject("results").getJSONArray("dataset").length());
    }

    /** The worker reads the rating and the grade under 我的评价 and replies; the publisher reads both on the worker's 全部评论. */
    @Test
    public void evaluationsReadAndReplied() throws Exception {
        Coop c = cooperation("回评工程");
        rate(c, 4, "配合默契下次再约");
        as(c.worker);
        Activity mine = click(me(), R.id.fragment_my_btn_Evluate);
        waitText(mine, "综合评分 4\n质量评分 4.0  计划评分 0.0  进度评分 0.0  管理评分 4.0  劳务评分 4.0\n好评 1  中评 0  差评 0");
        mine.findViewById(R.id.rb_right).performClick();
        waitText(mine, "配合默契下次再约");
        textView(mine, "回复").performClick();
        Activity_Add_Comment reply = AppTestSupport.follow(mine);
        ((EditText) reply.findViewById(R.id.desc)).setText("谢谢老板认可");
        reply.findViewById(R.id.submit_btn).performClick();
        dialogButton("确定");
        waitText(mine, "谢谢老板认可");
        as(c.owner);
        Activity coop = click(me(), R.id.labour_info_manager_btn);
        waitText(coop, "回评工程工人");
        clickRow(coop, "回评工程工人");
        Activity detail = AppTestSupport.follow(coop);
        waitText(detail, "查看评论共1条评价");
        Activity all = click(detail, R.id.look_comment);
        waitText(all, "配合默契下次再约");
        waitText(all, "谢谢老板认可");
    }

    /** A question on a project shows on its detail page and is answered under 我的咨询 by its publisher; both see it, a second answer is refused. */
    @Test
    public void consultationsReadAndReplied() throws Exception {
        Entity_UserInfo owner = user(5, "咨询甲方");
        String pid = publish("咨询工程");
        Entity_UserInfo asker = user(4, "咨询工人");
        send(new Request_AddComment(asker.uid, pid, "1", "请问工期多长", owner.uid));
        as(owner);
        Activity home = me();
        Activity mine = click(home, R.id.ll_public);
        clickRow(mine, "咨询工程");
        Activity detail = AppTestSupport.follow(mine);
        waitText(detail, "请问工期多长"); // on the detail page while not answered yet
        waitText(click(detail, R.id.look_comment), "咨询甲方"); // 查看评论 of a project without pictures
        Activity ask = click(home, R.id.ll_ask);
        ask.findViewById(R.id.rb_right).performClick();
        waitText(ask, "请问工期多长");
        textView(ask, "回复").performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.desc)).setText("工期三十天");
        pop.findViewById(R.id.send).performClick();
        waitText(ask, "工期三十天");
        Activity list = click(detail, R.id.to_all_comment);
        waitText(list, "工期三十天");
        clickRow(list, "请问工期多长");
        assertTrue(dialogTexts(), dialogTexts().contains("不能重复回复"));
        as(asker);
        Activity asked = click(me(), R.id.ll_ask);
        waitText(asked, "工期三十天");
    }

    /** A user's grade is the average of the ratings they got; one rating per finished cooperation, none before it. */
    @Test
    public void commentAverageAndRatingRules() throws Exception {
        Coop a = cooperation("均分工程一");
        Coop b = cooperation("均分工程二", a.worker, false);
        assertEquals("合作达成后才能评价", rate(b, 2, "还没合作").getString("errmsg"));
        assertEquals(0, send(new Request_ChangeApplyStatus(b.apply, "1", null)).getInt("errcode"));
        assertEquals(0, rate(b, 2, "一般").getInt("errcode"));
        as(a.owner);
        assertEquals(0, rate(a, 5, "很好").getInt("errcode"));
        assertEquals("您已经评价过了", rate(a, 1, "再评一次").getString("errmsg"));
        Entity_UserGrade g = new Response_Grade(answer(new Request_GetUserGrade(a.worker.uid))).getGrade_Entity();
        assertEquals("3.5", g.getSynthesize_score());
        assertEquals("2|1|0|1", g.getAllnum() + "|" + g.getGood_reputation() + "|" + g.getMed_reputation() + "|" + g.getBad_reputation());
    }
}
