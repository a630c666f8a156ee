/*
 * Hosts the skill-approval flow: one activity whose frame holds a set of fragments, under a top
 * bar that is retitled and switched between save and message modes as child fragments report
 * events. DataInit reads the launch extras, builds every fragment, commits them in one
 * transaction, and then wires the message counter to the bar. Child fragments talk back through
 * onChildFragmentEvent, which either pushes a named stack entry or retitles the bar. A save click
 * is passed on to the top stack entry as event 312. The back key and the left bar button both end
 * in AutoQuitStack(true).
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.fragment.approve.Fragment_ChooseEducation;
import com.bradatec.pshlaowu.fragment.approve.Fragment_ClassSkillApprove;
import com.bradatec.pshlaowu.fragment.approve.Fragment_CompanySkillApprove;
import com.bradatec.pshlaowu.fragment.approve.Fragment_SkillApprove;
import com.bradatec.pshlaowu.fragment.approve.Fragment_WorkerSkillApprove;
import com.bradatec.pshlaowu.fragment.approveApply.Fragment_Add_Gender;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_UserCenter_Native_Place;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

/**
 * 技能认证
 */
public class Activity_Approve_SkillApprove extends BaseFragmentActivity implements TopBar.onTopBarEvent {

    @ViewInject(R.id.skillApprove_topBar)
    public TopBar skillApprove_topBar;

    //消息接收
    protected MessageCountUtil messageUtil;

    /**
     * Deserialized from the "skillData" extra; stays null when the activity is started without
     * extras.
     */
    protected Entity_ApproveSkill entity_approveSkill;
    /**
     * Stays true both when there are no extras and when the key is absent, so the training mode
     * needs an explicit false.
     */
    protected boolean isSkillApprove = true;//是否显示技能认证

    @Override
    protected void DataInit() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity_approveSkill = (Entity_ApproveSkill) bundle.getSerializable("skillData");
            isSkillApprove = bundle.getBoolean("isSkillApprove", true);
            // The bar title is replaced only in the training case; otherwise it is left as it was.
            if (!isSkillApprove) {
                skillApprove_topBar.setTex_title("专业培训");
            }
        }
        initFragment();

        // Created only here, after the bar is injected; onRigthCLick uses this instance, so
        // DataInit must have run before the first right-bar click.
        messageUtil = new MessageCountUtil(this, skillApprove_topBar);
        TopBarUtil.alterMessNum(skillApprove_topBar);
    }

    @Override
    protected void onBind() {
        skillApprove_topBar.setTopBarEvent(this);
    }

    /**
     * 初始化 FragMent
     */
    protected void initFragment() {
        int contentId = R.id.frameLayout;
        FragmentTransaction ftr = getFM().beginTransaction();
        // This possibly null extras bundle is shared by most of the fragments below, while the
        // first fragment reads the extras again through getIntent().
        Bundle bundle = getIntent().getExtras();

        Fragment_SkillApprove fragmentSkillApprove = new Fragment_SkillApprove();
        fragmentSkillApprove.setArguments(getIntent().getExtras());
        // Only this fragment is added with the flag set to true; every other AddFragment call here
        // passes false.
        AddFragment(ftr, contentId, fragmentSkillApprove, true);

        Fragment_WorkerSkillApprove fragment_workerSkillApprove = new Fragment_WorkerSkillApprove();
        fragment_workerSkillApprove.setArguments(bundle);
        AddFragment(ftr, contentId, fragment_workerSkillApprove, false);

        Fragment_ClassSkillApprove fragmentClassSkillApprove = new Fragment_ClassSkillApprove();
        fragmentClassSkillApprove.setArguments(bundle);
        AddFragment(ftr, contentId, fragmentClassSkillApprove, false);

        Fragment_CompanySkillApprove fragmentCompanySkillApprove = new Fragment_CompanySkillApprove();
        fragmentCompanySkillApprove.setArguments(bundle);
        AddFragment(ftr, contentId, fragmentCompanySkillApprove, false);

        AddFragment(ftr, contentId, new Fragment_Add_Gender(), false);

        Fragment_UserCenter_Native_Place fragment_native = new Fragment_UserCenter_Native_Place();
        // The native-place fragment gets its own bundle with start_type set to true, not the
        // launch extras.
        Bundle bundel = new Bundle();
        bundel.putBoolean("start_type", true);
        fragment_native.setArguments(bundel);
        AddFragment(ftr, contentId, fragment_native, false);

        AddFragment(ftr, contentId, new Fragment_Select_Location(), false);
        AddFragment(ftr, contentId, new Fragment_ChooseEducation(), false);

        // All eight fragments go into this single transaction, which is committed once.
        ftr.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the same path as the left bar button, so
        // super.onKeyDown never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftCLick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_skillapprove;
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        // Each event code pushes the stack entry with that name, or retitles the bar; codes not
        // listed here are ignored; only 354 (appraisal or training) returns a value.
        switch (eventcode) {
            case 354:
                return isSkillApprove;
            case 290:
                PushFragmentStack("选择性别");
                break;
            case 242:
                // data must be a String, because alertTitleType casts it before setting the title.
                if (data != null) alertTitleType(data);
                break;
            case 291:
                PushFragmentStack("选择籍贯");
                break;
            case 269:
                PushFragmentStack("选择城市");
                break;
            case 325:
                PushFragmentStack("选择学历");
                break;
            case 323:
                // Here data is itself the stack entry name and is cast to String.
                if (data != null) PushFragmentStack((String) data);
                break;
        }
        return null;
    }

    private void alertTitleType(Object data) {
        if (data != null) {
            String title = (String) data;
            skillApprove_topBar.setTex_title(title);
            // For a title such as "专业培训" the right text is emptied, so the next right click goes
            // to the message branch. Any other title gets "保存  ", and the next right click sends
            // event 312.
            if (title.startsWith("技能鉴定") || title.startsWith("专业培训")) {
                skillApprove_topBar.setLeftMode(1);
                skillApprove_topBar.setRightMode(0);
                skillApprove_topBar.setRight_tex("");
            } else {
                skillApprove_topBar.setLeftMode(0);
                skillApprove_topBar.setRightMode(1);
                // In save mode both bar sides are drawn in white.
                skillApprove_topBar.setRight_texColor(Color.parseColor("#ffffff"));
                skillApprove_topBar.setLeftColor(Color.parseColor("#ffffff"));
                skillApprove_topBar.setRight_tex("保存  ");
            }
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        AutoQuitStack(true);
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        String rightTxt = skillApprove_topBar.getRight_tex();
        // The right text doubles as the mode flag, and in this class only alertTitleType sets it:
        // "保存  " means save mode, and text that JudgeUtil.isNull treats as empty means message
        // mode.
        if (!JudgeUtil.isNull(rightTxt)) {//技能认证
            //保存
            MLog.d("position==" + postion);

            // Save is forwarded to the fragment on top of the stack as event 312, with no payload.
            SendDataByTopStack(312, null);

        } else {//消息
            messageUtil.OnTopBarRightClick(v);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新消息数
        TopBarUtil.getInstence().sendMessageCount(Activity_Approve_SkillApprove.this, skillApprove_topBar, null);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
