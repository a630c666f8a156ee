/*
 * Shows a training detail page inside a single Fragment_TrainDetail. The caller passes the
 * training id as the "id" extra. The fragment gets that id back by raising event 320 through
 * onChildFragmentEvent, since the id is not given to it as an argument.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.home.skillAuthor.Fragment_TrainDetail;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_TrainDetail extends CommFragmentActivity{

    /**
     * The id is stored only as an intent extra; event 320 reads it later, so it must be passed
     * here.
     */
    public static void openActivity(Activity appCompatActivity,String id) {
        Intent intent = new Intent(appCompatActivity, Activity_TrainDetail.class);
        intent.putExtra("id",id);
        ActivityUtil.setActivityAnimation(appCompatActivity, AnimationUtil.MyAnimationType.Breathe);
        appCompatActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_detail;
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        AddFragment(ftr, frameLayoutId, new Fragment_TrainDetail(), true);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fr, int eventcode, Object data) {
        // Code 320 returns the id extra, which is null if none was passed, and skips the base
        // handler. Every other code is delegated to the base handler, whose result is returned.
        switch (eventcode) {
            case 320:
                return getIntent().getStringExtra("id");

            default:
                return super.onChildFragmentEvent(fr, eventcode, data);
        }
    }
}
