/*
 * A static page with a fixed layout and the tab title "我的消息"; it defines no request or event
 * handling of its own.
 */
package com.bradatec.pshlaowu.fragment.mineMess;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;

public class Fragment_MineMess extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_mess;
    }

    @Override
    public String getFragmentTag() {
        return "我的消息";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
