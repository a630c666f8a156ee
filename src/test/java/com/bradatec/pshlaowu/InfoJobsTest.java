package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.home;
import static com.bradatec.pshlaowu.AppTestSupport.me;
import static com.bradatec.pshlaowu.CommentCollectJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_TrendsetterDetail;
import com.bradatec.pshlaowu.utils.SlideUtil.SlideUtil;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Training and activities, industry news, the message centre, help, feedback, about and the user guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so the lists lay out every row the tests read
public class InfoJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
    }

    /** Whether the logged-in user likes the first news article, as the server tells the detail screen. */
    static String liked() {
        try {
            return send(new Request_TrendsetterDetail("1")).getJSONObject("results").getString("is_zan");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A news article from the home page is liked and unliked, and a comment on it lists under 最新评论; a home slide of an article opens it. */
    @Test
    public void industryNewsLikeAndComment() throws Exception {
        user(4, "资讯读者");
        Activity news = click(home(), R.id.fragment_home_btn_authentication_center);
        waitText(news, "建筑业劳务用工新规解读");
        clickRow(news, "建筑业劳务用工新规解读");
        waitText(news, "来源：住建快讯");
        news.findViewById(R.id.add_zanButt).performClick();
        assertEquals("添加点赞", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> "1".equals(liked()), 10_000);
        news.findViewById(R.id.add_zanButt).performClick();
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> "0".equals(liked()), 10_000);
        news.findViewById(R.id.jump_comment_textview).performClick();
        AppTestSupport.idleFor(3000); // the page asks for its newest comments 2 s after it opens
        news.findViewById(R.id.add_commentEdit).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.desc)).setText("新规很及时");
        pop.findViewById(R.id.send).performClick();
        waitText(news, "资讯读者|个人");
        View row = row(news, "新规很及时");
        row.findViewById(R.id.add_commentView).performClick();
        AppTestSupport.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("1", ((TextView) row.findViewById(R.id.zan_num)).getText().toString());
        row.findViewById(R.id.add_commentView).performClick();
        AppTestSupport.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("0", ((TextView) row.findViewById(R.id.zan_num)).getText().toString());
        // a home slide of an article opens that article's detail
        Activity_Home home = home();
        SlideUtil.slideSkip(new Gson().fromJson("{target_type:'4',target_id:'1'}", Entity_IndexList.LunboSlide.class), home);
        waitText(AppTestSupport.follow(home), "来源：住建快讯");
    }

    /** An activity found from 技能培训 > 近期活动 on the home page takes a comment, which 全部评论 lists. */
    @Test
    public void trainingActivityComment() throws Exception {
        user(4, "活动学员");
        Activity train = click(home(), R.id.ll_Item6);
        Activity list = click(train, R.id.ll_Item3);
        waitText(list, "春季安全生产培训活动");
        clickRow(list, "春季安全生产培训活动");
        Activity detail = AppTestSupport.follow(list);
        waitText(detail, "活动时间");
        detail.findViewById(R.id.jump_comment).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.desc)).setText("请问在哪里报名");
        pop.findViewById(R.id.send).performClick();
        AppTestSupport.idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        Activity all = click(detail, R.id.tv_active_exp);
        waitText(all, "请问在哪里报名|0|回复");
        textView(all, "回复").performClick();
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) reply.findViewById(R.id.desc)).setText("在平台报名页");
        reply.findViewById(R.id.send).performClick();
        waitText(all, "请问在哪里报名|1|回复");
        inRow(all, "请问在哪里报名", "1").performClick();
        Activity thread = AppTestSupport.follow(all);
        waitText(thread, "请问在哪里报名|回复");
        waitText(thread, "在平台报名页");
    }

    /** The message centre from 个人中心 lists the welcome message; opening it shows its text and lowers the unread count. */
    @Test
    public void messageCentreReadsMessage() throws Exception {
        user(4, "消息用户");
        Activity msgs = click(me(), R.id.fragment_my_msg);
        waitText(msgs, "系统消息|1|");
        clickRow(msgs, "注册成功");
        waitText(msgs, "注册成功|时间：");
        // read on the server: the unread count on the top bar is gone
        waitText(msgs, "系统消息|注册成功|");
    }

    /** Feedback is sent from 个人中心 (an empty one is refused); the top bar's 帮助 shows the help article; about and guide open. */
    @Test
    public void feedbackHelpAboutGuide() throws Exception {
        user(4, "反馈用户");
        Activity home = me();
        Activity feedback = click(home, R.id.fragment_my_CommiteFeedback);
        feedback.findViewById(R.id.activity_feedback_commit).performClick();
        assertEquals("意见反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.activity_feedback_edtvalue)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.activity_feedback_commit).performClick();
        AppTestSupport.idleUntil(feedback::isFinishing, 10_000);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Activity about = click(home, R.id.fragment_my_About);
        waitText(about, "V2.0.4");
        ViewGroup bar = about.findViewById(R.id.activity_about_topbar);
        ((ViewGroup) bar.getChildAt(3)).getChildAt(0).performClick(); // the bar's right button: 消息/首页/帮助
        AppTestSupport.idleFor(300);
        ((View) textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "帮助").getParent()).performClick();
        Activity help = AppTestSupport.follow(about);
        AppTestSupport.idleUntil(() -> shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl() != null, 10_000);
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/article/labourHelp?from=1"));
        Activity guide = click(home, R.id.ll_guide);
        waitText(guide, "找工程");
    }
}
