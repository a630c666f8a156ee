/*
 * Lets the user pick a province and a city and type a detailed address, then passes the combined
 * result back. Province and city choices are handed off: each choose button sends code 269 with 21
 * or 22, and the picked item comes back through event 245 as a one-entry map keyed 21 or 22, which
 * fills the matching id field and label. Event 264 preloads an existing address from a Bundle.
 * Confirm checks the labels and the typed text, goes back, and sends one delimited string built
 * from both ids and labels plus the detail.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.Map;

/**
 * function:选择地址
 */
public class Fragment_ChooseAddress extends BaseFragment {
    @ViewInject(R.id.provinceText)
    public TextView provinceText;
    @ViewInject(R.id.cityText)
    public TextView cityText;
    @ViewInject(R.id.detailAddress)
    public EditText detailAddress;
    /**
     * Stays "" until a province is picked or preloaded; the province id is only forwarded for the
     * city lookup when this is non-empty.
     */
    private String province_id = "";
    private String city_id = "";


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_choose_address;
    }

    @Override
    public void onTopStack() {
        SendPrent(247, "选择地址");
        SendPrent(242, "选择地址");
        SendPrent(256);//取消筛选状态
    }

    @ClickEvent(value = {R.id.chooseProvince, R.id.chooseCity, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseProvince:
                // Picking a new province resets the city label to its placeholder, so confirm
                // rejects a city chosen for the previous province.
                cityText.setText("请选择市");
                SendPrent(269, 21);
                SendBrotherFragment("我的地址", 245, true);
                break;
            case R.id.chooseCity:
                if ("请选择省".equals(provinceText.getText().toString().trim())) {
                    Toa("请先选择省");
                    break;
                }

                // Hands the chosen province id to the list fragment as its parent id, so the
                // following code 22 lookup fetches that province's cities.
                if (!JudgeUtil.isNull(province_id)) {
                    SendBrotherFragment("编辑工程2", 228, province_id);
                }
                SendPrent(269, 22);

                break;
            case R.id.confirm:
                if ("请选择省".equals(provinceText.getText().toString().trim())) {
                    Toa("请先选择省");
                    return;
                }
                if ("请选择市".equals(cityText.getText().toString().trim())) {
                    Toa("请选择市");
                    return;
                }
                String detail_address = detailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(detail_address)) {
                    Toa("请填写详细地址");
                    return;
                }
                if (!JudgeUtil.isACN(detail_address)) {
                    Toa("详细地址不能含有特殊符号");
                    return;
                }
                SendSimulationBack();
                // Example: ids "11" and "1101" with labels P and C and detail D give
                // "11##P@#@!~1101##C@#@!~D" as the payload of code 264.
                String province = province_id + "##" + provinceText.getText().toString().trim();
                String city = city_id + "##" + cityText.getText().toString().trim();
                SendPrent(264, province + "@#@!~" + city + "@#@!~" + detail_address);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object onEvent(int KEY, Object Object) {
        switch (KEY) {
            default:
                break;
            case 245:
                Map<Integer, Entity_PublucMap> data = (Map<Integer, Entity_PublucMap>) Object;
                if (data == null || data.size() <= 0) {
                    return null;
                }
                // Only the first key of the map is read; a key other than 21 or 22 leaves every
                // field unchanged.
                int key = (int) data.keySet().toArray()[0];
                if (key == 21) {
                    province_id = data.get(key).id;
                    provinceText.setText("" + data.get(key).name);
                } else if (key == 22) {
                    city_id = data.get(key).id;
                    cityText.setText("" + data.get(key).name);
                }

                break;
            case 264://获得到地址
                if (Object != null) {
                    Bundle bundle = (Bundle) Object;
                    // These getString calls have no default, so missing keys leave the ids null,
                    // while the three labels fall back to "".
                    province_id = bundle.getString("province_id");
                    city_id = bundle.getString("city_id");
                    String pro_exp = bundle.getString("provinceText", "");
                    String city_exp = bundle.getString("cityText", "");
                    String location_exp = bundle.getString("location", "");
                    provinceText.setText(pro_exp);
                    cityText.setText(city_exp);
                    detailAddress.setText(location_exp);
                }
                break;
        }
        return super.onEvent(KEY, Object);
    }


    @Override
    public String getFragmentTag() {
        return "我的地址";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


}
