/*
 * Hosts the eight account fragments in one container, covering the account overview, money
 * withdrawal, bank list, adding an account and the fapiao screens. Fragment_MineAccount is the
 * only one added with true; the other seven are added with false. The top bar title and its
 * right-hand text are set in onBind.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_AddAccount;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_DmBankList;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_DrawMoney;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_DrawMoneyDetail;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_FapiaoList;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_FapiaoManager;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_GetFapiao;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.mineAccount.Fragment_MineAccount;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 我的账户
 */

public class Activity_MineAccount extends CommFragmentActivity {
    /**
     * Reuses the activity_car layout as the fragment host.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }

    @Override
    protected void onBind() {
        // The trailing spaces in the right-hand text are part of the label string itself.
        topBar.setTex_title("我的账户");
        topBar.setRight_tex("明细    ");
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int ResId) {
        // A new instance of each fragment is created on every call, so adding a screen to this
        // activity means adding a line here.
        AddFragment(ftr, ResId, new Fragment_MineAccount(),true);
        AddFragment(ftr, ResId, new Fragment_DrawMoney(),false);
        AddFragment(ftr, ResId, new Fragment_DmBankList(),false);
        AddFragment(ftr, ResId, new Fragment_AddAccount(),false);
        AddFragment(ftr, ResId, new Fragment_GetFapiao(),false);
        AddFragment(ftr, ResId, new Fragment_FapiaoList(),false);
        AddFragment(ftr, ResId, new Fragment_FapiaoManager(),false);
        AddFragment(ftr, ResId, new Fragment_DrawMoneyDetail(),false);
    }

    /**
     * Applies the Breathe animation to the calling activity, then starts this screen with no
     * extras.
     */
    public static void openActivity(Activity act){
        Intent intent = new Intent(act, Activity_MineAccount.class);
        ActivityUtil.setActivityAnimation(act, AnimationUtil.MyAnimationType.Breathe);
        act.startActivity(intent);
    }
}
