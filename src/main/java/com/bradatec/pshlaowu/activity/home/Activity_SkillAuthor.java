/*
 * Opens a fragment activity that hosts a single Fragment_SkillAuthor in the frame container
 * supplied by the base class, using the skill-author layout. openActivity starts it without
 * setting a transition animation.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.home.skillAuthor.Fragment_SkillAuthor;

/**
 * 技工认证
 */
public class Activity_SkillAuthor extends CommFragmentActivity {
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, Activity_SkillAuthor.class));
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr,
                               int frameLayoutId) {
        AddFragment(ftr, frameLayoutId, new Fragment_SkillAuthor(), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_author;
    }

}
