/*
 * Shows the agreement image and description taken from the logged-in user's info, read once in
 * onBind.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;

/**
 * 审核并进入的界面
 */

public class Activity_Examine extends CommActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }
    @ViewInject(R.id.iv_head)
    public ImageView iv_head;
    @ViewInject(R.id.tv_desc)
    public TextView tv_desc;
    /**
     * Sets the Breathe animation on the caller, then starts this screen with no extras.
     */
    public static void openActivity(Activity act){
        Intent ittn = new Intent(act, Activity_Examine.class);
        ActivityUtil.setActivityAnimation(act, AnimationUtil.MyAnimationType.Breathe);
        act.startActivity(ittn);
    }

    @Override
    protected void onBind() {
        // Only when UserComm reports the user online are agreement_img and agreement_desc read
        // from UserComm.userInfo. Otherwise both views keep what the layout gives them.
        if(UserComm.IsOnLine()){
            AppUtil.setImgByUrl(iv_head, UserComm.userInfo.agreement_img);
            tv_desc.setText(UserComm.userInfo.agreement_desc);
        }
    }
}
