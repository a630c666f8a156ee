/*
 * Opens a screen titled "技能培训" that shows only Fragment_SkillTrain. It sets no extras and no
 * transition animation before starting.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.home.skillAuthor.Fragment_SkillTrain;

public class Activity_SkillTrain extends CommFragmentActivity {

    public static void openActivity(Activity appCompatActivity) {
        Intent intent = new Intent(appCompatActivity, Activity_SkillTrain.class);
        appCompatActivity.startActivity(intent);
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        // The training fragment is the only fragment here and the only one flagged true.
        AddFragment(ftr, frameLayoutId, new Fragment_SkillTrain(), true);
    }

    @Override
    protected void onBind() {
        topBar.setTex_title("技能培训");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_author;
    }

}
