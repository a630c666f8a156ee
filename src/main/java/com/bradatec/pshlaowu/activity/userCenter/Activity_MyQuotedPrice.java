/*
 * Runs the quoted-price screens as a stack of fragments in one frame. initFragment adds the price
 * list as the first fragment and three more fragments behind it in a single transaction. Child
 * fragments drive the activity through onChildFragmentEvent codes: retitling the top bar, fetching
 * it, and pushing fragments by tag. The left button and the back key both unwind the stack through
 * AutoQuitStack. The right button opens the message count in image mode or sends event 312 to the
 * top fragment in text mode.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.laborskills.skillResume.Fragment_Add_Skill_City;
import com.bradatec.pshlaowu.fragment.myQuotedPrice.Fragment_AddMyPrice;
import com.bradatec.pshlaowu.fragment.myQuotedPrice.Fragment_MyPriceList;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

/**
 * 我的报价
 */
public class Activity_MyQuotedPrice extends BaseFragmentActivity implements TopBar.onTopBarEvent
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_activity_myquotedprice;
    }

    @ViewInject(R.id.topBar_myPrice) public TopBar topBar_myPrice;

    /**
     * Built in DataInit and used only by onRigthCLick in right mode 0.
     */
    private MessageCountUtil messageUtil;

    /**
     * Sets the transition animation on the calling activity before starting this one.
     */
    public static void openActivity(Activity activity)
    {
        Intent intent = new Intent(activity, Activity_MyQuotedPrice.class);

        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);

        activity.startActivity(intent);
    }

    @Override
    protected void DataInit()
    {
        initFragment();
        messageUtil = new MessageCountUtil(this, topBar_myPrice);
        TopBarUtil.alterMessNum(topBar_myPrice);       //设置消息数量
    }

    @Override
    protected void onBind()
    {
        // Routes top bar clicks to onLeftCLick and onRigthCLick.
        topBar_myPrice.setTopBarEvent(this);
    }

    /**
     * 初始加载4个界面
     */
    private void initFragment()
    {
        // All four fragments go into the same container and the same transaction, so the single
        // commit at the end adds them together. Only the price list is passed true.
        int contentId = R.id.frameLayout;
        FragmentTransaction ftr = getFM().beginTransaction();

        AddFragment(ftr, contentId, new Fragment_MyPriceList(), true);

        AddFragment(ftr, contentId, new Fragment_AddMyPrice(), false);               //新增报价

        // Event 253 pushes this fragment by the tag "Fragment_Add_Skill_City", so the tag it is
        // added under must match that string.
        AddFragment(ftr, contentId, new Fragment_Add_Skill_City(), false);
        AddFragment(ftr, contentId, new Fragment_CommChoose(), false);

        ftr.commit();
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data)
    {
        // Only code 314 sets topBar, so every other event code, including unknown ones, returns
        // null.
        String FragmentTag = null;
        TopBar topBar = null;
        switch (eventcode)
        {
            case 242:                                                                //修改标题
                alertTitleType(data);
                break;

            case 314:                                                                //获取标题栏
                topBar = topBar_myPrice;
                break;

            // Order matters: the title is set before the push, and event 270 is sent to the
            // fragment by tag only after it is on the stack.
            case 253:                                                                //push 到期望区域界面
                {
                    alertTitleType("期望工程区域");
                    FragmentTag = "Fragment_Add_Skill_City";
                    PushFragmentStack(FragmentTag);
                    SendDataByTag(FragmentTag, 270, null);
                }
                break;

            case 313:

                // data is the tag of the fragment to push; null is ignored and any non-String
                // value fails the cast.
                if (data != null)
                {
                    FragmentTag = (String) data;
                    PushFragmentStack(FragmentTag);
                }
                break;

            case 316:                                                                //跳转到新增报价
                PushFragmentStack("新增报价");
                break;
        }
        return topBar;
    }

    /**
     * 修改 标题栏标题  及类型   左右标题等
     *
     * @param data
     */
    private void alertTitleType(Object data)
    {
        // data must be a String. The title is always applied, but the bar's modes change only for
        // titles other than "我的报价": left mode 0, text right mode 1, white colours and the right
        // text "保存  ". Setting "我的报价" again changes only the text and leaves those modes as they
        // were.
        if (data != null)
        {
            String title = (String) data;

            topBar_myPrice.setTex_title(title);

            if (!title.equals("我的报价"))
            {
                topBar_myPrice.setLeftMode(0);

                topBar_myPrice.setRightMode(1);
                topBar_myPrice.setRight_texColor(Color.parseColor("#ffffff"));

                topBar_myPrice.setLeftColor(Color.parseColor("#ffffff"));

                topBar_myPrice.setRight_tex("保存  ");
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
                    // The top fragment gets event 312 only when JudgeUtil.isNull does not reject
                    // the current right label.
                    if (!JudgeUtil.isNull(rightTxt))
                    {
                        MLog.d("position==" + postion);
                        SendDataByTopStack(312, null);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;
        // Back is always consumed and handled as a left-button click with a null view, so it
        // unwinds the fragment stack instead of going to the base class.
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
