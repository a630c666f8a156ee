/*
 * Hosts a single Fragment_MinePic as the first fragment of the shared fragment-activity frame and
 * sets the top bar title from that fragment's tag.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.support.v4.app.FragmentTransaction;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_MinePic;

public class Activity_Mine_Pic extends CommFragmentActivity
{

    @Override
    protected void AddFragment(FragmentTransaction ftr, int frameLayoutId)
    {

        Fragment_MinePic fragment = new Fragment_MinePic();

        AddFragment(ftr, frameLayoutId, fragment, true);

        //        设置 标题名称
        topBar.setTex_title(fragment.getFragmentTag());
    }

    @Override
    protected int getLayoutId()
    {
        // Uses the same layout as Activity_ProjectExprience.
        return R.layout.activity_layout_project_exprience;
    }
}
