/*
 * Lets the user pick a registration role. Each role button maps to a numeric type, pushes the
 * "完善信息" fragment onto the host activity's stack and sends it that type with event 320. The
 * developer button stops early with a not-yet-available toast. bind hides the ll_showButt row.
 */
package com.bradatec.pshlaowu.fragment.loginRegister;

import android.view.View;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

public class Fragment_ChooseRole extends BaseFragment {

    @ViewInject(R.id.ll_showButt)
    public LinearLayout ll_showButt;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_register_labor_in;
    }

    @Override
    public String getFragmentTag() {
        return "选择用户类型";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void bind() {
        ll_showButt.setVisibility(View.GONE);
    }

    @ClickEvent({R.id.fragment_register_in_firm, R.id.fragment_register_in_developers, R.id.fragment_register_in_groups, R.id.fragment_register_in_person
            , R.id.fragment_register_project_company, R.id.fragment_register_material})
    public void click(View view) {
        // Every id listed in the annotation either sets a type or returns, so the -1 start value
        // is never sent from the listed buttons. The value 2 is not assigned here.
        int type = -1;
        switch (view.getId()) {
            case R.id.fragment_register_in_developers:
                Toa("很抱歉，此功能暂未开放。");
                return;
            case R.id.fragment_register_in_firm:
                type = 1;
                break;
            case R.id.fragment_register_in_groups:
                type = 3;
                break;
            case R.id.fragment_register_in_person:
                type = 4;
                break;
            case R.id.fragment_register_project_company:
                type = 5;
                break;
            case R.id.fragment_register_material:
                type = 6;
                break;
        }
        // This tag string equals the one Fragment_BindAccount returns from getFragmentTag.
        getFragActivity().PushFragmentStack("完善信息");
        SendBrotherFragment("完善信息", 320, type);
    }

    public BaseFragmentActivity getFragActivity() {
        // Casts the parent's answer to event 315, so any answer other than a BaseFragmentActivity
        // throws ClassCastException.
        return (BaseFragmentActivity) SendPrent(315);
    }

}
