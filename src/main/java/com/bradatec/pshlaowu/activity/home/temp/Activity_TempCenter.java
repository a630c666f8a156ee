/*
 * Menu screen in which the profile, collection, evaluation, certification, publishing, app icon
 * and login entries all open the login/register screen and close this one. Feedback, about and
 * user guide open their screens and keep this one on the back stack. The three bottom tab buttons
 * just finish it, which returns to the previous activity in the task. open() launches it with the
 * Breathe transition.
 */
package com.bradatec.pshlaowu.activity.home.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_About;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Feedback;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_TempCenter extends CommActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_center;
    }

    /**
     * A null context is ignored; the transition is set only for Activity callers.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_TempCenter.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Only the views listed here get this handler, and a listed id with no matching case below
     * does nothing when clicked.
     */
    @ClickEvent({R.id.lin_mine_Info, R.id.fragment_my_certification, R.id.fragment_my_btn_Evluate,
            R.id.activity_home_radiobutton, R.id.activity_findlabourservice_radiobutton, R.id.activity_findprotect_radiobutton,
            R.id.tv_login, R.id.ll_mineAuthor, 2131230844, R.id.ll_public,
            R.id.fragment_my_CommiteFeedback, R.id.fragment_my_About, R.id.ll_guide,
            R.id.mine_save,R.id.iv_app_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_save:// 我的收藏
            case R.id.fragment_my_btn_Evluate:// 我的评价
            case R.id.fragment_my_certification:// 企业认证、实名认证
            case R.id.ll_mineAuthor://企业认证
            case R.id.ll_public:// 我发布的
            case R.id.iv_app_icon:
            case R.id.lin_mine_Info:// 点击用户信息
            case R.id.tv_login:// 登录
                Activity_LoginRegister.open(this);
                // Finishing after opening login means that going back from login does not return
                // to this screen.
                finish();
                break;
            case R.id.fragment_my_CommiteFeedback:// 提交反馈
                Activity_Feedback.open(this);
                break;
            case R.id.fragment_my_About:// 关于我们
                Activity_About.open(this);
                break;
            case R.id.ll_guide:// 用户引导
                Activity_UserGuide.open(this);
                break;
            case R.id.activity_home_radiobutton:// 首页
            case R.id.activity_findlabourservice_radiobutton:
            case R.id.activity_findprotect_radiobutton:
                // The tab buttons close this screen without starting anything.
                finish();
                break;
        }
    }

}
