/*
 * Registration entry screen that forwards each of its three buttons to the host through SendPrent.
 * The labor and login buttons send keys 212 and 210 with no argument; the enterprise button sends
 * key 211 with member type 5. The lifecycle hooks are empty, so all work happens in Click.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;

/**
 * 入驻
 */
public class Fragment_register_in extends BaseFragment {
    @Override
    protected void DataInit() {

    }

    @Override
    public void findview() {

    }

    @Override
    public void bind() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_register_in;
    }

    @Override
    public String getFragmentTag() {
        return "注册";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.fragment_register_in_project, R.id.fragment_register_goLogin, R.id.fragment_register_in_labor})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.fragment_register_in_labor:
                SendPrent(212);
                break;
            case R.id.fragment_register_goLogin:
                SendPrent(210);
                break;
            case R.id.fragment_register_in_project://企业入驻
                //参数:5为  企业
                SendPrent(211, Integer.valueOf(5));
                break;
            default:
                break;
        }
    }
}
