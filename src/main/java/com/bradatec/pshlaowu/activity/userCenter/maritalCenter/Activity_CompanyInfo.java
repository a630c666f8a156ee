/*
 * Hosts the company-information fragments and opens city selection when a child fragment asks for
 * it. Four fragments share one container, and Fragment_CompanyInfo is the only one added with
 * true. A child event with code 269 pushes the fragment stack entry named "选择城市". Every event,
 * including 269, is still passed on to the base handler.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_ChooseTimer;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.Fragment_CompanyInfo;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.companyInfo.Fragment_ChooseMyAddress;

/**
 * 企业信息，获取选择的城市
 */

public class Activity_CompanyInfo extends CommFragmentActivity {
    public static void openActivity(Activity act){
        Intent intent = new Intent(act, Activity_CompanyInfo.class);
        act.startActivity(intent);
    }

    /**
     * Sets the top bar title and hides both right-side controls before the base DataInit runs.
     */
    @Override
    protected void DataInit() {
        topBar.setTex_title("企业信息");
        topBar.setRightShow(false);
        topBar.setImg_Rigth2Visble(false);
        super.DataInit();
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int ResId) {
        AddFragment(ftr, ResId, new Fragment_CompanyInfo(),true);
        AddFragment(ftr,ResId,new Fragment_ChooseTimer(),false);
        AddFragment(ftr,ResId,new Fragment_ChooseMyAddress(),false);
        AddFragment(ftr,ResId,new Fragment_Select_Location(),false);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int EventCode, Object data) {
        switch (EventCode){
            // After the push, control still reaches the super call below, so the base class also
            // handles this event and its result is returned.
            case 269:
                //跳转选择地址
                PushFragmentStack("选择城市");
                break;
        }
        return super.onChildFragmentEvent(fragment, EventCode, data);
    }

    /**
     * Reuses the project-experience layout as the fragment container.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_project_exprience;
    }
}
