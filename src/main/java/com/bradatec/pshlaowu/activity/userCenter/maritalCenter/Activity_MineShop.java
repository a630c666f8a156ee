/*
 * Hosts Fragment_MineShop and supplies it with a shop uid. Both openActivity variants start the
 * screen with the Breathe animation; the two-argument one also stores a non-null Uid under "uid".
 * The fragment asks for it through onChildFragmentEvent with code 320, which returns the extra, or
 * null when none was given; all other codes go to the base class.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.shop.Fragment_MineShop;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_MineShop extends CommFragmentActivity {
    @Override
    public boolean getSetSeekClick() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_shop;
    }


    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        AddFragment(ftr, frameLayoutId, new Fragment_MineShop(), true);
    }

    public static void openActivity(Activity activity, String Uid){
        Intent    intent = new Intent(activity, Activity_MineShop.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        // A null Uid leaves the extra out, which makes this call behave like the one-argument
        // openActivity.
        if (Uid!=null)
            intent.putExtra("uid", Uid);
        activity.startActivity(intent);}

    @Override
    public Object onChildFragmentEvent(BaseFragment baseFragment, int EventCode, Object obj) {
        switch (EventCode) {
            case 320://获取uid
                return  getIntent().getStringExtra("uid");
        }
        return super.onChildFragmentEvent(baseFragment, EventCode, obj);
    }
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, Activity_MineShop.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);}
}
