package com.bradatec.pshlaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.bradatec.pshlaowu.activity.Activity_Home;
import com.bradatec.pshlaowu.activity.Activity_Labour_Detail;
import com.bradatec.pshlaowu.activity.home.Activity_Location_City;
import com.bradatec.pshlaowu.activity.home.Activity_Search;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.activity.userCenter.Acitivity_Project_Publish_Project_Manager;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Labour_Info_Manager;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect.MyProject;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.utils.other.baiduMap.Location.Entity.BaiduLocation;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home feed, city, search, projects (publish, list, filter, detail, apply, manage). */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {
    static final Random RND = new Random();

    @Before
    public void server() throws Exception {
        AppTestSupport.awaitServer();
        AppTestSupport.fresh();
    }

    /** POSTs a form to the replacement server and answers its JSON. */
    static JSONObject post(String path, String... kv) throws Exception {
        return new JSONObject(AppTestSupport.post(path, kv).toString());
    }

    /** Registers a fresh user of member type in Shanghai through the server (SMS code, register); answers its mobile. */
    static String register(String type, String name, String... extra) throws Exception {
        String m = AppTestSupport.randomPhone();
        String uid = AppTestSupport.register(m, type, "123456", "company_name", name, "member_contacts", name);
        String[] kv = new String[extra.length + 6];
        System.arraycopy(new String[] {"uid", uid, "province_id", "310000", "city_id", "310100"}, 0, kv, 0, 6);
        System.arraycopy(extra, 0, kv, 6, extra.length);
        post("User/updateUserInfo", kv);
        return m;
    }

    /** Logs in through the server and leaves the app as Fragment_login does on its 1002 and 1003 replies. */
    static Entity_UserInfo login(String mobile) throws Exception {
        return AppTestSupport.logIn(mobile, "123456");
    }

    /** Activity_Home in the city the user chose before (Shanghai), with its home feed loaded. */
    static Activity_Home home() {
        UserComm.setAppCity("上海");
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        AppTestSupport.idleFor(1500);
        return home;
    }


    /** The window root of an activity or dialog (or a view itself). */
    static View root(Object o) {
        if (o instanceof View) return (View) o;
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : ((Dialog) o).getWindow().getDecorView();
    }

    /** The shown view with this id (fragments of one screen may share ids; hidden ones are skipped). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(Object a, int id) {
        try {
            AppTestSupport.idleUntil(() -> find(root(a), id) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no shown view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " in " + texts(a));
        }
        return (T) find(root(a), id);
    }

    static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    static String texts(Object a) { return AppTestSupport.visibleTexts(root(a)).toString(); }

    static boolean shows(Object a, String text) {
        for (String t : AppTestSupport.visibleTexts(root(a))) if (t.contains(text)) return true;
        return false;
    }

    static void click(Object a, int id) {
        shown(a, id).performClick();
        AppTestSupport.idleFor(300);
    }

    /** Waits until the screen shows text. */
    static void await(Object a, String text) {
        try {
            AppTestSupport.idleUntil(() -> shows(a, text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown: " + texts(a));
        }
    }

    /** Clicks the row of the shown list (or grid) that shows text, once it has loaded. */
    static void pick(Object a, int listId, String text) {
        AbsListView lv = shown(a, listId);
        try {
            AppTestSupport.idleUntil(() -> row(lv, text) >= 0, 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + ": " + texts(a));
        }
        int i = row(lv, text);
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, lv.getAdapter().getItemId(i));
        AppTestSupport.idleFor(300);
    }

    /** Clicks a button inside the row of the shown list that shows text. */
    static void clickInRow(Object a, int listId, String text, int buttonId) {
        AbsListView lv = shown(a, listId);
        AppTestSupport.idleUntil(() -> row(lv, text) >= 0, 15000);
        lv.getAdapter().getView(row(lv, text), null, lv).findViewById(buttonId).performClick();
        AppTestSupport.idleFor(300);
    }

    static int row(AbsListView lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
            for (String t : AppTestSupport.visibleTexts(lv.getAdapter().getView(i, null, lv))) if (t.contains(text)) return i;
        return -1;
    }

    /** The rows of the shown list once every answer sent for it has come back. */
    static int rowsAfterAnswers(Object a, int listId) {
        AppTestSupport.idleFor(1500);
        ListView lv = shown(a, listId);
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    static void type(Object a, int id, String text) { ((TextView) shown(a, id)).setText(text); }

    /** The right button of a TopBar. */
    static void right(Object a, int topBarId) {
        ((ViewGroup) ((ViewGroup) shown(a, topBarId)).getChildAt(3)).getChildAt(0).performClick();
        AppTestSupport.idleFor(300);
    }

    /** The showing dialog that shows text. */
    static Dialog dialog(String text) {
        AppTestSupport.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d, text)), 15000);
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && shows(d, text)).findFirst().get();
    }

    /** Clicks the confirm (right) button of the showing dialog that shows text. */
    static void confirm(String text) { click(dialog(text), R.id.dialog_base_btn_confirm); }

    /** The id of the open project of this name, as the project list answers it. */
    static String id(String name) throws Exception {
        return post("Project/getProjectLists", "keyword", name).getJSONObject("results").getJSONArray("dataset").getJSONObject(0).getString("id");
    }

    static String publishOnServer(String ownerMobile, String name, String... extra) throws Exception {
        String uid = login(ownerMobile).uid;
        String[] kv = {"uid", uid, "name", name, "price", "300", "unit", "2", "phone", ownerMobile, "province_id", "310000",
                "city_id", "310100", "address", "浦东大道1号", "project_type", "1", "construct_project", "2", "demand_num", "5", "status", "1"};
        String[] all = new String[kv.length + extra.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(extra, 0, all, kv.length, extra.length);
        return post("Project/publishProject", all).getJSONObject("results").getString("id");
    }

    /** The home feed shows the city's projects; a project card opens its detail, 更多 opens 找工程. */
    @Test
    public void homeFeedShowsTheCityAndOpensDetails() throws Exception {
        String owner = register("5", "浦江建设" + RND.nextInt(1000));
        String project = "首页工程" + RND.nextInt(100000);
        String pics = "";
        for (int i = 1; i <= 4; i++) pics += "http://images.example/files/seed_article_" + i + ".png,";
        publishOnServer(owner, project, "pic_id", pics);
        UserComm.OutLogin();
        Activity_Home home = home();
        await(home, project);
        ((ViewGroup) home.findViewById(R.id.fragment_gridView_project_message)).getChildAt(0).performClick();
        Activity_Labour_Detail detail = AppTestSupport.follow(home);
        await(detail, project);
        // an upward drag on the detail leaves its content at full height, not the header's
        ViewGroup scroll = shown(detail, R.id.labourdetail_scrollView);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 170, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        int header = detail.findViewById(R.id.relative_viewpage_parent).getHeight();
        assertTrue("content height " + scroll.getChildAt(0).getLayoutParams().height + ", header " + header,
                scroll.getChildAt(0).getLayoutParams().height > header);
        // the right tab's 更多 opens the project's whole gallery
        click(detail, R.id.labourdetail_radio_right);
        click(detail, R.id.tv_more);
        assertEquals(4, ((GridView) AppTestSupport.follow(detail).findViewById(R.id.gridView)).getAdapter().getCount());
        click(home, R.id.activity_home_text_item_project_message_more);
        assertTrue(((RadioButton) home.findViewById(R.id.activity_findprotect_radiobutton)).isChecked());
        // leaving 找工程 and coming back lists each project once
        int rows = rowsAfterAnswers(home, R.id.fragment_findproject_listview);
        ((RadioButton) home.findViewById(R.id.activity_home_radiobutton)).setChecked(true);
        ((RadioButton) home.findViewById(R.id.activity_findprotect_radiobutton)).setChecked(true);
        assertEquals(texts(home), rows, rowsAfterAnswers(home, R.id.fragment_findproject_listview));
    }

    /** Published from 我的发布 (a work type added, then opened and saved again), the project shows in the
     *  manager's tabs and in 找工程 with its type filter; a draft stays in 草稿箱. */
    @Test
    public void publishThenManageListAndFilter() throws Exception {
        String owner = register("5", "发布公司" + RND.nextInt(1000));
        login(owner);
        Activity_Home home = home();
        ((RadioButton) home.findViewById(R.id.activity_my_radiobutton)).setChecked(true);
        AppTestSupport.idleFor(500);
        click(home, R.id.ll_public);
        Acitivity_Project_Publish_Project_Manager mgr = AppTestSupport.follow(home);
        right(mgr, R.id.activity_publish_protect_manager_topBar);
        Intent toEdit = shadowOf(mgr).peekNextStartedActivity();
        Activity_Edit_Project edit = AppTestSupport.follow(mgr);
        String name = "发布工程" + RND.nextInt(100000);
        type(edit, R.id.name, name);
        click(edit, R.id.select_project_type);
        pick(edit, R.id.condition_select_listView, "市政工程");
        click(edit, R.id.chooseConstructProject_parent);
        pick(edit, R.id.condition_select_listView, "点工");
        type(edit, R.id.edit_execution_price, "350");
        click(edit, R.id.select_address);
        click(edit, R.id.chooseProvince);
        pick(edit, R.id.condition_select_listView, "上海");
        click(edit, R.id.chooseCity);
        pick(edit, R.id.condition_select_listView, "上海");
        type(edit, R.id.detailAddress, "世纪大道8号");
        click(edit, R.id.confirm);
        await(edit, "世纪大道8号");
        click(edit, R.id.tv_chooseWorkType);
        click(edit, R.id.textAddWorkType);
        click(edit, R.id.tv_ChooseWorker);
        pick(edit, R.id.condition_select_listView, "木工");
        right(edit, R.id.edit_project_topbar);
        type(edit, R.id.et_Num, "4");
        right(edit, R.id.edit_project_topbar);
        await(edit, "木工");
        click(edit, R.id.textAddWorkType);
        click(edit, R.id.tv_ChooseWorker);
        pick(edit, R.id.condition_select_listView, "瓦工");
        right(edit, R.id.edit_project_topbar);
        right(edit, R.id.edit_project_topbar);
        await(edit, "瓦工");
        // opened again and saved with another count, the first work type keeps its craft
        clickInRow(edit, R.id.listView, "木工", R.id.tv_name);
        type(edit, R.id.et_Num, "5");
        right(edit, R.id.edit_project_topbar);
        await(edit, "5人");
        assertTrue(texts(edit), texts(edit).contains("木工, 5人"));
        AppTestSupport.idleFor(500);
        ((ViewGroup) shown(edit, R.id.edit_project_topbar)).getChildAt(0).performClick();
        type(edit, R.id.contacts, "王经理");
        type(edit, R.id.phone, owner);
        type(edit, R.id.demand, "6");
        click(edit, R.id.direct_publish);
        AppTestSupport.idleUntil(edit::isFinishing, 15000);
        shadowOf(mgr).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        await(mgr, name);
        JSONObject p = post("Project/getProjectDetail", "project_id", id(name)).getJSONObject("results");
        assertEquals("1", p.getString("status"));
        assertTrue(p.getString("labour_type_exp").contains("木工"));
        // a draft keeps only its name and waits in 草稿箱
        right(mgr, R.id.activity_publish_protect_manager_topBar);
        toEdit = shadowOf(mgr).peekNextStartedActivity();
        Activity_Edit_Project draft = AppTestSupport.follow(mgr);
        type(draft, R.id.name, name + "草稿");
        click(draft, R.id.save_draft);
        AppTestSupport.idleUntil(draft::isFinishing, 15000);
        shadowOf(mgr).receiveResult(toEdit, shadowOf(draft).getResultCode(), null);
        ((ViewPager) mgr.findViewById(R.id.activity_publish_protect_manager_viewpager)).setCurrentItem(1);
        await(mgr.list_fragment.get(1).getView(), name + "草稿");
        // 找工程 lists the published one; another type leaves it out, its own type brings it back
        ((RadioButton) home.findViewById(R.id.activity_findprotect_radiobutton)).setChecked(true);
        await(home, name);
        click(home, R.id.fragment_findproject_type);
        popup("房建工程");
        AppTestSupport.idleUntil(() -> !shows(home, name), 15000);
        click(home, R.id.fragment_findproject_type);
        popup("市政工程");
        await(home, name);
    }

    /** Clicks the row showing text in the pop-up window shown last. */
    static void popup(String text) {
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<AbsListView> lists = new ArrayList<>();
        lists(root, lists);
        for (AbsListView lv : lists) if (row(lv, text) >= 0) {
            int i = row(lv, text);
            lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, lv.getAdapter().getItemId(i));
            AppTestSupport.idleFor(300);
            return;
        }
        throw new AssertionError("no row " + text + " in the pop-up: " + AppTestSupport.visibleTexts(root));
    }

    static void lists(View v, List<AbsListView> out) {
        if (v instanceof AbsListView) out.add((AbsListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    /** A labourer applies with a quote from the project's detail
     *  (its masked number opens only after applying; 查看报名信息 lists the sign-up) and sees it under 已报名; the publisher finds the applicant through 查看劳务信息 and accepts; both sides then cooperate. */
    @Test
    public void applyThenAcceptOnBothSides() throws Exception {
        String owner = register("5", "招工公司" + RND.nextInt(1000)), labour = register("4", "李木匠" + RND.nextInt(1000));
        String ownerUid = login(owner).uid;
        post("User/editProjectOnJob", "uid", ownerUid, "sort_id", "1", "num", "3");
        String name = "报名工程" + RND.nextInt(100000);
        String pid = publishOnServer(owner, name);
        String labourUid = login(labour).uid;
        post("User/addMemberskill", "uid", labourUid, "sort_id", "1", "price", "320", "unit", "1", "execution_type", "2",
                "province_id", "310000", "city_id", "310100");
        Activity_Home home = home();
        ((RadioButton) home.findViewById(R.id.activity_findprotect_radiobutton)).setChecked(true);
        pick(home, R.id.fragment_findproject_listview, name);
        Activity_Labour_Detail detail = AppTestSupport.follow(home);
        await(detail, "立即报名");
        click(detail, R.id.activity_project_collect_parent);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.phone_call);
        dialog("请先报名，方可联系发布人").dismiss();
        click(detail, R.id.detail_apply);
        pick(dialog("选择报价"), R.id.fragment_sysmsg_msglists, "木工");
        confirm("选择报价");
        dialog("报名成功");
        AppTestSupport.idleFor(1000);
        click(detail, R.id.phone_call);
        assertEquals("tel:" + owner, shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.lookBaoming);
        await(AppTestSupport.follow(detail), "李木匠");
        confirm("报名成功");
        Activity_Labour_Info_Manager mine = AppTestSupport.follow(detail);
        await(mine, name);
        // the publisher: 我的发布 -> the project -> 查看劳务信息 -> the applicant -> 接受
        login(owner);
        Activity_Home ownerHome = home();
        ((RadioButton) ownerHome.findViewById(R.id.activity_my_radiobutton)).setChecked(true);
        click(ownerHome, R.id.ll_public);
        Acitivity_Project_Publish_Project_Manager mgr = AppTestSupport.follow(ownerHome);
        pick(mgr, R.id.fragment_labour_info_manager_listview, name);
        Activity_Labour_Detail own = AppTestSupport.follow(mgr);
        await(own, "查看劳务信息(1)");
        click(own, R.id.accept);
        Activity_Labour_Info_Manager labourInfo = AppTestSupport.follow(own);
        pick(labourInfo, R.id.fragment_labour_info_manager_listview, "李木匠");
        Activity_Labour_Detail applicant = AppTestSupport.follow(labourInfo);
        await(applicant, "接受");
        click(applicant, R.id.accept);
        AppTestSupport.idleUntil(applicant::isFinishing, 15000);
        assertEquals("同意成功", ShadowToast.getTextOfLatestToast());
        click(ownerHome, R.id.labour_info_manager_btn);
        await(AppTestSupport.follow(ownerHome), "李木匠");
        assertEquals(pid, post("User/getMyLabourService", "uid", ownerUid, "type", "1").getJSONObject("results")
                .getJSONArray("dataset").getJSONObject(0).getString("project_id"));
    }

    /** From 我的发布 the publisher stops and resumes recruiting, corrects a project that did not pass and
     *  deletes a draft; each change is what the server then holds. 发布中 and 草稿箱 list every project past the first page. */
    @Test
    public void manageStopResumeNotPassedAndDelete() throws Exception {
        String owner = register("5", "管理公司" + RND.nextInt(1000));
        String open = "招募工程" + RND.nextInt(100000), bad = "未过工程" + RND.nextInt(100000), draft = "草稿工程" + RND.nextInt(100000);
        // once bad is corrected 发布中 holds six and 草稿箱 six, more than a page (5) each; these go first, so 全部's
        // first page keeps open, bad and draft
        List<String> running = new ArrayList<>(List.of(open, bad)), drafts = new ArrayList<>(List.of(draft));
        for (int i = 0; i < 4; i++) running.add("在招工程" + i + "-" + RND.nextInt(100000));
        for (int i = 0; i < 5; i++) drafts.add("草稿" + i + "-" + RND.nextInt(100000));
        for (String name : running.subList(2, 6)) publishOnServer(owner, name);
        for (String name : drafts.subList(1, 6)) publishOnServer(owner, name, "status", "0");
        String pid = publishOnServer(owner, open);
        String badId = publishOnServer(owner, bad, "phone", "");
        publishOnServer(owner, draft, "status", "0");
        Activity_Home home = home();
        ((RadioButton) home.findViewById(R.id.activity_my_radiobutton)).setChecked(true);
        click(home, R.id.ll_public);
        Acitivity_Project_Publish_Project_Manager mgr = AppTestSupport.follow(home);
        for (String[] step : new String[][] {{"停招", "停招成功", "0"}, {"取消停招", "解除停招成功", "2"}}) {
            pick(mgr, R.id.fragment_labour_info_manager_listview, open);
            Intent toDetail = shadowOf(mgr).getNextStartedActivity();
            Activity_Labour_Detail own = Robolectric.buildActivity(Activity_Labour_Detail.class, toDetail).setup().get();
            await(own, step[0]);
            click(own, R.id.refuse);
            confirm("是否确认");
            AppTestSupport.idleUntil(own::isFinishing, 15000);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            assertEquals(step[2], detail(pid).getString("is_expired"));
            shadowOf(mgr).receiveResult(toDetail, shadowOf(own).getResultCode(), null);
            AbsListView all = shown(mgr, R.id.fragment_labour_info_manager_listview);
            AppTestSupport.idleUntil(() -> step[2].equals("0") == "1".equals(((MyProject) all.getAdapter().getItem(row(all, open))).project_stop), 15000);
        }
        // not passed: the reason shows, 修改 opens the form, and with a phone it is published
        pick(mgr, R.id.fragment_labour_info_manager_listview, bad);
        Activity_Labour_Detail notPassed = AppTestSupport.follow(mgr);
        await(notPassed, "未通过原因：请填写正确的联系电话");
        click(notPassed, R.id.accept);
        Activity_Edit_Project edit = AppTestSupport.follow(notPassed);
        AppTestSupport.idleUntil(() -> bad.equals(((TextView) shown(edit, R.id.name)).getText().toString()), 15000);
        type(edit, R.id.phone, owner);
        click(edit, R.id.direct_publish);
        AppTestSupport.idleUntil(edit::isFinishing, 15000);
        assertEquals("1", detail(badId).getString("status"));
        // 发布中, tapped from 全部, lists each of the six once, the sixth through the footer
        ((ViewGroup) ((ViewGroup) shown(mgr, R.id.activity_publish_protect_manager_tab)).getChildAt(0)).getChildAt(2).performClick();
        running.sort(null);
        assertEquals(running, listed(mgr, 2));
        // 草稿箱, first shown after the stop and resume refreshed it, lists the six; a draft is deleted from it
        ((ViewPager) mgr.findViewById(R.id.activity_publish_protect_manager_viewpager)).setCurrentItem(1);
        drafts.sort(null);
        assertEquals(drafts, listed(mgr, 1));
        clickInRow(mgr.list_fragment.get(1).getView(), R.id.fragment_labour_info_manager_listview, draft, R.id.comment);
        confirm("确定删除该项目吗");
        AppTestSupport.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals(5, post("User/getMyProject", "uid", UserComm.userInfo.uid, "type", "2").getJSONObject("results").getJSONArray("dataset").length());
        // and so it does when reached by swiping 全部 -> 草稿箱 -> 发布中
        click(home, R.id.ll_public);
        Acitivity_Project_Publish_Project_Manager swiped = AppTestSupport.follow(home);
        swiped.activity_publish_protect_manager_viewpager.setCurrentItem(1);
        AppTestSupport.idleFor(1500);
        swiped.activity_publish_protect_manager_viewpager.setCurrentItem(2);
        assertEquals(running, listed(swiped, 2));
    }

    /** The names a tab of 我的发布 lists (sorted) once its first page is in and its footer has loaded more. */
    static List<String> listed(Acitivity_Project_Publish_Project_Manager mgr, int tab) {
        AppTestSupport.idleFor(1500);
        AbsListView lv = shown(mgr.list_fragment.get(tab).getView(), R.id.fragment_labour_info_manager_listview);
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
        AppTestSupport.idleFor(1500);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItem(i) instanceof MyProject) out.add(((MyProject) lv.getAdapter().getItem(i)).name);
        out.sort(null);
        return out;
    }

    static JSONObject detail(String projectId) throws Exception {
        return post("Project/getProjectDetail", "project_id", projectId, "uid", UserComm.IsOnLine() ? UserComm.userInfo.uid : "").getJSONObject("results");
    }

    /** The city picked in Activity_Location_City becomes the app's city and the home feed follows it; a located
     *  city that differs from the saved one is offered at start and taken on 切换; the picker's search lists matching cities. */
    @Test
    public void chooseCityAndTakeTheLocatedOne() throws Exception {
        String gz = "广州工程" + RND.nextInt(100000);
        publishOnServer(register("5", "广州建设" + RND.nextInt(1000)), gz, "province_id", "440000", "city_id", "440100");
        UserComm.OutLogin();
        Activity_Home home = home();
        click(home, R.id.topBar_left);
        Intent toCity = shadowOf(home).peekNextStartedActivity();
        Activity_Location_City city = AppTestSupport.follow(home);
        pick(city, R.id.activity_location_city_hot, "广州");
        assertTrue(city.isFinishing());
        shadowOf(home).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("广州", UserComm.AppCity);
        await(home, gz);
        System.setProperty("stub.location.city", "杭州市");
        try {
            BaiduLocation.getInstance().stop();
            BaiduLocation.getInstance().start();
            AppTestSupport.idleFor(1500);
            Activity_Home located = Robolectric.buildActivity(Activity_Home.class).setup().get();
            confirm("杭州");
            assertEquals("杭州", UserComm.AppCity);
            assertEquals("杭州", ((TextView) located.findViewById(R.id.cityName)).getText().toString());
        } finally {
            System.clearProperty("stub.location.city");
            BaiduLocation.getInstance().stop();
            BaiduLocation.getInstance().start();
            AppTestSupport.idleFor(1500);
        }
        // a search lists the matching city; typing again drops the old rows at once
        click(home, R.id.topBar_left);
        Activity_Location_City again = AppTestSupport.follow(home);
        EditText search = again.findViewById(R.id.findproject_search_edittext);
        search.requestFocus();
        search.setText("广州");
        ListView found = again.findViewById(R.id.SearchlistView);
        AppTestSupport.idleUntil(() -> found.getCount() > 0, 10_000);
        search.setText("杭州");
        assertEquals(0, found.getCount());
    }

    /** A keyword searched in Activity_Search lists the matching project and becomes the user's history; a
     *  history word searches again; clearing the history empties it on the server. */
    @Test
    public void searchWithHotWordsAndHistory() throws Exception {
        String word = "搜索词" + RND.nextInt(100000);
        publishOnServer(register("5", "搜索公司" + RND.nextInt(1000)), word + "工程");
        String worker = "搜索工" + RND.nextInt(100000);
        LabourJobsTest.quote(register("4", worker), "1");
        String uid = login(register("4", "王瓦工" + RND.nextInt(1000))).uid;
        Activity_Home home = home();
        click(home, R.id.tv_topBar_search);
        Activity_Search search = AppTestSupport.follow(home);
        type(search, R.id.searchGo, word);
        ((TextView) shown(search, R.id.searchGo)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(search, word + "工程");
        assertEquals(texts(search), 1, rowsAfterAnswers(search, R.id.fragment_findproject_listview));
        click(search, R.id.search_tip_text); // the type pop-up's 劳务 row
        clickInRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.listView, "劳务", R.id.pop_win_choose_protect);
        type(search, R.id.searchGo, worker);
        ((TextView) shown(search, R.id.searchGo)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(search, worker);
        assertEquals(texts(search), 1, rowsAfterAnswers(search, R.id.fragment_findlabour_listview));
        click(home, R.id.tv_topBar_search);
        Activity_Search again = AppTestSupport.follow(home);
        pick(again, R.id.activity_search_hot, word);
        await(again, word + "工程");
        click(again, R.id.topBarLeft);
        pick(again, R.id.activity_search_histoty, word);
        await(again, word + "工程");
        click(again, R.id.topBarLeft);
        click(again, R.id.clearHis);
        AppTestSupport.idleUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals(0, post("SearchRecord/getHotSearch", "uid", uid).getJSONObject("results").getJSONArray("User").length());
    }

    /** The gates of applying: the publisher and other project-side users cannot apply, a guest is sent to log in, an incomplete
     *  profile is asked to complete it, a labourer without a fitting quote is sent to add one, a stopped project can't be
     *  applied to and shows its reason. */
    @Test
    public void applyGates() throws Exception {
        String owner = register("5", "门槛公司" + RND.nextInt(1000));
        String pid = publishOnServer(owner, "门槛工程" + RND.nextInt(100000));
        assertTrue(!projectDetail(pid).findViewById(R.id.detail_apply).isEnabled());
        UserComm.OutLogin();
        Activity_Labour_Detail d = projectDetail(pid);
        click(d, R.id.detail_apply);
        confirm("您还没有登录，是否立即登录？");
        assertTrue(shadowOf(d).getNextStartedActivity().getComponent().getClassName().endsWith("Activity_LoginRegister"));
        String half = register("4", "半完善" + RND.nextInt(1000));
        post("User/updateUserInfo", "uid", login(half).uid, "member_contacts", "");
        login(half);
        click(projectDetail(pid), R.id.detail_apply);
        dialog("您还没有完善信息，完善后才能报名呦");
        login(register("4", "无报价" + RND.nextInt(1000)));
        click(projectDetail(pid), R.id.detail_apply);
        dialog("您还没有添加该项目对应种类的报价");
        login(owner);
        post("Project/changeStop", "id", pid, "project_stop", "1", "content_desc", "资金未到位");
        UserComm.OutLogin();
        d = projectDetail(pid);
        await(d, "已停招");
        assertTrue(!d.findViewById(R.id.detail_apply).isEnabled());
        click(d, R.id.lookBaoming);
        dialog("资金未到位");
    }

    /** The detail page of a project as the lists open it (type 5), loaded. */
    static Activity_Labour_Detail projectDetail(String pid) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_Labour_Detail.class).putExtra("type", "5").putExtra("project_id", pid);
        Activity_Labour_Detail d = Robolectric.buildActivity(Activity_Labour_Detail.class, i).setup().get();
        await(d, detail(pid).getString("name"));
        AppTestSupport.idleFor(300);
        return d;
    }
}
