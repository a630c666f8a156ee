/*
 * Picks the certification fragment from the member type in UserComm.userInfo and titles the top
 * bar with that fragment's tag. The address, location and choice fragments then go into the same
 * container with the flag false.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.fragment.author.BaseAuthorFragment;
import com.bradatec.pshlaowu.fragment.author.Fragment_AuthorLabour;
import com.bradatec.pshlaowu.fragment.author.Fragment_AuthorMaritail;
import com.bradatec.pshlaowu.fragment.author.Fragment_AuthorUnLabour;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_ChooseMyAddress;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;

public class Activity_UserAuthor extends CommFragmentActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_project_exprience;
    }

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, Activity_UserAuthor.class);
        activity.startActivity(intent);
    }

    /**
     * 是否认证为劳务
     */
    public boolean isAuthorLabour() {
        // True for member type 4 or 3; every call reads the type again from UserComm.userInfo.
        return (4 == UserComm.userInfo.getMember_type())
                || (3 == UserComm.userInfo.getMember_type());
    }

    /**
     * 是否认证为婚庆
     */
    public boolean isAuthorMaritail() {
        return false;
    }

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId) {
        if (isAuthorMaritail()) {
            AddFragment(ftr, frameLayoutId, new Fragment_AuthorMaritail(), isAuthorMaritail());
            topBar.setTex_title("平台认证");
        } else if (isAuthorLabour()) {
            BaseAuthorFragment fragment = new Fragment_AuthorLabour();
            AddFragment(ftr, frameLayoutId, fragment, isAuthorLabour());
            topBar.setTex_title(fragment.getFragmentTag());
        } else {
            BaseAuthorFragment fragment = new Fragment_AuthorUnLabour();
            AddFragment(ftr, frameLayoutId, fragment, !isAuthorLabour());
            topBar.setTex_title(fragment.getFragmentTag());
        }

        // Added after the chosen fragment, each with the flag false.
        AddFragment(ftr, frameLayoutId, new Fragment_ChooseMyAddress(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_Select_Location(), false);
        AddFragment(ftr, frameLayoutId, new Fragment_CommChoose(), false);
    }
}
