/*
 * Shows the shopping cart screen by hosting a single Fragment_Car inside the shared fragment
 * activity layout.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.car.Fragment_Car;

/** 功  能:购物车Activity */
public class Activity_Car extends CommFragmentActivity {

    public static void openActivity(Activity activity){
        activity.startActivity(new Intent(activity,Activity_Car.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int flId) {
        // Puts a new Fragment_Car into the container id supplied by the base class; the trailing
        // true flag is handed straight to the base AddFragment overload.
        AddFragment(ftr, flId, new Fragment_Car(), true);
    }


}
