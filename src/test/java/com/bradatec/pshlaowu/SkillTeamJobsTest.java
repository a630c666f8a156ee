package com.bradatec.pshlaowu;

import static com.bradatec.pshlaowu.CommentCollectJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 29-32: skills and quotes, team structure, project experience and pictures, skill appraisal and training sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SkillTeamJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.awaitServer();
    }

    /** Job 29: a worker picks a craft and grade under 我的信息 > 劳务技能; it lists, and deleting it empties the list on the server. */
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

    /** Job 29: a worker adds a day-work quote for a craft and area under 我的报价; it lists with its price and area, then is deleted. */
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
        quotes.findViewById(R.id.tv_confirm).performClick();
        waitText(quotes, "瓦工点工-350元/天|北京|新增报价");
        clickRow(quotes, "瓦工点工-350元/天");
        quotes.findViewById(R.id.tv_del).performClick();
        dialogButton("确定");
        AppTestSupport.idleUntil(() -> texts(quotes).startsWith("我的报价|") && !texts(quotes).contains("瓦工点工"), 10_000);
    }

    /** Job 30: a team leader adds a member (name, ID number, years of work) under 我的信息 > 团队成员; the list shows the member. */
    @Test
    public void teamMemberAdded() throws Exception {
        user(3, "班组长");
        Activity info = click(me(), R.id.lin_mine_Mess);
        Activity team = click(info, R.id.ll_TeamOrignize);
        team.findViewById(R.id.textAddItem).performClick();
        AppTestSupport.idleFor(300);
        ((EditText) team.findViewById(R.id.name)).setText("张三丰");
        ((EditText) team.findViewById(R.id.age)).setText("11010119900101123");
        ((EditText) team.findViewById(R.id.work_age)).setText("5");
        textView(team, "确定").performClick();
        assertEquals("身份证号码必须为18位", ShadowToast.getTextOfLatestToast());
        ((EditText) team.findViewById(R.id.age)).setText("110101199001011234");
        textView(team, "确定").performClick();
        waitText(team, "张三丰|5年");
    }
}
