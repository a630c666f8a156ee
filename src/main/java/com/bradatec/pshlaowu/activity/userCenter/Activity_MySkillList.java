/*
 * Chooses which fragment stack to show from the member type in UserComm.userInfo and, for types 5
 * and 6, from the isProjectTeamOrign flag passed by openActivity. AddFragment sets the title and
 * adds the matching fragments to one frame in a single transaction. It hides the divider view in
 * every branch except member type 4. Child fragments retitle the bar, fetch it or this activity,
 * and push fragments by tag through onChildFragmentEvent. Top bar clicks, the back key and results
 * for request code 100 are forwarded into the current stack.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_AddSkill;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_ChooseChirdWorker;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_ChooseSkill;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_ChooseWorker;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_Company_intelligence;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_MySkillList;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_TeamOrignize;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_TeamOrignizeGroup;
import com.bradatec.pshlaowu.fragment.laborskills.newVersion.Fragment_UpdateCraft;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

/**
 * 我的劳动技能
 */
public class Activity_MySkillList extends BaseFragmentActvityForUpload implements TopBar.onTopBarEvent
{
    @Override
    protected int getLayoutId()
    {
        // Shares the layout of Activity_MyQuotedPrice, which is why the top bar field binds the
        // topBar_myPrice id.
        return R.layout.layout_activity_myquotedprice;
    }

    @ViewInject(R.id.topBar_myPrice) public TopBar topBar_myPrice;

    private MessageCountUtil messageUtil;

    @Override
    protected void DataInit()
    {
        // The base upload activity's own setup runs before this activity adds its fragments.
        super.DataInit();

        AddFragment();
        // Used only by onRigthCLick in right mode 0.
        messageUtil = new MessageCountUtil(this, topBar_myPrice);
        TopBarUtil.alterMessNum(topBar_myPrice);       //设置消息数量
    }

    /**
     * The flag matters only for member types 5 and 6, where it picks team organisation over
     * company intelligence.
     */
    public static void openActivity(Activity activity, boolean isProjectTeamOrign)
    {
        Intent intent = new Intent(activity, Activity_MySkillList.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        intent.putExtra("isProjectTeamOrign", isProjectTeamOrign);
        activity.startActivity(intent);
    }

    /**
     * 按会员类型加载界面
     */
    protected void AddFragment()
    {
        // A missing extra reads as false, so starting this activity without openActivity shows
        // Fragment_Company_intelligence for types 5 and 6.
        boolean isProjectTeamOrign = getIntent().getBooleanExtra("isProjectTeamOrign", false);
        int contentId = R.id.frameLayout;
        FragmentTransaction ftr = getFM().beginTransaction();

        // Member type 3 loads the team group fragments and 4 loads the skill list. Types 5 and 6
        // load team organisation or company intelligence, depending on the flag, and type 1 loads
        // team organisation. Any other value adds no fragment and leaves the title unchanged, yet
        // the empty transaction is still committed. For example, type 6 with the flag false hides
        // the line and shows Fragment_Company_intelligence alone.
        switch (UserComm.userInfo.getMember_type())
        {
            case 3:
                topBar_myPrice.setTex_title("团队成员");
                initTeamOrignizeGroups(contentId, ftr);
                break;

            case 4:
                topBar_myPrice.setTex_title("劳务技能");
                // Only this branch adds Fragment_ChooseSkill, the screen that event 316 pushes,
                // and only this branch keeps the divider visible.
                AddFragment(ftr, contentId, new Fragment_MySkillList(), true);
                AddFragment(ftr, contentId, new Fragment_AddSkill(), false);
                AddFragment(ftr, contentId, new Fragment_ChooseSkill(), false);
                break;

            case 5:
            case 6:
                if (isProjectTeamOrign)
                {
                    topBar_myPrice.setTex_title("团队架构");
                    initTeamOrignize(contentId, ftr);
                }
                else
                {
                    findViewById(R.id.line).setVisibility(View.GONE);
                    topBar_myPrice.setTex_title("企业资质");
                    AddFragment(ftr, contentId, new Fragment_Company_intelligence(), true);
                }
                break;

            case 1:
                topBar_myPrice.setTex_title("团队架构");
                initTeamOrignize(contentId, ftr);
                break;
        }
        ftr.commit();
    }

    /**
     * 团队架构加载
     *
     * @param contentId
     * @param ftr
     */
    private void initTeamOrignize(int contentId, FragmentTransaction ftr)
    {
        // Adds Fragment_TeamOrignize as the first fragment with four fragments behind it. Member
        // type 1 uses it, and so do types 5 and 6 when the flag is true.
        findViewById(R.id.line).setVisibility(View.GONE);

        AddFragment(ftr, contentId, new Fragment_TeamOrignize(), true);
        AddFragment(ftr, contentId, new Fragment_ChooseWorker(), false);            //选择班组
        AddFragment(ftr, contentId, new Fragment_CommChoose(), false);
        AddFragment(ftr, contentId, new Fragment_ChooseChirdWorker(), false);       //选择劳务
        AddFragment(ftr, contentId, new Fragment_UpdateCraft(), false);
    }

    /**
     * 班组成员加载
     *
     * @param contentId
     * @param ftr
     */
    private void initTeamOrignizeGroups(int contentId, FragmentTransaction ftr)
    {
        // A smaller set for member type 3: Fragment_TeamOrignizeGroup first, then only the labour
        // chooser and craft update fragments.
        findViewById(R.id.line).setVisibility(View.GONE);

        AddFragment(ftr, contentId, new Fragment_TeamOrignizeGroup(), true);
        AddFragment(ftr, contentId, new Fragment_ChooseChirdWorker(), false);       //选择劳务
        AddFragment(ftr, contentId, new Fragment_UpdateCraft(), false);
    }

    @Override
    protected void onBind()
    {
        topBar_myPrice.setTopBarEvent(this);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data)
    {
        // Codes 314 and 315 return the top bar and this activity; every other code ends by
        // returning null.
        String FragmentTag = null;
        switch (eventcode)
        {
            case 242:                                                                //修改标题
                alertTitleType(data);
                break;

            case 314:                                                                //获取标题栏
                return topBar_myPrice;

            case 315:
                return this;

            case 313:

                if (data != null)
                {
                    FragmentTag = (String) data;
                    PushFragmentStack(FragmentTag);
                }
                break;

            case 316:
                // Pushes the tag "选择技能", the same string alertTitleType checks for to show a text
                // right button.
                PushFragmentStack("选择技能");
                break;
        }
        return null;
    }

    /**
     * 修改 标题栏标题  及类型   左右标题等
     *
     * @param data
     */
    private void alertTitleType(Object data)
    {
        // data must be a String. "劳务技能" switches only the left mode to 1. "选择技能" also switches the
        // right side to text mode with the text "确定". Any other title changes only the text.
        if (data != null)
        {
            String title = (String) data;

            topBar_myPrice.setTex_title(title);

            if (title.equals("劳务技能"))
            {
                topBar_myPrice.setLeftMode(1);
            }
            else if (title.equals("选择技能"))
            {
                topBar_myPrice.setLeftMode(1);
                topBar_myPrice.setRightMode(1);
                topBar_myPrice.setRight_tex("确定");
            }
        }
    }

    @Override
    public boolean getAnnotationSate()
    {
        return true;
    }

    @Override
    public void onLeftCLick(View v)
    {
        AutoQuitStack(true);
    }

    @Override
    public void onRigthCLick(int postion, View v)
    {
        switch (topBar_myPrice.getRightMode())
        {
            case 0:                      //图片
                messageUtil.OnTopBarRightClick(v);
                break;

            case 1:                      //文字
                {
                    String rightTxt = topBar_myPrice.getRight_tex();
                    // The label check keeps an empty text button from sending 312 to the top
                    // fragment.
                    if (!JudgeUtil.isNull(rightTxt))
                    {
                        SendDataByTopStack(312, null);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base class sees the result first. A result for request code 100 with a non-null
        // Intent is then passed to the top fragment as event 239, and a null Intent is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 100:

                if (data != null)
                    SendDataByTopStack(239, data);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;
        // Back is consumed and unwinds the stack like a left click with a null view.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            result = true;
            onLeftCLick(null);
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public int getBottomKeyLayoutId()
    {
        return R.id.Activity_bottomKeyBroad;
    }
}
