/*
 * Screen for picking a province and a city as the native place. Tapping the province or city row
 * asks the parent with code 269 and key 21 or 22. Event 245 brings back a map whose first key says
 * which one changed, and its entry's id and name are stored and shown. Saving, by tap or by event
 * 312, checks that neither label still shows its prompt, sends "province city" with event 291 to
 * two fragment tags and goes back. When opened with start_type true, the save button and
 * lin_select_natice are hidden.
 */
package com.bradatec.pshlaowu.fragment.approveApply;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

import java.util.Map;

/**
 * 选择籍贯
 */

public class Fragment_Approve_Apply_Native_Place extends BaseFragment {

    @ViewInject(R.id.chooseProvince)
    public TextView chooseProvince;//选择省

    @ViewInject(R.id.chooseCity)
    public TextView chooseCity;//选择城市

    @ViewInject(R.id.lin_select_natice)
    public LinearLayout lin_select_natice;


    @ViewInject(R.id.save)
    public TextView save;//保存信息


    @ViewInject(R.id.view_line)
    public View view_line;

    /**
     * province_id and city_id hold the ids received through event 245. The labels, not these ids,
     * are what saveBtnInfo sends.
     */
    protected String id = "", name = "", province_id = "", city_id = "";
    protected boolean isUserCenterType = false;//是否是用户中心--进入本界面

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_approve_apply_native_place;
    }

    @Override
    public void onTopStack() {
        super.onTopStack();
        SendPrent(242, "选择籍贯");

    }

    @Override
    protected void DataInit() {
        Bundle bundle = getArguments();

        if (bundle != null) {

            isUserCenterType = bundle.getBoolean("start_type", false);

            initTitleType();

        }
    }

    private void initTitleType() {

        if (isUserCenterType) {
            save.setVisibility(View.GONE);
            lin_select_natice.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {

            case 245:
                Map<Integer, Entity_PublucMap> map = (Map<Integer, Entity_PublucMap>) obj;

                // Only the map's first key is read. Key 21 updates the province, 22 updates the
                // city, and any other key is ignored.
                int key = (int) map.keySet().toArray()[0];//要改变的位置

                switch (key) {

                    case 21://省改变

                        province_id = map.get(key).id;

                        chooseProvince.setText("" + map.get(key).name);
                        break;
                    case 22://城市改变

                        city_id = map.get(key).id;

                        chooseCity.setText("" + map.get(key).name);
                        break;
                }
                break;
            case 312://进行保存
                saveBtnInfo();
                break;

        }


        // The base class's onEvent is not called here, and every event returns null.
        return null;
    }


    @ClickEvent({2131231046, 2131231033, 2131231044, 2131232165})
    public void click(View view) {

        switch (view.getId()) {

            case R.id.chooseProvince://选择省

                // Choosing a province again resets the city label to its prompt, so save is
                // refused until a city is picked anew.
                chooseCity.setText("请选择市");

                SendPrent(269, Integer.valueOf(21));
                break;

            case R.id.chooseCity:

                // The province prompt text acts as the "nothing chosen" marker. The trimmed label
                // is compared with it.
                if("请选择省".equals(chooseProvince.getText().toString().trim())){//此时没有选择省
                    Toa("请先选择省");
                }else{
                    SendPrent(269, Integer.valueOf(22));
                }

                break;

            case R.id.save://进行保存
                saveBtnInfo();
                break;
        }

    }

    /**
     * 进行保存
     */
    private void saveBtnInfo() {

        // Checks the province first, then the city. For example, a chosen province with the city
        // still at its prompt only toasts and sends nothing.
        if ("请选择省".equals(chooseProvince.getText().toString().trim())) {
            Toa("请先选择省");
        } else if ("请选择市".equals(chooseCity.getText().toString().trim())) {
            Toa("请选择市");
        } else {

            // Labels are joined by one space. For example, province P and city C give "P C".
            SendBrotherFragment("Fragment_Approve_Apply_Main", 291, chooseProvince.getText().toString().trim() + " " + chooseCity.getText().toString().trim());//修改籍贯
            SendBrotherFragment("个人信息", 291, chooseProvince.getText().toString().trim() + " " + chooseCity.getText().toString().trim());//修改籍贯
            SendSimulationBack();
        }

    }

    @Override
    public String getFragmentTag() {
        return "选择籍贯";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
