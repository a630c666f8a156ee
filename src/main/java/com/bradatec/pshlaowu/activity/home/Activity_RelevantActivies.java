/*
 * Hosts Fragment_RelevantActivies in a fragment activity and sets the top bar title from an
 * active_type code passed by openActivity. AddFragment reads the extra and stores it in a field;
 * the child fragment later asks for it through onChildFragmentEvent with event code 368, so the
 * field must be set before that event arrives.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.home.skillAuthor.Fragment_RelevantActivies;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

/**
 * 近期活动
 *
 */
public class Activity_RelevantActivies extends CommFragmentActivity{
    private String active_type;
    public static void openActivity(Activity activity,String active_type) {
        Intent intent=new Intent(activity,Activity_RelevantActivies.class);
        intent.putExtra("active_type",active_type);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }
    @SuppressWarnings("deprecation")
    @Override
    protected void AddFragment(FragmentTransaction ftr,
                               int frameLayoutId) {
        active_type = getIntent().getStringExtra("active_type");
        // "3" and "4" select their own titles; any other value, including null, gets the default
        // title.
        if ("3".equals(active_type)){
            topBar.setTex_title("工艺课堂");
        }else if ("4".equals(active_type)){
            topBar.setTex_title("平台资讯");
        }else{
            topBar.setTex_title("近期活动");
        }
        AddFragment(ftr, frameLayoutId,new Fragment_RelevantActivies(), true);

    }

    @Override
    public  Object onChildFragmentEvent(BaseFragment fragment,
                                        int eventcode, Object data) {

        switch (eventcode) {
            // Answers the child's request with the stored type; every other code goes to the
            // superclass.
            case 368:
               return active_type;
        }

        return super.onChildFragmentEvent(fragment, eventcode, data);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_author;
    }

}
