/*
 * Collects a construction price and its unit and sends them to several sibling fragments. The unit
 * label and unit code are set from outside: event 309 toggles whether the unit may be changed,
 * forcing a fixed unit when locked and clearing it when unlocked; event 264 loads a unit from a
 * Bundle; event 251 fills the price and the label from a "price#label" string. Confirm checks unit
 * and price, sends one Bundle with code 301 to six tags and goes back. Leaving the top of the
 * stack resets the fields to match the lock state.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

/**
 * function:选择工程价格
 */
public class Fragment_Select_Price extends BaseFragment {
    /**
     * Unit text checked by confirm; null or empty blocks sending.
     */
    protected String select_price_unit;
    protected String select_price_num;
    /**
     * Unit code sent under the key "unit"; cleared after each send.
     */
    private String uint;    //选择单位

    @ViewInject(R.id.publish_project_unit_tv)
    public TextView publish_project_unit_tv;

    @ViewInject(R.id.lin_select_price_unit)
    public LinearLayout lin_select_price_unit;
    @ViewInject(R.id.edit_input_price)
    public EditText edit_input_price;
    @ViewInject(R.id.confirm)
    public TextView confirm;
    /**
     * When false, tapping the unit row does nothing and the unit stays fixed.
     */
    protected boolean isEable =true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_select_price;
    }

    @ClickEvent(value = {R.id.lin_select_price_unit, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_select_price_unit:
                if(isEable) {
                    SendPrent(299);//显示选择工程价格单位
                }
                break;
            case R.id.confirm:
                if (select_price_unit == null || "".equals(select_price_unit)) {
                    Toa("您未选择价格单位");
                    return;
                } else {
                    String num = edit_input_price.getText().toString().trim();
                    // trim never returns null, so only the empty check can stop here.
                    if (num == null || "".equals(num)) {
                        Toa("请填写施工价格");
                        return;
                    }else {
                        Bundle data = new Bundle();
                        data.putString("price", num);
                        data.putString("price_unit", select_price_unit);
                        data.putString("unit", uint);
                        // The same Bundle object goes to every tag, so all receivers share one
                        // instance.
                        SendBrotherFragment("发布工程", 301, data);
                        SendBrotherFragment("编辑工程", 301, data);
                        SendBrotherFragment("包工队", 301, data);
                        SendBrotherFragment("劳务班组", 301, data);
                        SendBrotherFragment("劳务个人", 301, data);
                        SendBrotherFragment("劳务公司", 301, data);
                        SendSimulationBack();
                        // Only the unit code and the price text are cleared here;
                        // select_price_unit is reset later in onQuitTopStack.
                        uint="";
                        edit_input_price.setText("");
                    }


                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTopStack() {
        SendPrent(247, "选择施工价格");//显示筛选条件
        SendPrent(242, "选择施工价格");
        SendPrent(256);//取消筛选状态
    }

    @Override
    public Object onEvent(int KEY, Object Object) {
        switch (KEY) {
            case 251://更改选择的工程价格
                String data = (String) Object;
                if (data != null) {
                    // The string must hold a '#': "120#元/㎡" sets price "120" and label "元/㎡"; with
                    // no '#', datas[1] throws.
                    String[] datas = data.split("#");
                    edit_input_price.setText(datas[0]);
                    publish_project_unit_tv.setText(datas[1]);
                    break;
                }
                // A null payload returns null without reaching super.
                return null;
            case 264:
                if (Object != null) {
                    Bundle bundle = (Bundle) Object;
                    if (bundle != null) {
                        //编辑工程传过来
                        select_price_unit = bundle.getString("price");
                        // With no unit code the event stops at a prompt before the label changes,
                        // though select_price_unit has already been overwritten.
                        uint = bundle.getString("uint");
                        if (uint == null) {
                            Toa("请选择施工单位");
                            return null;
                        }
                        publish_project_unit_tv.setText(select_price_unit);
                    }

                }
                break;
            case 309:
                if(Object!=null){
                    isEable = (boolean) Object;
                    if(!isEable){
                        //不可编辑
                        select_price_unit = "元/㎡";
                        // Locked mode pairs the fixed unit text with code "1".
                        uint= "1";
                        publish_project_unit_tv.setText("元/㎡");
                    }else{
                        select_price_unit="";
                        uint ="";
                        publish_project_unit_tv.setText("请选择施工价格");
                    }
                }
                break;
        }
        return super.onEvent(KEY, Object);
    }


    @Override
    public String getFragmentTag() {
        return "施工价格";
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onQuitTopStack() {
        // Resets the screen so the next visit starts blank, keeping the fixed unit when locked.
        if(isEable) {
            publish_project_unit_tv.setText("请选择价格单位");
            select_price_unit = "";
        }else {
            publish_project_unit_tv.setText("元/㎡");
            select_price_unit = "元/㎡";
        }
        edit_input_price.setText("");
    }
}
