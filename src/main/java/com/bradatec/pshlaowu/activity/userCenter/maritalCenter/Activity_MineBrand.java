/*
 * Hosts brand selection and the brand application form in one container, with Fragment_ChooseBrand
 * the only one added with true. openActivity starts it with the Breathe animation. onBind sets the
 * title and turns on the right-hand top bar control with the label "申请品牌".
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_ApplyBrand;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods.Fragment_ChooseBrand;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 品牌管理界面,选择品牌
 */

public class Activity_MineBrand extends CommFragmentActivity {

    public static void openActivity(Activity act){
        Intent intent = new Intent(act, Activity_MineBrand.class);
        ActivityUtil.setActivityAnimation(act, AnimationUtil.MyAnimationType.Breathe);
        act.startActivity(intent);
    }
    @Override
    protected void AddFragment(FragmentTransaction ftr, int ResId) {
        AddFragment(ftr, ResId, new Fragment_ChooseBrand(),true);
        AddFragment(ftr, ResId, new Fragment_ApplyBrand(),false);
    }

    @Override
    protected void onBind() {
        topBar.setTex_title("品牌管理");
        // Shows the right control and sets mode 1 before giving it its text; the trailing spaces
        // are kept as part of the label.
        topBar.setRightShow(true);
        topBar.setRightMode(1);
        topBar.setRight_tex("申请品牌    ");
    }

    /**
     * Uses the add-product layout as the fragment host.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product;
    }
}
