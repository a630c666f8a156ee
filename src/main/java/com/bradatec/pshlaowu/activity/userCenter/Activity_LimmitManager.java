/*
 * Hosts a management screen made of four fragments added to one container, with only the
 * people-management fragment flagged true at start. open() starts it from any Context.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.limmitManager.Fragment_AddWorker;
import com.bradatec.pshlaowu.fragment.limmitManager.Fragment_MineManager;
import com.bradatec.pshlaowu.fragment.limmitManager.Fragment_SetJob;
import com.bradatec.pshlaowu.fragment.limmitManager.Fragment_SetLimmit;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 限制与管理
 */

public class Activity_LimmitManager extends CommFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_limmit_manager;
    }

    /**
     * A null context does nothing; the Breathe transition is applied only when the context is an
     * Activity.
     */
    public static void open(Context context) {
        if (null != context) {
            Intent intent = new Intent(context, Activity_LimmitManager.class);
            if (context instanceof Activity)
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            context.startActivity(intent);
        }
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        AddFragment(ftr, frameLayoutId, new Fragment_MineManager(), true);//人员管理
        AddFragment(ftr, frameLayoutId, new Fragment_SetJob(), false);//选择工种
        AddFragment(ftr, frameLayoutId, new Fragment_AddWorker(), false);//添加工人
        AddFragment(ftr, frameLayoutId, new Fragment_SetLimmit(), false);//设置权限
    }
}
