/*
 * Shows the activity_once_buy layout and nothing more; openActivity starts it with a plain intent
 * and sets no transition animation.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;

public class Activity_OnceBuy extends CommActivity {

    public static void openActivity(Activity activity ) {
        Intent intent = new Intent(activity, Activity_OnceBuy.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_once_buy;
    }
}
