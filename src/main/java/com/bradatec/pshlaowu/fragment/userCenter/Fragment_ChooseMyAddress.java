/*
 * Lets the user pick a province and city and type a detailed address, then hands the result to
 * other screens. Picking is done by a sibling "选择城市" fragment: the buttons send it a mode and any
 * current address, and the choice comes back through event 245. Event 270 prefills the screen from
 * an existing address, 240 resets it, and 312 or the confirm button runs the validation. The ids,
 * list positions and `address` fields are shared by the event handler and the validation step. A
 * valid entry is rebuilt into a new Entity_Address and sent with code 266 to four sibling
 * fragments.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

/**显示省市区数据fragment**/
public class Fragment_ChooseMyAddress extends BaseFragment {

	@ViewInject(R.id.provinceText)
	public TextView provinceText;
	@ViewInject(R.id.cityText)
	public TextView cityText;
	@ViewInject(R.id.detailAddress)
	public EditText detailAddress;
	@ViewInject(R.id.confirm)
	public TextView confirm;
	
	//省市id
	private String province_id="",city_id="";
	//省市index值
	private int provinceIndex = -1,cityIndex = -1;
	
	/**
	 * Defaults to true, so the confirm button stays visible unless the arguments carry an explicit
	 * false.
	 */
	protected boolean isHasSaveBtn = true;
	/**地址实体**/
	protected Entity_Address address;
	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_choose_address;
	}

	@Override
	protected void DataInit() {
		Bundle bundle = getArguments();
		if(bundle != null)
		{
			isHasSaveBtn = bundle.getBoolean("isHasSaveBtn",true);
			// This block only runs when the flag is false, so the ternary below always resolves to
			// GONE.
			if(isHasSaveBtn == false)
			{
				confirm.setVisibility(isHasSaveBtn ?View.VISIBLE:View.GONE);
			}
		}
	}
	
	@Override
	public void onTopStack() {
		SendPrent(242,"我的地址");
	}
	
	@ClickEvent(value = {R.id.chooseProvince,R.id.chooseCity,R.id.confirm})
	public void onClick(View v)
	{
		switch (v.getId()) {
		// The picker gets code 245, then the "province" mode, then the current address when one
		// exists. The city branch sends the address before the mode.
		case R.id.chooseProvince:
			SendPrent(269);
			SendBrotherFragment("选择城市", 245,true);
			SendBrotherFragment("选择城市", 269,"province");
			if(address != null)SendBrotherFragment("选择城市", 270,address);
			break;
		case R.id.chooseCity:
			// Whether a province is chosen is judged by the label still showing its placeholder,
			// not by `province_id`.
			if("请选择省".equals(provinceText.getText().toString().trim()))
			{
				Toa("请先选择省");
			}
			else{
				SendPrent(269);
				SendBrotherFragment("选择城市", 245,true);
				if(address != null)SendBrotherFragment("选择城市", 270,address);
				SendBrotherFragment("选择城市", 269,"city");
			}
			
			break;
		case R.id.confirm:
			checkAllContent();
			break;
		default:break;
		}
		
	}

	/**
	 * Checks run province, then city, then detail text, and only the first failure is shown. An
	 * empty or non-passing detail returns early.
	 */
	private void checkAllContent() {
		if("请选择省".equals(provinceText.getText().toString().trim()))
		{
			Toa("请先选择省");
		}
		else if("请选择市".equals(cityText.getText().toString().trim()))
		{
			Toa("请选择市");
		}
		else{
			
			String detail_address = detailAddress.getText().toString().trim();
			if(TextUtils.isEmpty(detail_address)){
				Toa("请填写详细地址");
				return ;
			}
			else if(!JudgeUtil.isACN(detail_address))
			{
				Toa("联系地址不能含有特殊符号");
				return ;
			}
			
			// The address is built from scratch out of the current labels, ids and positions. Any
			// field of a prefilled address that is not set below is dropped.
			SendSimulationBack();
			address = new Entity_Address();
			address.setProvince_id(province_id);
			address.setProvince_name(provinceText.getText().toString().trim());
			
			address.setCity_id(city_id);
			address.setCity_name(cityText.getText().toString().trim());
			
			address.setDetail_address(detailAddress.getText().toString().trim());
			
			address.setProvince_position(provinceIndex);
			address.setCity_position(cityIndex);
			
			// The same object goes to four tags with code 266. Fragment_CompanyCenter handles 266
			// by adopting it as its address and updating its label.
			SendBrotherFragment("个人信息", 266, address);
			SendBrotherFragment("基本信息",266, address);
			SendBrotherFragment("添加经历",266, address);
			SendBrotherFragment("平台认证",266, address);
		}
	}
	
	@Override
	public Object onEvent(int eventCode, Object obj) {
		switch (eventCode) {
		case 240://清除数据
				clearData();
			break;
		case 245://刷新数据
			if (obj != null) {
				// `obj` is cast to a Bundle. `isProvince` decides whether the province keys or the
				// city keys are read.
				Bundle bundle = (Bundle) obj;
				boolean isProvince = bundle.getBoolean("isProvince");
				
				if(isProvince)
				{
					provinceIndex = bundle.getInt("province_position", -1);
					String str = bundle.getString("province", "");
					province_id = bundle.getString("province_id", "");
					if(!JudgeUtil.isNull(str))
					{
						String resProvince = provinceText.getText().toString().trim();
						// Choosing a different province resets only the city label to its
						// placeholder, which makes validation demand a new city.
						if(!resProvince.equals(str))
						{
							cityText.setText("请选择市");
						}
						provinceText.setText(str);
					}
					// `address` is created lazily so that later picker opens pass the partial
					// choice via 270. It is updated even when the returned name is empty.
					if(address == null)address = new Entity_Address();
					address.setProvince_name(str);
					address.setProvince_id(province_id);
				}
				else{
					cityIndex = bundle.getInt("city_position", -1);
					String str = bundle.getString("city", "");
					city_id = bundle.getString("city_id", "");
					if(!JudgeUtil.isNull(str))
					{
						cityText.setText(str);
					}
					if(address == null)address = new Entity_Address();
					address.setCity_name(str);
					address.setCity_id(city_id);
				}
				
			}
			break;
		case 270:
			if(obj != null)
			{
				// A prefill replaces `address` and overwrites the ids, positions and all three
				// text views from it.
				address = (Entity_Address) obj;
				
				province_id = address.getProvince_id();
				city_id = address.getCity_id();
				
				provinceIndex = address.getProvince_position();
				cityIndex = address.getCity_position();
				
				provinceText.setText(address.getProvince_name());
				cityText.setText(address.getCity_name());
				detailAddress.setText(address.getDetail_address());
			}
			break;
		case 312:
			// Lets another component trigger the same validate-and-send path as the confirm
			// button.
			checkAllContent();
			break;
		default:break;
		}
		
		return super.onEvent(eventCode, obj);
	}
	/**清除所有数据**/
	private void clearData() {
		// These placeholders are the exact strings the validation compares against.
		provinceText.setText("请选择省");
		cityText.setText("请选择市");
		detailAddress.setText("");
		
		//省市id
		province_id="";
		city_id="";
		
		//省市index值
		provinceIndex = -1;
		cityIndex = -1;
		
		// With `address` null, the choose buttons stop sending 270 to the picker.
		address = null;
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
