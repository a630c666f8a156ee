/*
 * Shows a rejection reason passed in the reason extra, under a top bar whose left button closes
 * the page.
 */
package com.bradatec.pshlaowu.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.view.TopBar;

/**
 * 查看认证错误信息
 */

public class Activity_LookFail extends BaseActivity implements TopBar.onTopBarEvent {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_fail;
    }

    @ViewInject(R.id.topBar)
    public TopBar topBar;
    @ViewInject(R.id.tv_reason)
    public TextView tv_reason;

    /**
     * Applies the Breathe transition on the caller, then starts this activity with the reason
     * attached.
     */
    public static void open(Activity activity, String reason) {
        Intent intent = new Intent(activity, Activity_LookFail.class);
        intent.putExtra("reason", reason);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected void DataInit() {
        topBar.setTopBarEvent(this);
        String reason = getIntent().getStringExtra("reason");
        // A null or empty reason keeps the text set in the layout.
        if (!TextUtils.isEmpty(reason)) {
            tv_reason.setText(reason);
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {

    }
}
