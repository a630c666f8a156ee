package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.AppTestSupport.answer;
import static com.bradatec.pshlaowu.AppTestSupport.home;
import static com.bradatec.pshlaowu.AppTestSupport.me;
import static com.bradatec.pshlaowu.CommentCollectJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AllOnJob;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getUserInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice.Request_getMyPricelList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Skills and quotes, team structure, project experience and pictures, skill appraisal and training sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SkillTeamJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
    }

    /** A worker picks a craft and grade under 我的信息 > 劳务技能; it lists, and deleting it empties the list on the server. */
    @Test
    public void skillsAddAndDelete() throws Exception {
        Entity_UserInfo me = user(4, "技能工人");
        Activity info = click(me(), R.id.lin_mine_Mess);
        Activity skills = click(info, R.id.fragment_my_itemFour_parent);
        skills.findViewById(R.id.lin_mySkill_AddSkill).performClick();
        waitText(skills, "瓦工");
        inRow(skills, "瓦工", "中级").performClick();
        skills.findViewById(R.id.confirm).performClick();
        waitText(skills, "瓦工|中级|删除");
        row(skills, "瓦工").findViewById(R.id.delete).performClick();
        dialogButton("确定");
        AppTestSupport.idleUntil(() -> !texts(skills).contains("瓦工"), 10_000);
    }

    /** A worker adds a day-work quote for a craft and area under 我的报价; it lists with its price and area, then is deleted. */
    @Test
    public void quotesAddAndDelete() throws Exception {
        user(4, "报价工人");
        Activity quotes = click(me(), R.id.fragment_my_price);
        quotes.findViewById(R.id.lin_myPrice_addPrice).performClick();
        AppTestSupport.idleFor(300);
        quotes.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择工程类型", ShadowToast.getTextOfLatestToast());
        quotes.findViewById(R.id.lin_project_character).performClick();
        waitText(quotes, "点工");
        clickRow(quotes, "点工");
        textView(quotes, "确定").performClick();
        quotes.findViewById(R.id.lin_project_type).performClick();
        waitText(quotes, "瓦工");
        clickRow(quotes, "瓦工");
        textView(quotes, "确定").performClick();
        quotes.findViewById(R.id.lin_chooseAera).performClick();
        waitText(quotes, "北京市 (北京)");
        textView(quotes, "北京市 (北京)").performClick();
        textView(quotes, "保存").performClick();
        ((EditText) quotes.findViewById(R.id.edit_execution_price)).setText("350");
        quotes.findViewById(R.id.check_myPrice_IsOpen).performClick(); // 公开
        quotes.findViewById(R.id.tv_confirm).performClick();
        waitText(quotes, "瓦工点工-350元/天|北京|新增报价");
        // a public quote, reopened on a new 我的报价 and saved, stays public on the server
        Activity again = click(me(), R.id.fragment_my_price);
        waitText(again, "瓦工点工-350元/天");
        clickRow(again, "瓦工点工-350元/天");
        ((EditText) again.findViewById(R.id.edit_execution_price)).setText("380");
        again.findViewById(R.id.tv_confirm).performClick();
        waitText(again, "瓦工点工-380元/天|北京|新增报价");
        assertEquals("1", send(new Request_getMyPricelList()).getJSONArray("results").getJSONObject(0).getString("is_open"));
        clickRow(again, "瓦工点工-380元/天");
        again.findViewById(R.id.tv_del).performClick();
        dialogButton("确定");
        AppTestSupport.idleUntil(() -> texts(again).startsWith("我的报价|") && !texts(again).contains("瓦工点工"), 10_000);
    }

    /** 我的信息 > 团队架构 of a new user of the member type, with its 新增 form open. */
    static Activity teamForm(int memberType, String name) throws Exception {
        user(memberType, name);
        Activity team = click(click(me(), R.id.lin_mine_Mess), R.id.ll_TeamOrignize);
        team.findViewById(R.id.textAddItem).performClick();
        AppTestSupport.idleFor(300);
        return team;
    }

    /** Picks the row of the list that the field opens, confirmed with the top bar's 确定. */
    static void choose(Activity a, int fieldId, String row) {
        a.findViewById(fieldId).performClick();
        waitText(a, row);
        clickRow(a, row);
        textView(a, "确定").performClick();
    }

    /** A team leader adds a member (name, ID number, years of work) under 我的信息 > 团队成员; the list shows the member. */
    @Test
    public void teamMemberAdded() throws Exception {
        Activity team = teamForm(3, "班组长");
        ((EditText) team.findViewById(R.id.name)).setText("张三丰");
        ((EditText) team.findViewById(R.id.age)).setText("11010119900101123");
        ((EditText) team.findViewById(R.id.work_age)).setText("5");
        textView(team, "确定").performClick();
        assertEquals("身份证号码必须为18位", ShadowToast.getTextOfLatestToast());
        ((EditText) team.findViewById(R.id.age)).setText("110101199001011234");
        textView(team, "确定").performClick();
        waitText(team, "张三丰|5年");
        team.findViewById(R.id.textAddItem).performClick(); // a second member: the form is whole again
        AppTestSupport.idleFor(300);
        EditText name = (EditText) ProfileJobsTest.find(team, v -> v.getId() == R.id.name);
        assertTrue(texts(team), name != null);
        name.setText("李四光");
        ((EditText) ProfileJobsTest.find(team, v -> v.getId() == R.id.age)).setText("110101199202021234");
        ((EditText) ProfileJobsTest.find(team, v -> v.getId() == R.id.work_age)).setText("3");
        textView(team, "确定").performClick();
        waitText(team, "李四光|3年");
    }

    /** A worker signs up for the appraisal of a craft from 技能鉴定 on the home page; 证书查询 then finds them by name. */
    @Test
    public void skillAppraisalSignUp() throws Exception {
        user(4, "鉴定工人");
        Activity author = click(home(), R.id.ll_Item5);
        Activity h5 = click(author, R.id.ll_Item1);
        Activity form = click(h5, R.id.tv_work);
        waitText(form, "瓦工");
        form.findViewById(R.id.lin_approve_workerEducation).performClick();
        waitText(form, "本科");
        clickRow(form, "本科");
        textView(form, "保存").performClick(); // the picker is saved from the top bar
        AppTestSupport.idleFor(300);
        assertEquals("本科", ((TextView) form.findViewById(R.id.tv_approve_workerEducation)).getText().toString());
        form.findViewById(R.id.tv_saveApply).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_approve_workerName)).setText("鉴定工人");
        ((EditText) form.findViewById(R.id.edit_approve_workerTel)).setText("12345");
        form.findViewById(R.id.tv_saveApply).performClick();
        assertEquals("电话号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_approve_workerTel)).setText("13800001111");
        form.findViewById(R.id.tv_saveApply).performClick();
        assertEquals("您未选择任何鉴定技能", ShadowToast.getTextOfLatestToast());
        textView(form, "瓦工").performClick();
        form.findViewById(R.id.tv_saveApply).performClick();
        AppTestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        ((EditText) author.findViewById(R.id.findproject_search_edittext)).setText("鉴定工人");
        Activity found = click(author, R.id.textClose);
        waitText(found, "鉴定工人");
    }

    /** A project company adds a post holder (post, name, phone, ID) under 我的信息 > 团队架构; the structure lists them. */
    @Test
    public void teamPostAdded() throws Exception {
        Activity team = teamForm(5, "架构公司");
        choose(team, R.id.tv_chooseWorkType, "施工员");
        ViewGroup form = (ViewGroup) team.findViewById(R.id.tv_chooseWorkType).getParent();
        ((EditText) form.getChildAt(1)).setText("王建国");
        ((EditText) form.getChildAt(2)).setText("13900001111");
        ((EditText) form.getChildAt(3)).setText("110101198001011234");
        textView(team, "确定").performClick();
        waitText(team, "团队架构|施工员|1|王建国|13900001111");
        // a second post added without picking a type does not take the first one's 施工员
        team.findViewById(R.id.textAddItem).performClick();
        AppTestSupport.idleFor(300);
        ((EditText) form.getChildAt(1)).setText("李建业");
        textView(team, "确定").performClick();
        waitText(team, "团队架构|施工员");
        assertEquals(1, send(new Request_AllOnJob()).getJSONArray("results").getJSONObject(0).getJSONArray("child").length());
    }

    /** A project company uploads a qualification picture under 我的信息 > 企业资质; the profile keeps it. */
    @Test
    public void companyQualificationSaved() throws Exception {
        Entity_UserInfo me = user(5, "资质公司");
        Activity info = click(me(), R.id.lin_mine_Mess);
        Activity qual = click(info, R.id.fragment_my_itemFour_parent);
        GridView grid = qual.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_account_info_alterForFile).performClick();
        pickPicture(qual);
        AppTestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2, 10_000);
        qual.findViewById(R.id.saveCertificationInfo).performClick();
        AppTestSupport.idleUntil(() -> info(answer(new Request_getUserInfo("1", me.uid, null))).execution_intelligence_imageUrl.size() == 1, 10_000);
    }

    /** A picture picked from the gallery under 我的图片 is uploaded and saved to the profile. */
    @Test
    public void minePicturesSaved() throws Exception {
        Entity_UserInfo me = user(4, "图片工人");
        Activity pics = click(me(), R.id.linearMinePic);
        pics.findViewById(R.id.tv_saveUserInfo).performClick();
        assertEquals("请上传图片集", ShadowToast.getTextOfLatestToast());
        GridView grid = pics.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(pics);
        AppTestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2, 10_000);
        pics.findViewById(R.id.tv_saveUserInfo).performClick();
        AppTestSupport.idleUntil(() -> info(answer(new Request_getUserInfo("1", me.uid, null))).imggalleryurl.size() == 1, 10_000);
    }

    /** A case of the worker lists under 我的信息 > 工程经历; a new one saves once online (the failed try offline keeps the add-photo
     *  slot); opened and saved as loaded, a case keeps its choices; deleted there, it leaves the server. */
    @Test
    public void projectExperienceListedAndDeleted() throws Exception {
        Entity_UserInfo me = user(4, "经历工人");
        Request_PublishProject c = new Request_PublishProject(); // a case as the add-case form sends it
        c.uid = me.uid;
        c.type = "2";
        c.name = "滨江花园木工";
        c.developers = "滨江地产";
        c.price = "200";
        c.construct_area = "300";
        c.project_type = "2";
        c.charge_mode = "3";
        c.plan_pay = "3";
        c.guarantee_period = "2";
        c.guarantee_price = "2";
        c.start_time = "2026-01-01";
        c.end_time = "2026-06-30";
        c.province_id = "110000";
        c.city_id = "110100";
        c.address = "滨江路9号";
        String id = send(c).getJSONObject("results").getString("id");
        Activity info = click(me(), R.id.lin_mine_Mess);
        Activity cases = click(info, R.id.mine_project_experience);
        waitText(cases, "滨江花园木工");
        clickRow(cases, "滨江花园木工");
        waitText(cases, "修改经历|确定|滨江花园木工|滨江地产|市政工程|200");
        // back from the opened case, 提交 adds a new case beside it rather than overwriting it
        textView(cases, "返回").performClick();
        cases.findViewById(R.id.textCommit).performClick();
        AppTestSupport.idleFor(300);
        ((EditText) cases.findViewById(R.id.editProjectName)).setText("江湾新城木工");
        ((EditText) cases.findViewById(R.id.editDevelopers)).setText("江湾地产");
        ((EditText) cases.findViewById(R.id.editPrice)).setText("300");
        ((EditText) cases.findViewById(R.id.editConstruct_area)).setText("500");
        choose(cases, R.id.chooseType, "房建工程");
        choose(cases, R.id.chooseCharge_mode, "按天计价");
        choose(cases, R.id.choosePlan_pay, "按月付款");
        choose(cases, R.id.chooseGuarantee_period, "无质保");
        choose(cases, R.id.chooseGuarantee_price, "无质保金");
        cases.findViewById(R.id.chooseTimer).performClick();
        cases.findViewById(R.id.chooseStartTime).performClick();
        dialogButton("确定");
        cases.findViewById(R.id.chooseEndTime).performClick();
        dialogButton("确定");
        textView(cases, "确定").performClick();
        cases.findViewById(R.id.chooseAddress).performClick();
        cases.findViewById(R.id.chooseProvince).performClick();
        ProjectJobsTest.pick(cases, R.id.condition_select_listView, "北京");
        cases.findViewById(R.id.chooseCity).performClick();
        ProjectJobsTest.pick(cases, R.id.condition_select_listView, "北京");
        ((EditText) cases.findViewById(R.id.detailAddress)).setText("江湾路1号");
        cases.findViewById(R.id.confirm).performClick();
        GridView grid = cases.findViewById(R.id.gradView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(cases);
        AppTestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2, 10_000);
        // offline the save fails, and the form keeps its add-photo slot
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        cases.findViewById(R.id.saveCertificationInfo).performClick();
        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals(2, grid.getAdapter().getCount());
        cases.findViewById(R.id.saveCertificationInfo).performClick();
        waitText(cases, "江湾新城木工|房建工程");
        assertTrue(texts(cases), texts(cases).contains("滨江花园木工"));
        // the first case, saved again as loaded, keeps its own choices rather than the new case's
        clickRow(cases, "滨江花园木工");
        waitText(cases, "修改经历|确定|滨江花园木工|滨江地产|市政工程|200");
        AppTestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2, 10_000);
        cases.findViewById(R.id.saveCertificationInfo).performClick();
        AppTestSupport.idleUntil(() -> texts(cases).startsWith("工程经历|"), 10_000);
        JSONObject saved = ProjectJobsTest.post("Project/getProjectDetail", "project_id", id).getJSONObject("results");
        assertEquals("2|3|3|2|2|2026-01-01|110000|滨江路9号", String.join("|", saved.getString("project_type"), saved.getString("charge_mode"),
                saved.getString("plan_pay"), saved.getString("guarantee_period"), saved.getString("guarantee_price"),
                saved.getString("start_time"), saved.getString("province_id"), saved.getString("address")));
        clickRow(cases, "滨江花园木工");
        waitText(cases, "修改经历|确定|滨江花园木工|滨江地产|市政工程");
        cases.findViewById(R.id.delete).performClick();
        dialogButton("确定");
        // back on the list, reloaded from the server
        AppTestSupport.idleUntil(() -> texts(cases).startsWith("工程经历|") && !texts(cases).contains("滨江花园木工"), 10_000);
    }

    /** A company signs up for an appraisal under 技能鉴定 > 入驻 (type, level, craft, contact); the server confirms it. */
    @Test
    public void goEnterSignUp() throws Exception {
        user(1, "入驻公司");
        Activity author = click(home(), R.id.ll_Item5);
        AppTestSupport.idleFor(1500); // no labour appraised yet: the empty list keeps its menu header
        assertTrue(author.findViewById(R.id.ll_Item1).isShown());
        Activity h5 = click(author, R.id.ll_Item1);
        Activity enter = click(h5, R.id.tv_Submit);
        waitText(enter, "初级工|电焊工");
        choose(enter, R.id.tv_chooseType, "劳务公司");
        AppTestSupport.idleFor(300);
        clickRow(enter, "初级工");
        clickRow(enter, "电焊工");
        ((EditText) enter.findViewById(R.id.et_Name)).setText("李经理");
        ((EditText) enter.findViewById(R.id.et_phone)).setText("13800002222");
        ((EditText) enter.findViewById(R.id.et_num)).setText("20");
        enter.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    /** A company adds a team (on-job type, count) under 我的信息 > 团队架构, then a member with a graded craft under it. */
    @Test
    public void companyTeamAdded() throws Exception {
        Activity team = teamForm(1, "架构企业");
        choose(team, R.id.chooseLaborType, "在职");
        ((EditText) team.findViewById(R.id.num)).setText("3");
        team.findViewById(R.id.saveCertificationInfo).performClick();
        waitText(team, "团队架构|1|在职|3|新增");
        textView(team, "新增").performClick();
        AppTestSupport.idleFor(300);
        ViewGroup member = (ViewGroup) team.findViewById(R.id.addSkill).getParent();
        ((EditText) member.findViewById(R.id.name)).setText("赵师傅");
        ((EditText) member.findViewById(R.id.age)).setText("110101198501011234");
        ((EditText) member.findViewById(R.id.work_age)).setText("8");
        member.findViewById(R.id.addSkill).performClick();
        AppTestSupport.idleFor(1_000);
        ((ViewGroup) team.findViewById(R.id.classes)).getChildAt(0).performClick();
        textView(team, "确定").performClick();
        waitText(team, "添加团队成员|确定|木工|初级|赵师傅");
        textView(team, "确定").performClick();
        AppTestSupport.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        waitText(team, "赵师傅");
    }

    /** A worker applies for appraisal from 劳务技能 > 提交 (技能鉴定 > 劳务工人鉴定); the server confirms it. */
    @Test
    public void skillApproveFromSkillList() throws Exception {
        user(4, "申报工人");
        Activity skills = click(click(me(), R.id.lin_mine_Mess), R.id.fragment_my_itemFour_parent);
        AppTestSupport.idleFor(1_000);
        Activity approve = click(skills, R.id.textSubmit);
        approve.findViewById(R.id.tv_work).performClick();
        waitText(approve, "劳务工人鉴定报名|保存|木工|瓦工");
        ((EditText) approve.findViewById(R.id.edit_approve_workerName)).setText("申报工人");
        ((EditText) approve.findViewById(R.id.edit_approve_workerTel)).setText("13800003333");
        textView(approve, "瓦工").performClick();
        approve.findViewById(R.id.tv_saveApply).performClick();
        AppTestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }
}
