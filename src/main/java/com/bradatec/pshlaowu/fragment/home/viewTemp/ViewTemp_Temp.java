/*
 * Extends ViewTemp_MFirm with the viewstub_temp layout, but handles its clicks itself instead of
 * forwarding them to onClickListener. The About, feedback and guide entries open their own
 * screens. Every other listed id opens Activity_LoginRegister.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.temp.Activity_UserGuide;
import com.bradatec.pshlaowu.activity.userCenter.Activity_About;
import com.bradatec.pshlaowu.activity.userCenter.Activity_Feedback;
import com.bradatec.pshlaowu.activity.userCenter.Activity_LoginRegister;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;

public class ViewTemp_Temp extends ViewTemp_MFirm {

    public ViewTemp_Temp(Context context) {
        super();
        _ContextAbs(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_temp;
    }

    /**
     * Every id in this list has a matching case in the switch below, so each listed click opens a
     * screen.
     */
    @ClickEvent({R.id.tv_login,
            R.id.ll_guide,
            R.id.iv_app_icon,
            R.id.lin_mine_Info,
            R.id.fragment_my_certification,
            R.id.ll_public,
            R.id.fragment_my_btn_Evluate,
            R.id.ll_mineAuthor,
            R.id.mine_save,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    @Override
    public void onClick(View v) {

        // Routes the click by view id. Any id without a case falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.fragment_my_About://关于我们
                Activity_About.open(getContext());
                break;
            case R.id.fragment_my_CommiteFeedback://意见反馈
                Activity_Feedback.open(getContext());
                break;
            // The grouped cases share a single body, so the certification, evaluate, info, icon,
            // login, save, author and public entries all open the login/register screen.
            case R.id.fragment_my_certification://认证
            case R.id.fragment_my_btn_Evluate:
            case R.id.lin_mine_Info:
            case R.id.iv_app_icon:
            case R.id.tv_login:
            case R.id.mine_save:
            case R.id.ll_mineAuthor:
            case R.id.ll_public:
                Activity_LoginRegister.open(getContext());
                break;
            // The guide entry is the one case in this group that does not lead to the
            // login/register screen.
            case R.id.ll_guide:
                Activity_UserGuide.open(getContext());
                break;
        }
    }
}
