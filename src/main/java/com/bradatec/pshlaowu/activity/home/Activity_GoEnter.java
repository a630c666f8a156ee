/*
 * Hosts two fragments in one frame and answers their requests through numeric event codes.
 * openActivity starts it with an isSkillAuthor flag in the intent, and the child fragments read
 * that flag back with event 354. The other codes let them set the title, get the top bar, or get
 * this activity itself.
 */
package com.bradatec.pshlaowu.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.home.skillAuthor.Fragment_GoEnter;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

public class Activity_GoEnter extends CommFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_enter;
    }

    public static void openActivity(Activity activity, boolean isSkillAuthor) {
        Intent intent = new Intent(activity, Activity_GoEnter.class);
        intent.putExtra("isSkillAuthor", isSkillAuthor);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        // Fragment_GoEnter is added with true and Fragment_CommChoose with false; what that flag
        // does is handled by CommFragmentActivity.
        AddFragment(ftr, frameLayoutId, new Fragment_GoEnter(), true);
        AddFragment(ftr, frameLayoutId, new Fragment_CommChoose(), false);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        // The base handler runs first but its return value is dropped; any code not listed returns
        // null.
        super.onChildFragmentEvent(fragment, eventcode, data);
        switch (eventcode) {
            //设置标题
            case 242:
                // A null title is ignored and the bar is left as it was; otherwise the right-hand
                // button is hidden as well.
                if (data != null) {
                    topBar.setRightShow(false);
                    topBar.setTex_title((String) data);
                }
                return null;

            case 314:
                return topBar;

            case 354:
                return getIntent().getBooleanExtra("isSkillAuthor", false);

            case 315:
                return this;
        }
        return null;
    }
}
