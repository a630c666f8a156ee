/*
 * Collects company name, worker count, contact, phone, address and other requirements, checks
 * them, and submits a Request_AppApprove. The save button and event 312 both call
 * sendAddApplyRequest, which sends nothing unless checkContent passes. For request type 1085, a
 * successful response goes back and clears every field, and the server message is shown either
 * way. Its tag string matches the one Fragment_ProjectApplyApprove sends with code 323, so that
 * page's button leads here.
 */
package com.bradatec.pshlaowu.fragment.approve.projectApprove;

import android.view.View;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_AppApprove;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_ProjectCompanyApprove extends BaseFragment
{
	@ViewInject(R.id.edit_approve_companyName) public EditText edit_approve_companyName; // 公司名称
	@ViewInject(R.id.edit_approve_workerA) public EditText edit_approve_workerA; // 用工人数
	@ViewInject(R.id.edit_approve_companyContactName) public EditText edit_approve_companyContactName; // 联系人
	@ViewInject(R.id.edit_approve_companyTel) public EditText edit_approve_companyTel; // 联系电话
	@ViewInject(R.id.edit_approve_workerAddress) public EditText edit_approve_workerAddress; // 联系地址
	@ViewInject(R.id.edit_other_demand) public EditText edit_other_demand; // 其他要求

	private void sendAddApplyRequest()
	{
		if (checkContent())
		{
			// checkContent does not examine the worker count or the remark, so they go out exactly
			// as checkNull returns them.
			Request_AppApprove request_approve = new Request_AppApprove();
			request_approve.company_name = JudgeUtil.checkNull(edit_approve_companyName);
			request_approve.member_contacts = JudgeUtil.checkNull(edit_approve_companyContactName);
			request_approve.contact_mobile = JudgeUtil.checkNull(edit_approve_companyTel);
			request_approve.num = JudgeUtil.checkNull(edit_approve_workerA);
			request_approve.contact_address = JudgeUtil.checkNull(edit_approve_workerAddress);
			request_approve.remark = JudgeUtil.checkNull(edit_other_demand);
			// The same fixed value is sent on every submission from this screen.
			request_approve.sort_type = "1";
			showAndDismissLoadDialog(true, "\u6b63\u5728\u63d0\u4ea4");
			SendRequest(request_approve);
		}
	}

	/**
	 * Uses the same ordered, stop-at-first-failure checks as the ad form, minus the placement and
	 * the period. Name, contact and phone are required, the contact needs at least two characters,
	 * the address is checked only when present, and the phone format is checked last.
	 */
	private boolean checkContent()
	{
		if (JudgeUtil.checkNull(edit_approve_companyName) == null)
		{
			Toa("\u516c\u53f8\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		}
		
		if(!JudgeUtil.isACN(JudgeUtil.checkNull(edit_approve_companyName)))
		{
			Toa("\u516c\u53f8\u540d\u79f0\u4e0d\u80fd\u542b\u6709\u7279\u6b8a\u7b26\u53f7");
			return false;
		}
		
		if(JudgeUtil.checkNull(edit_approve_companyContactName)==null)
		{
			Toa("\u8054\u7cfb\u4eba\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		}
		
		// null was excluded one check above. For example, a one-character contact stops here with
		// its own message.
		if(JudgeUtil.checkNull(edit_approve_companyContactName).length()<2)
		{
			Toa("\u8054\u7cfb\u4eba\u4e0d\u80fd\u5c11\u4e8e\u4e24\u4f4d");
			return false;
		}
		
		if (!JudgeUtil.isAC_One(JudgeUtil.checkNull(edit_approve_companyContactName)))
		{
			Toa("\u8054\u7cfb\u4eba\u53ea\u80fd\u662f\u6c49\u5b57\u6216\u8005\u82f1\u6587");
			return false;
		}

		if (JudgeUtil.checkNull(edit_approve_companyTel) == null)
		{
			Toa("\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a");
			return false;
		}
		
		// Optional: an empty address skips the character check entirely.
		String workerAddress = JudgeUtil.checkNull(edit_approve_workerAddress);
		if (workerAddress != null)
		{
			if (!JudgeUtil.isACN(workerAddress))
			{
				Toa("\u8054\u7cfb\u5730\u5740\u4e0d\u80fd\u542b\u6709\u7279\u6b8a\u7b26\u53f7");
				return false;
			}
		}
		String flightNumber=JudgeUtil.checkNull(edit_approve_companyTel);
		// Runs after the address check, so when both the address and the phone are bad, only the
		// address message appears.
		if(!JudgeUtil.isPhoneNumberValid(flightNumber))
		{
			Toa("\u7535\u8bdd\u53f7\u7801\u4e0d\u6b63\u786e");
			return false;
		}
		return true;
	}

	@Override
	public Object onEvent(int eventCode, Object obj)
	{
		switch (eventCode) 
		{
			case 312:
				sendAddApplyRequest();
				break;

			default:
				break;
		}
		return super.onEvent(eventCode, obj);
	}

	@ClickEvent(R.id.tv_saveApply)
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_saveApply:
				sendAddApplyRequest();
				break;
		}
	}
	
	
	@Override
	public void onTopStack()
	{
		SendPrent(242, "\u57f9\u8bad\u62a5\u540d");
	}
	
	/**
	 * There is no selection to reset here; only the six text fields are emptied.
	 */
	private void clearData()
	{
		edit_approve_companyContactName.setText("");
		edit_approve_companyName.setText("");
		edit_approve_companyTel.setText("");
		edit_approve_workerA.setText("");
		edit_other_demand.setText("");
		edit_approve_workerAddress.setText("");
	}

	// ******************************* 网络请求结果回调 ************************************
	@Override
	public void onResponseOk(BaseHttpResponse Responedata)
	{
		switch (Responedata.getRequestTypeId())
		{
			case 1085:// 培训报名
				Response_Base response_Base = new Response_Base(Responedata);
				if (response_Base.getRequestState())
				{
					SendSimulationBack();
					clearData();
				}
				Toa(response_Base.getErrMsg());
				break;
		}
		// Closes the dialog opened in sendAddApplyRequest for every response type, including ids
		// other than 1085.
		showAndDismissLoadDialog(false, "");
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata)
	{
		Toa(Responedata.getErrorMsg());
		showAndDismissLoadDialog(false, "");
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_fragment_project_companyapprove;
	}

	@Override
	public String getFragmentTag()
	{
		return "\u57f9\u8bad\u62a5\u540d";
	}

	@Override
	public boolean getAnnotationSate()
	{
		return true;
	}

	
}
