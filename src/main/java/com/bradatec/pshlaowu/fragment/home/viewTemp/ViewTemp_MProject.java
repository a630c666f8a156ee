/*
 * A view template for the viewstub_mproject layout, whose onBind shows profile-completion status,
 * certification status and count badges from UserComm.userInfo. ViewTemp_MFirm, and through it
 * ViewTemp_MGroup, ViewTemp_MPerson and ViewTemp_Temp, extend this class, so they inherit these
 * fields and onBind. Clicks on the @ClickEvent ids go to onClickListener.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.annotationUtil.other.ViewTempHelp;

public class ViewTemp_MProject extends ViewTempHelp {

    public ViewTemp_MProject(Context context) {
        super();
        _ContextAbs(context);
    }

    /**
     * Subclasses call this constructor and then set the Context through _ContextAbs themselves.
     */
    public ViewTemp_MProject() {
        super();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.viewstub_mproject;
    }


    @ViewInject(R.id.showMessage2)//邀约
    public TextView showMessage2;

    @ViewInject(R.id.showMessage3)//报名
    public TextView showMessage3;

    @ViewInject(R.id.showCoomment)
    public TextView showCoomment;

    @ViewInject(R.id.showConsult)
    public TextView showConsult;

    @ViewInject(R.id.fragment_my_certification_tv)//认证状态
    public TextView fragment_my_certification_tv;

    @ViewInject(R.id.mine_Info_status)
    public TextView mine_Info_status;

    /**
     * getContext() is used for color lookups, so the Context must already be set through
     * _ContextAbs before this runs.
     */
    @Override
    protected void onBind() {

        // Only the exact string "1" counts as complete. "0", an empty string or null all show the
        // incomplete text.
        boolean IsComplete = "1".equals(UserComm.userInfo.is_complete);
        mine_Info_status.setText(IsComplete ? "已完善" : "未完善");
        // Done states use the muted color_C8C7CD; pending states use color_in_botton_orange.
        mine_Info_status.setTextColor(IsComplete ? getContext().getResources().getColor(R.color.color_C8C7CD) : getContext().getResources().getColor(R.color.color_in_botton_orange));
        // Certification follows the same rule: only "1" in is_approve shows the certified text.
        boolean IsApprove = "1".equals(UserComm.userInfo.is_approve);
        fragment_my_certification_tv.setText(IsApprove ? "已认证" : "未认证");
        fragment_my_certification_tv.setTextColor(IsApprove ? getContext().getResources().getColor(R.color.color_C8C7CD) : getContext().getResources().getColor(R.color.color_in_botton_orange));

        // A zero count hides the badge. Any other value, negative included, is shown as its
        // decimal text.
        if (UserComm.userInfo.apply_num == 0) {//报名数量
            showMessage3.setVisibility(View.GONE);
        } else {
            showMessage3.setVisibility(View.VISIBLE);
            showMessage3.setText("" + UserComm.userInfo.apply_num);
        }
        if (UserComm.userInfo.invite_num == 0) {//邀约数量
            showMessage2.setVisibility(View.GONE);
        } else {
            showMessage2.setVisibility(View.VISIBLE);
            showMessage2.setText("" + UserComm.userInfo.invite_num);
        }

        // Hidden first, so a null commentnum leaves the badge off.
        showCoomment.setVisibility(View.GONE);

        // For example, "0" ends up GONE, while "7" stays VISIBLE with the text "7".
        if (null != UserComm.userInfo.commentnum) {
            showCoomment.setVisibility(View.VISIBLE);
            showCoomment.setText(UserComm.userInfo.commentnum);
            if ("0".equals(UserComm.userInfo.commentnum)) {
                showCoomment.setVisibility(View.GONE);
            }
        }

        // Uses the same null-or-"0" hiding rule as the comment badge.
        showConsult.setVisibility(View.GONE);
        if (null != UserComm.userInfo.consultnum) {
            showConsult.setVisibility(View.VISIBLE);
            showConsult.setText(UserComm.userInfo.consultnum);
            if ("0".equals(UserComm.userInfo.consultnum)) {
                showConsult.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The subclasses redeclare onClick with longer lists built on this one.
     */
    @ClickEvent({R.id.lin_mine_Info,
            2131231942,
            2131231888,
            R.id.mine_save,
            R.id.fragment_my_certification,
            2131231505,
            2131231977,
            2131231878,
            2131231806,
            R.id.ll_public,
            2131231700,
            R.id.fragment_my_btn_Evluate,
            2131231870,
            R.id.ll_guide,
            R.id.fragment_my_CommiteFeedback,
            R.id.fragment_my_About})
    public void onClick(View v) {
        // With no listener set the click goes nowhere.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }

}
