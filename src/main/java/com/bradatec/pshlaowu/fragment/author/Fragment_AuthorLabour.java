/*
 * Real-name verification form for labour personnel, built on the base picture grid and restricted
 * to the two ID card photos. DataInit points the base lists at the user's cached ID card URLs and
 * ids before delegating, then fills in the name and ID number and locks the form for approved
 * users. Submission validates the fields and sends the name, ID number and the grid's picture ids.
 * SendState blocks a second submit until a response arrives, and on success (request type 1007)
 * user info is refreshed and the screen goes back.
 */
package com.bradatec.pshlaowu.fragment.author;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 劳务人员实名认证
 **/
public class Fragment_AuthorLabour extends BaseAuthorFragment {
	@ViewInject(R.id.editName)
	public EditText editName;
	@ViewInject(R.id.editIdCard)
	public EditText editIdCard;
	/**
	 * Shadows the base gridView; code in this class, such as the lock in DataInit, uses this
	 * field.
	 */
	@ViewInject(R.id.gridView)
	public GridView gridView;
	@ViewInject(R.id.saveCertificationInfo)
	public TextView saveCertificationInfo;

	/**
	 * Set while an update request is in flight; every response path and onTopStack clear it.
	 */
	boolean SendState = false;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_author_labour;
	}

	@ClickEvent(R.id.saveCertificationInfo)
	public void onClick(View view) {
		if (!SendState) sendSaveUserInfoRequest();
	}

	private void sendSaveUserInfoRequest() {
		String contacts = editName.getText().toString().trim();
		String idCard = editIdCard.getText().toString().trim();
		// Checks run in order, and only the first failure is shown.
		if (contacts.length() == 0) Toa("姓名不能为空");
		else if (!JudgeUtil.isAC_One(contacts)) Toa("只能填写中文或英文姓名");
		else if (contacts.length() < 2) Toa("姓名至少输入两位");
		else if (TextUtils.isEmpty(idCard)) Toa("身份证号不能为空");
		else if (listInfo.size() == 1) Toa("请上传身份证照片");
		else {
			Request_UpdateUserInfo request = new Request_UpdateUserInfo(UserComm.userInfo.getUid());
			request.member_contacts = contacts;
			request.identity_card = idCard;
			// submitPicIds also drops the add slot from listInfo.
			request.identity_cards = submitPicIds(stringBuilder, listInfo);

			SendState = true;
			showAndDismissLoadDialog(true, "");
			SendRequest(request);
		}
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		// The base handles picture uploads (type 1005) before this class checks for the update
		// result.
		super.onResponseOk(Responedata);
		Response_Base responseBase = new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId()) {
		case 1007: //修改实名认证信息
			if (responseBase.getRequestState()) {
				Toa(responseBase.getErrMsg());
				RequestUserInfo.CreateObj().sendGetUserInfo(true); //保存完获取信息
				SendSimulationBack();
				SendState = false;
			} else {
				Toa(responseBase.getErrMsg());
			}
			break;
		}
		SendState = false;
		showAndDismissLoadDialog(false, "");
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		super.onResponseError(Responedata);
		MLog.e(Responedata.getErrorMsg());
		showAndDismissLoadDialog(false, "");
		Toa(Responedata.getErrorMsg());
		SendState = false;
	}


	/**
	 * 数据显示
	 */
	@Override
	protected void DataInit() {
		// Assigned before super.DataInit so the base keeps these lists, caps the grid at two
		// photos and sets isIdCard.
		imgUrl = UserComm.userInfo.identity_cards_imageUrl;
		imgIds = UserComm.userInfo.identity_cards_exp;
		super.DataInit();

		editName.setText(UserComm.userInfo.member_contacts);
		editIdCard.setText(UserComm.userInfo.identity_card);

		if ("1".equals(UserComm.userInfo.is_approve)) {
			editIdCard.setEnabled(false);
			editName.setEnabled(false);
			gridView.setEnabled(false);
			saveCertificationInfo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTopStack() {
		SendState = false;
		RequestUserInfo.CreateObj().sendGetUserInfo(true);//获取信息
	}


	@Override
	public String getFragmentTag() {
		return "实名认证";
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}
}
