/*
 * Hosts Fragment_MineMess: openActivity starts this screen with no extras, and AddFragment puts a
 * new Fragment_MineMess, with the flag true, into the frame of activity_mine_mess.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.mineMess.Fragment_MineMess;

public class Activity_MineMess extends CommFragmentActivity {
    public static void openActivity(Activity activity){activity.startActivity(new Intent(activity,Activity_MineMess.class));}
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_mess;
    }


    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        AddFragment(ftr,frameLayoutId,new Fragment_MineMess(),true);
    }

}
