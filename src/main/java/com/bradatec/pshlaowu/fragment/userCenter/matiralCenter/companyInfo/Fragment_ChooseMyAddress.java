/*
 * Province/city picker whose options come from the sibling fragment "选择城市"; the confirmed choice
 * is broadcast as an Entity_Address. Tapping a choose row calls the parent with 269 and sends the
 * sibling 245 to show its list, 269 with "province" or "city" to set the mode, and 270 with any
 * current address. The sibling replies through onEvent 245 with a Bundle. Event 270 preloads an
 * existing address, 240 resets, 312 or the confirm button validates and sends, and 364 renames the
 * title. The placeholder texts "请选择省" and "请选择市" act as the "nothing chosen" markers that
 * validation checks.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.companyInfo;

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

public class Fragment_ChooseMyAddress extends BaseFragment {
    @ViewInject(R.id.provinceText)
    public TextView provinceText;
    @ViewInject(R.id.cityText)
    public TextView cityText;
    @ViewInject(R.id.ll_isShowDetail)
    public LinearLayout ll_isShowDetail;
    @ViewInject(R.id.confirm)
    public TextView confirm;
    private String province_id="";
    private String city_id="";
    /**
     * -1 means nothing chosen; these indexes are copied into the address so a later edit can pass
     * them back through 270.
     */
    private int provinceIndex=-1,cityIndex=-1;//选择时的索引
    protected Entity_Address address;
    /**
     * Defaults to true; only an explicit false argument hides the confirm button.
     */
    protected boolean isHasSaveBtn=true;
    /**
     * Sent to the parent with 242 in onTopStack and replaced through event 364.
     */
    private String fragmentTag="我的地址";
    @Override
    protected void DataInit() {
        Bundle bundle=getArguments();
        if(bundle != null){
            isHasSaveBtn=bundle.getBoolean("isHasSaveBtn",true);//默认显示按钮
            // When the argument keeps the default true, the button's visibility is left as is.
            if(!isHasSaveBtn){
                confirm.setVisibility(isHasSaveBtn?View.VISIBLE:View.GONE);
            }
        }
        ll_isShowDetail.setVisibility(View.GONE);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_choose_address;
    }

    @Override
    public void onTopStack() {
        SendPrent(242,fragmentTag);
    }

    @Override
    public String getFragmentTag() {
        return "我的地址";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.chooseProvince,R.id.chooseCity,R.id.confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.chooseProvince:
                   SendPrent(269);

                SendBrotherFragment("选择城市",245, true);//显示列表
                SendBrotherFragment("选择城市", 269,"province");//设置为选择省
                if(address != null) SendBrotherFragment("选择城市",270, address);//添加原有地址
                break;
            case R.id.chooseCity:
                // A city can only be chosen after a province; the check relies on the placeholder
                // text.
                if("请选择省".equals(provinceText.getText().toString().trim())){Toa("请先选择省");return;}
                SendPrent(269);
                SendBrotherFragment("选择城市",245, true);
                if(address != null) SendBrotherFragment("选择城市",270, address);
                SendBrotherFragment("选择城市",269,"city");//设置为选择市
                break;
            case R.id.confirm:
                checkAllContent();
                break;
        }
    }
    private void checkAllContent(){
        // Any text other than the placeholders counts as a selection.
        if("请选择省".equals(provinceText.getText().toString().trim())){
            Toa("请先选择省");return;
        }
        if("请选择市".equals(cityText.getText().toString().trim())){
            Toa("请选择市");return;
        }
        String provinceStr=provinceText.getText().toString().trim();
        String cityStr=cityText.getText().toString().trim();
        // SendSimulationBack runs before the new address is built and sent.
        SendSimulationBack();
        // A fresh object replaces any partial address built by event 245.
        address=new Entity_Address();
        address.setProvince_id(province_id);
        address.setProvince_name(provinceStr);
        address.setCity_id(city_id);
        address.setCity_name(cityStr);
        address.setProvince_position(provinceIndex);
        address.setCity_position(cityIndex);
        //发给需要地址的界面
        SendBrotherFragment("个人信息",266,address);
        SendBrotherFragment("基本信息",266,address);
        SendBrotherFragment("企业信息",266,address);
        SendBrotherFragment("添加经历",266,address);
        SendBrotherFragment("平台认证",266,address);
        SendBrotherFragment("新增收货地址",266,address);
        SendBrotherFragment("添加商品",266,address);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            case 240:clearData();
                break;
            case 245://接收到选择城市的结果
                if(obj != null){
                    Bundle bundle= (Bundle) obj;
                    // A Bundle without "isProvince" reads as false and is handled as a city.
                    if(bundle.getBoolean("isProvince")){//省
                        provinceIndex=bundle.getInt("province_position",-1);
                        String _newProvinceName=bundle.getString("province","");
                        province_id=bundle.getString("province_id","");
                        // A blank name leaves the label unchanged, but the id, the index and the
                        // address fields are still overwritten.
                        if(!JudgeUtil.isNull(_newProvinceName)){
                            String _oldProvinceName=provinceText.getText().toString().trim();
                            // Changing the province resets the city label to its placeholder, so
                            // validation fails until a city is picked again.
                            if(!_oldProvinceName.equals(_newProvinceName))
                                cityText.setText("请选择市");
                            provinceText.setText(_newProvinceName);
                        }
                        if(address==null){
                            address=new Entity_Address();
                        }
                        address.setProvince_name(_newProvinceName);
                        address.setProvince_id(province_id);
                    }else{
                        cityIndex=bundle.getInt("city_position",-1);
                        String _newCityName=bundle.getString("city","");
                        city_id=bundle.getString("city_id","");
                        if(!JudgeUtil.isNull(_newCityName)){
                            cityText.setText(_newCityName);
                        }
                        if(address==null){
                            address=new Entity_Address();
                        }
                        address.setCity_name(_newCityName);
                        address.setCity_id(city_id);
                    }
                }
                break;
            case 270://接收到原有的地址
                if(obj != null){
                    // obj must be an Entity_Address; its ids, indexes and names overwrite the
                    // current selection.
                    address= (Entity_Address) obj;
                    province_id=address.getProvince_id();
                    city_id=address.getCity_id();
                    provinceIndex=address.getProvince_position();
                    cityIndex=address.getCity_position();
                    provinceText.setText(address.getProvince_name());
                    cityText.setText(address.getCity_name());
                }
                break;
            case 312:
               // Event 312 runs the same validation as the confirm button.
               checkAllContent();
                break;
            case 364:
                // obj must be a String; the new title is pushed to the parent at once.
                fragmentTag= (String) obj;
                SendPrent(242,fragmentTag);
                break;
        }
        return super.onEvent(eventCode, obj);
    }
    /**
     * Restores the placeholders and -1 indexes and drops address, so the next event 245 starts a
     * new one.
     */
    private void clearData() {
        provinceText.setText("请选择省");
        cityText.setText("请选择市");
        province_id="";
        city_id="";
        provinceIndex=-1;
        cityIndex=-1;
        address=null;

    }


}
