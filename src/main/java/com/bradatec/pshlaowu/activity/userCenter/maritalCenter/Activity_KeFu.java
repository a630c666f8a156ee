/*
 * Hosts a customer-service list and an add form in one container, with the list as the only
 * fragment added with true.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.kefu.Fragment_AddKefu;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.kefu.Fragment_KefuList;

/**
 * 客服界面
 */

public class Activity_KeFu extends CommFragmentActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu;
    }
    /**
     * Starts the screen with no extras, and, unlike its sibling screens, without setting an
     * activity animation.
     */
    public static void openActivity(Activity activity){
        Intent ittn = new Intent(activity, Activity_KeFu.class);
        activity.startActivity(ittn);
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int ResId) {
        AddFragment(ftr, ResId, new Fragment_KefuList(),true);
        AddFragment(ftr, ResId, new Fragment_AddKefu(),false);
    }

}
