/*
 * Lets the user pick a native province and city in a sibling picker fragment tagged "选择城市", then
 * hands the chosen address back to other fragments. A tap on a province or city row sends a set of
 * events to the parent and to the picker. The picker's answers come back through onEvent code 245,
 * which updates the shown text, the ids, the list positions and the shared address. Code 270 loads
 * a whole existing address instead. Saving runs from the save button or event 312: it checks both
 * fields, sends a new address with code 291 to two fragments, then simulates a back press.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

public class Fragment_UserCenter_Native_Place extends BaseFragment {
    @ViewInject(R.id.chooseProvince)
    public TextView chooseProvince;
    @ViewInject(R.id.chooseCity)
    public TextView chooseCity;
    @ViewInject(R.id.save)
    public TextView save;
    @ViewInject(R.id.lin_select_natice)
    public LinearLayout lin_select_natice;
    @ViewInject(R.id.view_line)
    public View view_line;
    private String id = "";
    private String name = "";
    private String province_id = "", city_id = "";
    /**
     * A value of -1 means no position has been chosen yet. It is copied into the saved address as
     * it is.
     */
    private int provinceIndex = -1, cityIndex = -1;
    /**
     * Created lazily by the first pick, or replaced by an address that arrives with code 270. When
     * not null, it is passed to the picker on every row tap.
     */
    protected Entity_Address address;
    protected String brotherFragmentTat;
    /**
     * Read from the "start_type" argument. When true, the save button and selection row are
     * hidden, so saving then depends on event 312.
     */
    protected boolean isUserCenterType = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_approve_apply_native_place;
    }

    @Override
    public String getFragmentTag() {
        return "选择籍贯";
    }

    @Override
    public void onTopStack() {
        super.onTopStack();
        SendPrent(242, "选择籍贯");
    }

    @Override
    protected void DataInit() {
        Bundle bundle = getArguments();
        // With no arguments, isUserCenterType stays false and the full layout with the save button
        // is kept.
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
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    // A missing "isProvince" key reads as false, so the bundle is handled as a
                    // city pick.
                    boolean isProvince = bundle.getBoolean("isProvince");
                    if (isProvince) {
                        provinceIndex = bundle.getInt("province_position", -1);
                        String province = bundle.getString("province", "");
                        province_id = bundle.getString("province_id", "");
                        if (!JudgeUtil.isNull(province)) {
                            String resProvince = chooseProvince.getText().toString().trim();
                            // Picking a different province resets the city text to its
                            // placeholder. saveBtnInfo then refuses to save until a city is picked
                            // again. For example, with province A shown, picking B clears the
                            // city, while picking A again keeps it.
                            if (!resProvince.equals(province)) {
                                chooseCity.setText("请选择市");
                            }
                            chooseProvince.setText(province);
                        }
                        // The id and name are stored even when the name is empty; only the shown
                        // text is skipped in that case.
                        if (address == null) {
                            address = new Entity_Address();
                        }
                        address.setProvince_id(province_id);
                        address.setProvince_name(province);
                    } else {
                        cityIndex = bundle.getInt("city_position", -1);
                        String city = bundle.getString("city", "");
                        city_id = bundle.getString("city_id", "");
                        if (!JudgeUtil.isNull(city)) {
                            chooseCity.setText(city);
                        }
                        if (address == null) {
                            address = new Entity_Address();
                        }
                        address.setCity_id(city_id);
                        address.setCity_name(city);
                    }
                }
                break;
            case 270:
                if (obj != null) {
                    // obj must be an Entity_Address here, or the cast throws. Its stored positions
                    // restore provinceIndex and cityIndex.
                    address = (Entity_Address) obj;
                    province_id = address.getProvince_id();
                    city_id = address.getCity_id();
                    provinceIndex = address.getProvince_position();
                    cityIndex = address.getCity_position();
                    chooseProvince.setText(address.getProvince_name());
                    chooseCity.setText(address.getCity_name());
                }
                break;
            case 312:
                saveBtnInfo();
                break;
        }
        return null;
    }

    @ClickEvent({2131231046, 2131231033, 2131231044, 2131232165})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.chooseProvince:
                // The province branch sends the mode "province" before the current address. The
                // city branch below sends the address before the mode "city".
                SendPrent(269);
                SendBrotherFragment("选择城市", 245, false);
                SendBrotherFragment("选择城市", 269, "province");
                if (address != null) {
                    SendBrotherFragment("选择城市", 270, address);

                }
                break;
            case R.id.chooseCity:
                // A city cannot be chosen while the province text still shows its placeholder.
                if ("请选择省".equals(chooseProvince.getText().toString().trim())) {
                    Toa("请先选择省");
                    return;
                }
                SendPrent(269);
                if (address != null) {
                    SendBrotherFragment("选择城市", 270, address);
                }
                SendBrotherFragment("选择城市", 245, false);
                SendBrotherFragment("选择城市", 269, "city");
                break;
            case R.id.save:
                saveBtnInfo();
                break;

        }
    }

    /**
     * Validation compares the shown text with the two placeholder strings, not the ids.
     */
    private void saveBtnInfo() {
        if ("请选择省".equals(chooseProvince.getText().toString().trim())) {
            Toa("请先选择省");
        } else if ("请选择市".equals(chooseCity.getText().toString().trim())) {
            Toa("请选择市");
        } else {
            // A fresh address is built from only the six fields set below. Any other fields of an
            // address received through code 270 are not carried over.
            address = new Entity_Address();
            address.setProvince_name(chooseProvince.getText().toString().trim());
            address.setProvince_id(province_id);
            address.setCity_name(chooseCity.getText().toString().trim());
            address.setCity_id(city_id);
            address.setProvince_position(provinceIndex);
            address.setCity_position(cityIndex);
            // The same address object is sent with code 291 to both "个人信息" and "劳务工人鉴定" before
            // going back.
            SendBrotherFragment("个人信息", 291, address);
            SendBrotherFragment("劳务工人鉴定", 291, address);
            SendSimulationBack();
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

}
