/*
 * Hosts the bank-card flow as fragments in one activity: the card list comes first, with the bind
 * and verify fragments added to the same frame for later use.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard.Fragment_BindCard;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard.Fragment_BinkCardList;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard.Fragment_VerifyCard;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_BindCard extends CommFragmentActivity {
   public static void openActivity(Activity activity){
        Intent intent=new Intent(activity,Activity_BindCard.class);
       ActivityUtil.setActivityAnimation(activity,AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }
    @Override
    protected void onBind() {
        // Sets the list title and the right top-bar text shown while the card list is in front.
        topBar.setTex_title("银行卡列表");
        topBar.setRight_tex("新增    ");
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        // Only the list fragment is added with true; the bind and verify fragments are added with
        // false.
        AddFragment(ftr,frameLayoutId,new Fragment_BinkCardList(),true);
        AddFragment(ftr,frameLayoutId,new Fragment_BindCard(),false);
        AddFragment(ftr,frameLayoutId,new Fragment_VerifyCard(),false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }
}
