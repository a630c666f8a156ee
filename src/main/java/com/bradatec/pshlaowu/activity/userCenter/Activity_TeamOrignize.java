/*
 * Hosts the team-organisation fragments in one container of activity_team_orignize, adding
 * Fragment_TeamOrignize with the flag true and Fragment_AddGangwei and Fragment_CommChoose with
 * false.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.fragment.userCenter.teamOrignize.Fragment_AddGangwei;
import com.bradatec.pshlaowu.fragment.userCenter.teamOrignize.Fragment_TeamOrignize;

public class Activity_TeamOrignize extends CommFragmentActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_orignize;
    }

    /**
     * Starts the screen with a plain intent carrying no extras and setting no animation.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_TeamOrignize.class);
        activity.startActivity(intent);
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        // Call order sets the order in which fragments are added, and only the first gets true.
        AddFragment(ftr, frameLayoutId, new Fragment_TeamOrignize(), true);
        AddFragment(ftr, frameLayoutId, new Fragment_AddGangwei(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_CommChoose(), false);
    }
}
