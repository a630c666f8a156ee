/*
 * An editable company profile screen, filled from UserComm.userInfo in DataInit and saved through
 * Request_UpdateUserInfo. Text fields open a sibling "信息修改" fragment with a type key, and edits
 * return as event 264. The address goes through "我的地址" and returns as 266, gender returns as 290,
 * and the skill chooser returns as 3333. Each of these updates a label plus a backing field
 * (`_sex`, `_member_contacts`, `address`, `skill_sort_id` and so on), which is what the save
 * request reads. Any edit, mobile keystroke or checkbox change sets IsExistEdit, so Back asks for
 * confirmation. A successful 1007 response clears that flag, refreshes user info and navigates
 * back.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.fragment.author.BaseAuthorFragment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 基本信息界面
 */
public class Fragment_CompanyCenter extends BaseAuthorFragment implements
		CompoundButton.OnCheckedChangeListener, TextWatcher {

	@ViewInject(R.id.tv_companyInfo_CName)
	public TextView tv_companyInfo_CName; // 公司名称

	@ViewInject(R.id.tv_companyInfo_contactPerson)
	public TextView tv_companyInfo_contactPerson; // 联系人

	@ViewInject(R.id.tv_companyInfo_Age)
	public TextView tv_companyInfo_Age; // 年龄

	@ViewInject(R.id.tv_companyInfo_jobPosition)
	public TextView tv_companyInfo_jobPosition; // 职务

	@ViewInject(R.id.tv_companyInfo_Address)
	public TextView tv_companyInfo_Address; // 联系地址

	@ViewInject(R.id.tv_companyInfo_Gender)
	public TextView tv_companyInfo_Gender; // 性别

	@ViewInject(R.id.upLoadPic)
	public ImageView upLoadPic;

	@ViewInject(R.id.check_companyInfo_IsOpen)
	public CheckBox check_companyInfo_IsOpen;

	@ViewInject(R.id.edit_companyInfo_Mobile)
	public EditText edit_companyInfo_Mobile; // 手机号码

	@ViewInject(R.id.chooseLike)
	public TextView chooseLike;

	@ViewInject(R.id.UserInfo_piclayout)
	public LinearLayout UserInfo_piclayout;

	@ViewInject(R.id.userInfo_picName)
	public TextView userInfo_picName;

	@ViewInject(R.id.tv_name)
	public TextView tv_name; // 相应顶部布局的名称

	@ViewInject(R.id.llShowTop3)
	public LinearLayout llShowTop3; // 6 隐藏

	@ViewInject(R.id.llShowTop5)
	public LinearLayout llShowTop5; // 6 隐藏

	@ViewInject(R.id.ll_showTop4)
	public LinearLayout ll_showTop4; // 6 隐藏

	/**
	 * These are the values sent on save, kept apart from the label text. `_age` and `_duty` are
	 * only assigned in dealTvEvent, so they are null until edited.
	 */
	protected String _sex, _is_open;
	protected String _member_contacts, _age, _duty;
	protected Entity_Address native_place, address;
	protected String company_name;
	private String skill_sort_id;

	// 头像选择弹窗
	private PopWindowForChooseItem popWin;
	private boolean isFirst = true;
	/**
	 * Cleared only by a successful save or by choosing option 2 in SaveTip.
	 */
	private boolean IsExistEdit = false; // 是否存在修改了且没有保存的信息

	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_company_info;
	}

	@Override
	protected void DataInit() {
		if (null == UserComm.userInfo) {
			MLog.d("aaaaa", "UserComm.userInfo==null");
		}
		boolean IsAddress = false;
		// A non-empty province name controls both the address label and whether `address` is
		// filled below.
		if (!JudgeUtil.isNull(UserComm.userInfo.getProvince_exp()))
			IsAddress = true;
		imgUrl = UserComm.userInfo.imgurl;
		imgIds = UserComm.userInfo.pic_id_exp;
		super.DataInit();

		if (null != (UserComm.userInfo.skill_name)) {
			chooseLike.setText(UserComm.userInfo.skill_name);
		}
		tv_companyInfo_CName.setText(UserComm.userInfo.company_name); // 公司名称
		company_name = UserComm.userInfo.company_name;
		tv_companyInfo_contactPerson.setText(UserComm.userInfo.member_contacts); // 联系人
		_member_contacts = UserComm.userInfo.member_contacts; // 联系人（存的值）
		tv_companyInfo_Age.setText(UserComm.userInfo.getAge());
		edit_companyInfo_Mobile.setText(UserComm.userInfo.contact_mobile); // 电话
		tv_companyInfo_jobPosition.setText(UserComm.userInfo.duty); // 职务
		// 设定地址信息
		tv_companyInfo_Address
				.setText(IsAddress ? (UserComm.userInfo.getProvince_exp()
						+ (UserComm.userInfo.getProvince_exp().equals(
								UserComm.userInfo.getCity_exp()) ? "" :

						UserComm.userInfo.getCity_exp()) + UserComm.userInfo
						.getM_address()) : ""); // 公司地址

		tv_companyInfo_Gender.setText(UserComm.userInfo.getSex_exp()); // 性别
		// The box is checked unless `is_open` is exactly "0", so a null value shows as open.
		check_companyInfo_IsOpen.setChecked(!"0"
				.equals(UserComm.userInfo.is_open)); // 是否公开
		// `_sex` holds the numeric code ("1" or "2", as set in the 290 handler), not the displayed
		// label.
		_sex = UserComm.userInfo.getSex(); // 系统给定的各个值（数字）
		_is_open = UserComm.userInfo.is_open;

		// The label above joins province, city and detail with no separators, and omits the city
		// when its name equals the province's. The 266 handler rebuilds the label with spaces
		// instead.
		if (IsAddress) {
			if(address == null)address = new Entity_Address();
			address.setCity_id(UserComm.userInfo.getCity_id());
			address.setProvince_id(UserComm.userInfo.getProvince_id());
			address.setCity_name(UserComm.userInfo.getCity_exp());
			address.setProvince_name(UserComm.userInfo.getProvince_exp());
			address.setDetail_address(UserComm.userInfo.getM_address());
		}

		popWin = new PopWindowForChooseItem(getActivity());
	}

	/** 监听按键信息 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
		// Back first closes an open avatar popup, then prompts if there are unsaved edits. Only
		// otherwise does it fall through to the default handling.
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			// 处理事件
			if (popWin != null && popWin.isShow()) {
				popWin.dismiss();
				return true;// 拦截fragmen的back事件
			}
			// 判断是否有修改数据且没有保存
			else if (IsExistEdit) {
				SaveTip();
				return true;
			}

			break;
		}
		return super.onKeyDown(keycode, keyEvent);
	}

	/** 弹窗结束编辑是否保存编辑的信息 */
	protected void SaveTip() {
		SimpleDialog d = new SimpleDialog(getActivity());
		d.setContextTex("您修改了信息，但尚未保存是否离开当前页面？").setTopVisibility(false)
				.setExternalCancel(false)
				.setCallBack(new BaseDialog.ExDialogCallBack() {

					@Override
					public void OnExitClick(BaseDialog dialog, View exit) {

					}

					@Override
					public void OnBottomBtnClick(BaseDialog dialog,
							int clickposition, View btn) {
						dialog.dismiss();

						// Position 2 discards the edits and goes back. Position 1 only closes the
						// dialog, so the user stays on the page.
						switch (clickposition) {
						case 1:

							break;
						case 2:
							IsExistEdit = false;
							SendSimulationBack();
							break;
						default:
							break;
						}

					}
				}).show();
	}

	@ClickEvent(value = { R.id.lin_companyInfo_Age, // 年龄
			R.id.lin_companyInfo_Address, // 公司地址
			R.id.lin_companyInfo_Gender, // 性别
			R.id.lin_companyInfo_QrCode, // 二维码
			R.id.tv_saveUserInfo, // 保存个人信息
			R.id.lin_companyInfo_jobPosition,// 职位
			R.id.linerAlterPassWord, // 修改密码
			R.id.upLoadPicLinear, // 上传头像
			R.id.lin_companyInfo_contactPerson, // 联系人
			R.id.lin_companyInfo_CName, // 公司名称
			R.id.chooseLike // 擅长技能

	})
	public void onClick(View v) {

		// A non-null `type` routes to the generic edit screen after the switch. `flag` is the
		// current label text, sent as its starting content.
		String type = null;
		String flag = null;
		switch (v.getId()) {

		case R.id.lin_companyInfo_CName: // 公司名称
			type = "company_name";
			flag = tv_companyInfo_CName.getText().toString();
			break;

		case R.id.lin_companyInfo_contactPerson: // 联系人
			type = "name";
			flag = tv_companyInfo_contactPerson.getText().toString();
			break;

		case R.id.lin_companyInfo_Address: // 联系地址
			// Opens the address screen, prefilled through 270 when an address exists. The chosen
			// address returns here as 266.
			SendPrent(266);
			if (address != null)
				SendBrotherFragment("我的地址", 270,
						address);
			break;
		case R.id.lin_companyInfo_Age: // 年龄
			type = "age";
			flag = tv_companyInfo_Age.getText().toString();
			break;
		case R.id.lin_companyInfo_jobPosition: // 职务
			type = "duty";
			flag = tv_companyInfo_jobPosition.getText().toString();
			break;

		case R.id.lin_companyInfo_Gender: // 性别
			// The current gender label is passed along. The choice comes back as 290 with a
			// position string.
			SendPrent(290, tv_companyInfo_Gender
					.getText().toString());
			break;
		case R.id.lin_companyInfo_QrCode: // 二维码

			SendPrent(322);
			break;
		case R.id.linerAlterPassWord: // 修改密码
			SendPrent(332);
			break;

		case R.id.tv_saveUserInfo: // 保存个人信息
			String _Mobile = edit_companyInfo_Mobile.getText().toString().trim(); // 当前手机号码
			// The number must be exactly 11 characters and pass isMobile. checkFill always returns
			// true, so a valid number always sends the request.
			if(_Mobile.length()==11&&JudgeUtil.isMobile(_Mobile))
			{
			if (checkFill()) {
				sendSaveInfoRequest();
			}
		} else { Toa("请正确的输入手机号码"); return; }
			break;

		case R.id.upLoadPicLinear:
			alterUserHeadPic();
			break;

        case R.id.chooseLike: // 擅长技能
            // Seeds the shared chooser with the current skill text. The "公共选择" fragment is pushed
            // before it is sent 317, and the result arrives as 3333.
            commChoose.choosedText = ((TextView) v).getText().toString().trim();
            commChoose.type = Entity_CommChoose.Type.Skill_mode;
            getCommActivity().PushFragmentStack("公共选择");
            SendBrotherFragment("公共选择", 317,
                    commChoose);
            break;
		}

		if (!JudgeUtil.isNull(type)) {
			// 打开信息修改界面
			SendPrent(311);
			// 将type类型传递给信息修改界面
			SendBrotherFragment("信息修改",
					311, type);
			if (flag != null)
				SendBrotherFragment("信息修改", 245,
						flag);
		}
	}

	private BaseFragmentActivity getCommActivity() {
		// Event 315 makes the parent return its activity, which is cast to BaseFragmentActivity.
		BaseFragmentActivity result = (BaseFragmentActivity) SendPrent(315);
		return result;
	}

	private void alterUserHeadPic() {
		popWin.showAndMiss();
	}

	@Override
	public void bind() {
		super.bind();
		// The chooser entity carries this fragment's tag along with the skill mode.
		commChoose = new Entity_CommChoose(Entity_CommChoose.Type.Skill_mode,
				"", "", getFragmentTag());
		edit_companyInfo_Mobile.addTextChangedListener(this);
		if (UserComm.IsOnLine()) {
			AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
			check_companyInfo_IsOpen.setOnCheckedChangeListener(this);
		}
		UserInfo_piclayout.setVisibility(View.VISIBLE);

		// The member type picks the album caption. Type 6 instead titles the section "企业Logo" and
		// hides three layout rows.
		switch (UserComm.userInfo.getMember_type()) {
		case 1:
		case 7:
		case 8:
			userInfo_picName.setText("公司相册");
			tv_name.setText("公司相册");
			break;

		case 5:
			userInfo_picName.setText("工程相册");
			tv_name.setText("工程相册");
			break;
		case 6:
			tv_name.setText("企业Logo");
			llShowTop3.setVisibility(View.GONE);
			ll_showTop4.setVisibility(View.GONE);
			llShowTop5.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

	@Override
	public Object onEvent(int eventCode, Object obj) {
		switch (eventCode) {
		     case 264:
			if (obj != null) {
				// The Bundle carries `type` and `content` from the edit screen. The page is marked
				// as edited even when the type is not one dealTvEvent knows.
				Bundle bundle = (Bundle) obj;
				// 数据的修改类型
				String type = bundle.getString("type");
				// 修改内容
				String content = bundle.getString("content");
				// 由type来判断各个修改内容
				dealTvEvent(type, content);
				IsExistEdit = true; // 改动了数据但没有保存
			}
			break;

		case 266:
			
			// 保存地址数据信息
			if (obj != null) {
				address = (Entity_Address) obj;
				if (null != address) {
					String province = address.getProvince_name();
					String city = address.getCity_name();
					// Appending "" turns a null detail into the text "null". When province and
					// city are equal, e.g. both "A" with detail "B", the label is "A B".
					String detail_address = address.getDetail_address() + "";
					tv_companyInfo_Address
							.setText(province.equals(city) ? (province + " " + detail_address)
									: (province + " " + city + " " + detail_address));
					IsExistEdit = true;
				}
			}
			break;
		case 290://性别
			if (obj != null) {
				String position = (String) obj;
				tv_companyInfo_Gender.setText("0".equals(position) ? "男" : "女");
				// Position "0" maps to "男" and code "1"; any other position maps to "女" and code
				// "2".
				_sex = "0".equals(position) ? "1" : "2";
				IsExistEdit = true;
			}
			break;

		case 319: // 更新头像
			AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
			break;
		case 3333:
			// Only Skill_mode is handled. Its id is kept in `skill_sort_id` for the save request.
			commChoose = (Entity_CommChoose) obj;
			switch (commChoose.type) {

			case Skill_mode: // 擅长技能
				chooseLike.setText(commChoose.choosedText);
				skill_sort_id = commChoose.id;
				break;
			}

		default:
			break;
		}
		return super.onEvent(eventCode, obj);
	}

	/** type用来处理不同的编辑修改界面 */
	private void dealTvEvent(String type, String content) {
		// Unknown or empty types are ignored, leaving both the labels and the backing fields
		// unchanged.
		if (!JudgeUtil.isNull(type)) {
			switch (type) {
			case "name":
				tv_companyInfo_contactPerson.setText(content);
				_member_contacts = content;
				break;
			case "age":
				tv_companyInfo_Age.setText(content);
				_age = content;
				break;
			case "company_name":
				tv_companyInfo_CName.setText(content);
				company_name = content;
				break;
			case "duty":
				tv_companyInfo_jobPosition.setText(content);
				_duty= content;
				break;
			}
		}
	}

	@Override
	public void onTopStack() {
		// Every return to the top refreshes user info. The avatar reload is skipped on the first
		// showing, since bind already loads it.
		RequestUserInfo.CreateObj().sendGetUserInfo(true);
		SendPrent(242, "基本信息");
		if (isFirst) {
			isFirst = false;
		} else if (UserComm.IsOnLine()) {
			AppUtil.setImgByUrl(upLoadPic, UserComm.userInfo.head_pic);
		}

		if (topBar != null) {
			topBar.setRightMode(0);
		}
	}

	@Override
	protected void ShowDataPross() {
		if (UserComm.IsOnLine()) {
			// When online, appends one AddCaseItem("1", "", "") while the list holds fewer than
			// five entries, so it never grows past five here.
			if (listInfo != null && listInfo.size() < 5) {
				listInfo.add(new AddCaseItem("1", "", ""));
			}
		}
	}

	@Override
	public String getFragmentTag() {
		return "基本信息";
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox state maps to "1" for checked and "0" for unchecked.
		_is_open = isChecked ? "1" : "0";
		IsExistEdit = true;
	}

	// 检查输入信息是否完整
	private boolean checkFill() {
		return true;
	}

	// 发送基本信息修改请求
	public void sendSaveInfoRequest() {
		showAndDismissLoadDialog(true, null);

		Request_UpdateUserInfo request = new Request_UpdateUserInfo(
				UserComm.userInfo.uid);
		request.skill_sort_id = skill_sort_id;
		request.setCompany_name(company_name);

		request.setSex(_sex); // 设置性别
		request.setMember_contacts(_member_contacts); // 设置联系人
		request.setContact_mobile(edit_companyInfo_Mobile.getText().toString()); // 手机号码
		request.is_open = _is_open; // 是否公开
		
		request.setAge(_age); // 设置年龄
		request.setSex(_sex); // 设置性别
		request.setDuty(_duty); //设置职位

		if (address != null) {
			// Address fields are sent only when a province id exists. The city id and detail
			// address go along without their own checks.
			if (address.getProvince_id() != null) { // 是否地址信息完整
				request.setProvince_id(address.getProvince_id());
				request.setCity_id(address.getCity_id());
				String m_address = address.getDetail_address();
				request.setM_address(m_address);
			}
		}

		// 修改后的照片id
		request.pic_ids = submitPicIds(stringBuilder, listInfo);
		SendRequest(request);
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		super.onResponseOk(Responedata);
		Response_Base response = new Response_Base(Responedata);

		switch (Responedata.getRequestTypeId()) {
		// 1007 is the only request type handled. The loading dialog below is dismissed for every
		// response, whatever its type.
		case 1007:
			if (response.getRequestState()) {
				IsExistEdit = false; // 保存后 信息不存在改动
				Toa("修改信息成功");
				RequestUserInfo.CreateObj().sendGetUserInfo(true);
				SendSimulationBack();
			} else {
				Toa("修改信息失败");
			}
			break;
		}
		showAndDismissLoadDialog(false, null);
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		super.onResponseError(Responedata);
		// Any error closes the loading dialog and shows a failure message. IsExistEdit stays set,
		// so the edits are still treated as unsaved.
		showAndDismissLoadDialog(false, null);
		Toa("修改信息失败");

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every change to the mobile field marks the page as edited.
		IsExistEdit = true;
	}

}
