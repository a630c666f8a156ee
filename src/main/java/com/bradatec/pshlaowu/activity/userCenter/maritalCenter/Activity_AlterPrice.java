/*
 * Opens the price-change screen for an order, passing order_id as an intent extra with the Breathe
 * transition; the screen itself is the inflated activity_alter_price layout.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_AlterPrice extends CommActivity {
    public static void openActivity(Activity activity, String order_id){
        Intent intent=new Intent(activity,Activity_AlterPrice.class);
        intent.putExtra("order_id",order_id);
        ActivityUtil.setActivityAnimation(activity,AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_price;
    }
}
