/*
 * Edits one delivery address, new or existing, and saves it with Request_AddAddress. Event 320
 * from the address list either prefills the form from an Entity_FullAddress, keeping its id,
 * province, city and default flag, or clears everything when the data is null. Event 266 replaces
 * the province and city with the region picker's choice. The toggle keeps isDefault in step, and
 * the save sends it as "1" or "0". On a successful 1122 response the fragment goes back and sends
 * event 264 to the list so it reloads.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentLayoutSetAddressBinding;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddAddress;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.zcw.togglebutton.ToggleButton;

public class Fragment_SetAddress extends BindBaseFragment<FragmentLayoutSetAddressBinding> implements View.OnClickListener, ToggleButton.OnToggleChanged {

    @ViewInject(R.id.rb_isDefault)
    public ToggleButton rb_isDefault;
    @ViewInject(R.id.editName)
    public EditText editName;
    @ViewInject(R.id.editPhone)
    public EditText editPhone;
    @ViewInject(R.id.editAllAddress)
    public EditText editAllAddress;
    @ViewInject(R.id.editArea)
    public TextView editArea;

    /**
     * Keeps the current region so the picker can be opened with it; it is null for a new address
     * until a region is picked.
     */
    private Entity_Address address;
    private String province;
    private String city;
    /**
     * Starts as true, so a new address is saved as the default unless the toggle is switched off.
     */
    private boolean isDefault = true;
    /**
     * Null for a new address and set only from event 320 data, so the same request serves for both
     * create and update.
     */
    private String address_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_set_address;
    }

    @Override
    public void bind() {
        // Registers the toggle listener; without it, isDefault would never leave its starting
        // value.
        rb_isDefault.setOnToggleChanged(this);
    }

    @Override
    public Object onEvent(int event, Object data) {
        switch (event) {
            case 266://选择地址
                address = (Entity_Address) data;
                // The label joins the province and city names with one space; for example,
                // province "A" and city "B" show as "A B".
                B.editArea.setText(address.getProvince_name() + " " + address.getCity_name());
                province = address.getProvince_id();
                city = address.getCity_id();
                break;
            case 320://编辑地址领取参数
                Entity_FullAddress fullAddress = (Entity_FullAddress) data;
                if (fullAddress != null) {
                    // Hands the whole entity to the binding, while the province, city and id are
                    // copied into fields for the save request.
                    B.setData(fullAddress);
                    address = new Entity_Address();
                    address.setProvince_name(fullAddress.getProvince_name());
                    address.setCity_name(fullAddress.getCity_name());
                    province = fullAddress.getProvince();
                    city = fullAddress.getCity();
                    address.setProvince_id(province);
                    address.setCity_id(city);
                    address_id = fullAddress.getId();
                    // Only the exact string "1" marks the address as the default; any other value
                    // or null switches the toggle off.
                    if ("1".equals(fullAddress.getIs_default())) {
                        B.rbIsDefault.toggleOn();
                    } else {
                        B.rbIsDefault.toggleOff();
                    }
                } else {
                    clearData();
                }
                break;
        }
        return null;
    }

    /**
     * Resets every field for a new address, including isDefault and the toggle back to on, so
     * values from an earlier edit are not sent again.
     */
    private void clearData() {
        address = null;
        province = null;
        city = null;
        address_id = null;
        editName.setText("");
        editPhone.setText("");
        editAllAddress.setText("");
        editArea.setText("");
        isDefault = true;
        rb_isDefault.toggleOn();
    }

    private CommFragmentActivity getFragActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    @ClickEvent({R.id.buttSubmit, R.id.editArea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttSubmit://保存地址
                String consignee = editName.getText().toString().trim();
                String mobile = editPhone.getText().toString().trim();
                String allAdress = editAllAddress.getText().toString().trim();
                sendAddAddressRequest(consignee, mobile, allAdress);
                break;
            case R.id.editArea://选择区域
                getFragActivity().PushFragmentStack("我的地址");
                // The region picker is pushed in either case, but the current region is passed to
                // it as event 270 only once one exists.
                if (address != null) {
                    SendBrotherFragment("我的地址", 270, address);
                }
                break;
        }
    }

    /**
     * 设置收货地址请求
     */
    private void sendAddAddressRequest(String consignee, String mobile, String allAdress) {
        Request_AddAddress request = new Request_AddAddress();
        request.address_id = address_id;
        // isDefault maps to "1" when on and "0" when off; province, city and address_id can still
        // be null when sent.
        request.is_default = isDefault ? "1" : "0";
        request.consignee = consignee;
        request.mobile = mobile;
        request.province = province;
        request.city = city;
        request.address = allAdress;
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1122://保存收货地址
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    // Goes back first, then tells the list fragment through event 264 to request
                    // the list again.
                    SendSimulationBack();
                    SendBrotherFragment("管理收货地址", 264, null);
                }
                break;
        }
        // Dismissed after the switch, whatever the request type.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse ResponeError) {
        showAndDismissLoadDialog(false, "");
        Toa(ResponeError.getErrorMsg());
        MLog.e(ResponeError.getErrorMsg());
    }


    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "新增收货地址";
    }

    /**
     * 确定返回时，是否执行注解方法
     */
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onToggle(boolean on) {
        // Keeps isDefault equal to the state the toggle last reported.
        isDefault = on;
    }
}
