/*
 * Robolectric tests of the labour screens against a running server. Users, quotes and projects are
 * set up through server posts, then the screens are driven from the home tabs by picking rows,
 * clicking views and answering popups and dialogs. Several setup helpers leave a user logged in,
 * and later steps read UserComm.userInfo for that user's uid, so their order matters. Random
 * suffixes keep each test's names apart from rows other tests or runs left on the same server.
 * Small helpers at the end walk view trees and pager pages.
 */
package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.ProjectJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.bradatec.pshlaowu.activity.Activity_Choose_Invite_Project;
import com.bradatec.pshlaowu.activity.Activity_Engineering_Business_Introduce;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_Labour_Detail;
import com.bradatec.pshlaowu.activity.Activity_Location;
import com.bradatec.pshlaowu.activity.Activity_MovieH5;
import com.bradatec.pshlaowu.activity.other.Activity_RecommendLabour;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Labour_Info_Manager;
import com.bradatec.pshlaowu.comm.user.UserComm;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Labour lists, labour detail, invitations, and the two screens they open. */
@RunWith(RobolectricTestRunner.class)
public class LabourJobsTest {
    /**
     * Runs before each test: waits for the server, then logs out so no user from an earlier test
     * is still current.
     */
    @Before
    public void server() throws Exception {
        AppTestSupport.awaitServer();
        UserComm.OutLogin();
    }

    /** A quote of the user for a craft in Shanghai (what 我的报价 saves). */
    static void quote(String mobile, String craft) throws Exception {
        post("User/addMemberskill", "uid", login(mobile).uid, "sort_id", craft, "price", "300", "unit", "1", "execution_type", "2",
                "province_id", "310000", "city_id", "310100");
    }

    /**
     * Checking a bottom radio button is how the home screen switches tabs.
     */
    static Activity_Home tab(int radioId) {
        Activity_Home home = home();
        ((RadioButton) home.findViewById(radioId)).setChecked(true);
        return home;
    }

    /** 找劳务 lists labourers, its type filter keeps only teams, a category keeps its teams also through a 更多 filter;
     *  推荐 lists the recommended ones. */
    @Test
    public void browseFilterAndRecommendLabour() throws Exception {
        // other and team differ only in user_category (2 against 1), and person is the only one of
        // member type 4 and the only one flagged is_recommend.
        String person = "周木工" + RND.nextInt(100000), team = "钱班组" + RND.nextInt(100000), other = "孙班组" + RND.nextInt(100000);
        String otherTel = register("3", other);
        quote(otherTel, "2");
        post("User/addUsertype", "uid", login(otherTel).uid, "user_category", "2");
        quote(register("4", person, "is_recommend", "1"), "1");
        String teamTel = register("3", team);
        quote(teamTel, "2");
        post("User/addUsertype", "uid", login(teamTel).uid, "user_category", "1");
        // The last quote and post leave a labourer logged in, so logging out makes the lists
        // browse anonymously.
        UserComm.OutLogin();
        Activity_Home home = tab(R.id.activity_findlabourservice_radiobutton);
        await(home, person);
        await(home, team);
        click(home, R.id.fragment_findlabour_type);
        popup("班组");
        // The list reloads asynchronously, so the test waits for the type-4 labourer to disappear
        // after picking 班组.
        AppTestSupport.idleUntil(() -> !shows(home, person), 15000);
        await(home, team);
        AbsListView labour = shown(home, R.id.fragment_findlabour_listview);
        AppTestSupport.idleUntil(() -> row(labour, other) >= 0, 15000);
        // a category, then an empty 更多 filter: the category stays in force
        click(home, R.id.fragment_findlabour_projecttype);
        popup("房建工程");
        // Per these assertions, 房建工程 drops other (category 2) and keeps team (category 1).
        AppTestSupport.idleUntil(() -> row(labour, other) < 0, 15000);
        click(home, R.id.fragment_findlabour_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        // A row that must stay absent gives nothing to wait for, so a fixed pause lets the reload
        // finish before the check.
        AppTestSupport.idleFor(1500);
        await(home, team);
        assertEquals(-1, row(labour, other));
        ((RadioButton) home.findViewById(R.id.activity_home_radiobutton)).setChecked(true);
        click(home, R.id.activity_home_text_item_recommend_more);
        Activity_RecommendLabour recommended = AppTestSupport.follow(home);
        // Only person is registered with is_recommend 1, so the recommended list shows it and not
        // the team.
        await(recommended, person);
        assertTrue(!shows(recommended, team));
    }

    /** A labourer's detail shows the quote's craft and the cases, pages the gallery's and the proof's pictures, opens the map,
     *  collects, keeps the number masked for a publisher who has not invited, shares, and plays the profile's video. */
    @Test
    public void labourDetailCollectCallShareAndVideo() throws Exception {
        String name = "孙瓦工" + RND.nextInt(100000), video = "http://images.example/files/demo.mp4";
        String pics = "http://images.example/files/", labour = register("4", name, "videos", video,
                "pic_gallery_id", pics + "g1.jpg", "skill_certificate", pics + "p1.jpg," + pics + "p2.jpg"), work = "别墅案例" + RND.nextInt(100000);
        quote(labour, "2");
        post("Project/publishProject", "uid", UserComm.userInfo.uid, "type", "2", "name", work);
        // Views the detail as a newly registered publisher (type 5), so the collection count below
        // is exactly 1.
        login(register("5", "看劳务公司" + RND.nextInt(1000)));
        Activity_Home home = tab(R.id.activity_findlabourservice_radiobutton);
        pick(home, R.id.fragment_findlabour_listview, name);
        Activity_Labour_Detail detail = AppTestSupport.follow(home);
        await(detail, "瓦工");
        PopupWindow gallery = tapPicture(detail, R.id.gridView);
        assertEquals(1, ((ViewPager) gallery.getContentView().findViewById(R.id.view_pager)).getAdapter().getCount());
        gallery.dismiss();
        PopupWindow proof = tapPicture(detail, R.id.gridViewAuthorPic);
        assertEquals(2, ((ViewPager) proof.getContentView().findViewById(R.id.view_pager)).getAdapter().getCount());
        proof.dismiss();
        click(detail, R.id.lin_location);
        assertTrue(AppTestSupport.follow(detail) instanceof Activity_Location);
        ((RadioButton) detail.findViewById(R.id.labourdetail_radio_right)).setChecked(true);
        await(detail, work);
        ((RadioButton) detail.findViewById(R.id.labourdetail_radio_left)).setChecked(true);
        click(detail, R.id.activity_company_collect_parent);
        AppTestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals(1, post("Collect/getUserCollectList", "uid", UserComm.userInfo.uid, "type", "1").getJSONObject("results").getJSONArray("dataset").length());
        click(detail, R.id.labour_detail_contact_mobile_parent);
        // No invitation exists between the two users, so the number stays masked behind this
        // dialog.
        dialog("邀请劳务并获同意后方可查看");
        click(detail, R.id.labourdetail_recommend);
        // OnekeyShare.lastShown holds the last share shown, and its title names the labourer.
        assertTrue(OnekeyShare.lastShown.title.contains(name));
        pick(detail, R.id.gridViewMovie, name + "视频1");
        Activity_MovieH5 movie = AppTestSupport.follow(detail);
        // Gives ShadowMediaPlayer a 60 000 ms duration with no preparation delay for this source,
        // so the player can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        View player = movie.videoPlayer;
        AppTestSupport.idleUntil(() -> shows(player, "播放"), 5000);
        clickText(player, "播放");
        // After the click, the control's text changes from 播放 to 暂停.
        await(player, "暂停");
    }

    /** The publisher invites a labourer from the labour detail; the labourer accepts one invitation
     *  (the publisher then confirms it) and refuses another with a reason, which a refusal without one can't. */
    @Test
    public void inviteAcceptConfirmAndRefuse() throws Exception {
        String owner = register("5", "邀请公司" + RND.nextInt(1000)), name = "吴钢筋" + RND.nextInt(100000);
        String first = "邀请工程" + RND.nextInt(100000), second = "拒绝工程" + RND.nextInt(100000);
        String labour = register("4", name);
        quote(labour, "3");
        String labourUid = UserComm.userInfo.uid;
        String p1 = publishOnServer(owner, first), p2 = publishOnServer(owner, second);
        String ownerUid = UserComm.userInfo.uid;
        Activity_Home home = tab(R.id.activity_findlabourservice_radiobutton);
        pick(home, R.id.fragment_findlabour_listview, name);
        Activity_Labour_Detail detail = AppTestSupport.follow(home);
        await(detail, "立即邀请");
        click(detail, R.id.detail_apply);
        Activity_Choose_Invite_Project choose = AppTestSupport.follow(detail);
        pick(choose, R.id.listView, first);
        click(choose, R.id.confirm);
        confirm("邀请发送成功");
        await(AppTestSupport.follow(choose), name);
        // A second invitation is posted straight to the server, with type 2 and apply_uid set to
        // the owner, so the labourer's 被邀请 page lists it next to the first.
        post("Project/applyProjectNew", "uid", labourUid, "project_id", p2, "type", "2", "apply_uid", ownerUid);
        // the labourer: 工程信息管理 -> 被邀请 -> accept the first, refuse the second
        login(labour);
        Activity_Home labourHome = tab(R.id.activity_my_radiobutton);
        click(labourHome, R.id.labour_info_manager_btn);
        Activity_Labour_Info_Manager mine = AppTestSupport.follow(labourHome);
        ((ViewPager) mine.findViewById(R.id.activity_labour_info_viewpager)).setCurrentItem(1);
        View invited = page(mine, 1);
        pick(invited, R.id.fragment_labour_info_manager_listview, first);
        Activity_Labour_Detail project = AppTestSupport.follow(mine);
        await(project, "接受");
        click(project, R.id.accept);
        AppTestSupport.idleUntil(project::isFinishing, 15000);
        pick(invited, R.id.fragment_labour_info_manager_listview, second);
        Activity_Labour_Detail refused = AppTestSupport.follow(mine);
        await(refused, "拒绝");
        click(refused, R.id.refuse);
        confirm("拒绝邀请");
        // Confirming the dialog with an empty reason is refused with this toast, and the screen
        // stays open for a second try.
        assertEquals("没有输入拒绝原因", ShadowToast.getTextOfLatestToast());
        click(refused, R.id.refuse);
        ((EditText) editText(root(dialog("拒绝邀请")))).setText("工期冲突");
        confirm("拒绝邀请");
        AppTestSupport.idleUntil(refused::isFinishing, 15000);
        // the publisher confirms the accepted invitation from the project's 被邀请 list (as 查看劳务信息 opens it)
        login(owner);
        // These are the extras 查看劳务信息 sends, so the screen opens on this project's list for the
        // publisher.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_Labour_Info_Manager.class)
                .putExtra("type", true).putExtra("project_id", p1).putExtra("project_name", first).putExtra("start_type", 1);
        Activity_Labour_Info_Manager info = Robolectric.buildActivity(Activity_Labour_Info_Manager.class, i).setup().get();
        pick(page(info, 1), R.id.fragment_labour_info_manager_listview, name);
        Activity_Labour_Detail accepted = AppTestSupport.follow(info);
        await(accepted, "接受");
        click(accepted, R.id.accept);
        AppTestSupport.idleUntil(accepted::isFinishing, 15000);
        assertEquals("同意成功", ShadowToast.getTextOfLatestToast());
        JSONArray all = post("User/getLabourServiceList", "uid", labourUid).getJSONObject("results").getJSONArray("dataset");
        for (int k = 0; k < all.length(); k++)
            assertEquals(all.getJSONObject(k).getString("name").equals(first) ? "1" : "2", all.getJSONObject(k).getString("status"));
        assertEquals(2, all.length());
    }

    /** Activity_Engineering_Business_Introduce (key 工程商介绍): a publisher card of the home feed opens the company's
     *  page with its open projects, and a project there opens its detail. */
    @Test
    public void engineeringBusinessIntroduce() throws Exception {
        String company = "成都建工" + RND.nextInt(100000), project = "成都工程" + RND.nextInt(100000);
        String owner = register("5", company, "province_id", "510000", "city_id", "510100");
        publishOnServer(owner, project, "province_id", "510000", "city_id", "510100");
        UserComm.OutLogin();
        UserComm.setAppCity("成都");
        // Built after setAppCity and while logged out, so its first load shows the Chengdu
        // publishers' cards.
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        await(home, company);
        ViewGroup cards = home.findViewById(R.id.fragment_gridView_project_company);
        // Clicks every card that shows the company name.
        for (int k = 0; k < cards.getChildCount(); k++) if (shows(cards.getChildAt(k), company)) cards.getChildAt(k).performClick();
        Activity_Engineering_Business_Introduce page = AppTestSupport.follow(home);
        await(page, project);
        pick(page, R.id.fragment_sysmsg_msglists, project);
        await(AppTestSupport.follow(page), project);
    }

    /** Taps the first picture of the shown grid; answers the popup it opened. */
    static PopupWindow tapPicture(Object a, int gridId) {
        AbsListView grid = shown(a, gridId);
        // Passes a row view freshly made by the adapter for position 0, then idles so the popup
        // can open before it is read.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppTestSupport.idleFor(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The view of page i of a labour-information screen's pager. */
    static View page(Activity_Labour_Info_Manager a, int i) {
        // Returns the view of the fragment the adapter gives for index i, so rows are searched
        // inside that page.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.activity_labour_info_viewpager)).getAdapter()).getItem(i).getView();
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null when the tree has
     * none.
     */
    static View editText(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View e = editText(((ViewGroup) v).getChildAt(k));
                if (e != null) return e;
            }
        return null;
    }

    /** Clicks the shown text view with exactly this text. */
    static void clickText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) {
            v.performClick();
            return;
        }
        // The loop goes on after a match in a child, so every shown match in the tree is clicked,
        // not just the first.
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) clickText(((ViewGroup) v).getChildAt(k), text);
    }
}
