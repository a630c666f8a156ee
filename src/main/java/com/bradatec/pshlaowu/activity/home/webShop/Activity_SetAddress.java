/*
 * Hosts the address fragments in one container: Fragment_AllAddress is added with true, and the
 * edit, choose-my-address and location fragments with false. Child fragments reach the activity
 * through onChildFragmentEvent, which answers event 363 with the isReturnSureOrder flag and pushes
 * the "选择城市" title for 269 before handing it to the base class.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.address.Fragment_AllAddress;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.address.Fragment_SetAddress;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.companyInfo.Fragment_ChooseMyAddress;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_SetAddress extends CommFragmentActivity {

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_SetAddress.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    /**
     * The flag is read only when a child sends event 363; the one-argument version leaves it
     * absent, and it reads as false.
     */
    public static void openActivity(Activity activity, boolean isReturnSureOrder) {
        Intent intent = new Intent(activity, Activity_SetAddress.class);
        intent.putExtra("isReturnSureOrder", isReturnSureOrder);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }


    @Override
    protected void DataInit() {
        // Sets the title and hides both right-side buttons before the base setup runs.
        topBar.setTex_title("收货地址");
        topBar.setRightShow(false);
        topBar.setImg_Rigth2Visble(false);
        super.DataInit();
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        AddFragment(ftr, frameLayoutId, new Fragment_AllAddress(), true);
        AddFragment(ftr, frameLayoutId, new Fragment_SetAddress(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_ChooseMyAddress(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_Select_Location(), false);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        switch (eventcode) {
            case 269: {
                // The title is pushed first; the base class still handles the event and gives the
                // return value.
                PushFragmentStack("选择城市");
                return super.onChildFragmentEvent(fragment, eventcode, data);
            }
            case 363: {
                // Returns a Boolean instead of delegating; false when the screen was opened
                // without the flag.
                return getIntent().getBooleanExtra("isReturnSureOrder", false);
            }
            default:
                return super.onChildFragmentEvent(fragment, eventcode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_project_exprience;
    }
}
