/*
 * Hosts the user guide as three fragments that CommFragmentActivity places in one frame, and
 * provides open() to launch it with the Breathe transition.
 */
package com.bradatec.pshlaowu.activity.home.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userGuide.Fragment_GuideThird;
import com.bradatec.pshlaowu.fragment.userGuide.Fragment_GuideTwo;
import com.bradatec.pshlaowu.fragment.userGuide.Fragment_UserGuide;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_UserGuide extends CommFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }

    /**
     * A null context launches nothing, and only an Activity caller gets the transition.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_UserGuide.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Adds the pages in order into the same frame. The boolean argument is true only for
     * Fragment_UserGuide, so the base class's four-argument AddFragment handles it differently
     * from the two later pages.
     */
    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        AddFragment(ftr, frameLayoutId, new Fragment_UserGuide(), true);
        AddFragment(ftr, frameLayoutId, new Fragment_GuideTwo(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_GuideThird(), false);
    }
}
