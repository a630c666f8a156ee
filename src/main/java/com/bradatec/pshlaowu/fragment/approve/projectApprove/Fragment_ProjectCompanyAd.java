/*
 * Collects ad contact details and a placement chosen in Fragment_ChooseAdPlace, checks them, and
 * submits a Request_ApproveAd. Tapping the placement row sends code 323 with the chooser's tag.
 * The chooser returns an Entity_ListItem through event 326, which is stored in entity_listItem and
 * shown in tv_approve_adPosition. The save button and event 312 both call sendAddApplyRequest,
 * which sends only if checkContent passes. A successful response of type 1086 goes back and clears
 * the form, and every response closes the loading dialog.
 */
package com.bradatec.pshlaowu.fragment.approve.projectApprove;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_ApproveAd;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_ProjectCompanyAd extends BaseFragment
{
	@ViewInject(R.id.edit_approve_companyName) public EditText edit_approve_companyName; // 公司名称
	@ViewInject(R.id.edit_approve_companyContactName) public EditText edit_approve_companyContactName; // 联系人
	@ViewInject(R.id.edit_approve_companyTel) public EditText edit_approve_companyTel; // 联系电话
	@ViewInject(R.id.tv_approve_adPosition) public TextView tv_approve_adPosition; // 投放位置
	@ViewInject(R.id.edit_approve_address) public EditText edit_approve_address; // 联系地址
	@ViewInject(R.id.edit_approve_adTime) public EditText edit_approve_adTime; // 投放周期

	/**
	 * The placement picked in the chooser. It stays null until event 326 brings a non-null item
	 * and is reset by clearData, and while it is null checkContent blocks submission.
	 */
	protected Entity_ListItem entity_listItem;
	
	
	private void sendAddApplyRequest()
	{
		if (checkContent())
		{
			Request_ApproveAd request_ad = new Request_ApproveAd();
			request_ad.member_contacts = JudgeUtil.checkNull(edit_approve_companyContactName);
			request_ad.contact_mobile = JudgeUtil.checkNull(edit_approve_companyTel);
			request_ad.company_name = JudgeUtil.checkNull(edit_approve_companyName);
			request_ad.company_address=JudgeUtil.checkNull(edit_approve_address);
			request_ad.period=JudgeUtil.checkNull(edit_approve_adTime);
			// entity_listItem is non-null here because checkContent rejects a null one. Only its
			// id is sent; the name is used just for display.
			request_ad.place = entity_listItem.getId();
			showAndDismissLoadDialog(true, "\u6b63\u5728\u63d0\u4ea4");
			SendRequest(request_ad);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so each call shows at most one
	 * message. Company name, contact and phone are required, and the contact needs at least two
	 * characters. Address and period are checked only when filled in. The phone format check comes
	 * last, so a missing placement is reported before a malformed number.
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
		
		// null was already ruled out just above. For example, a one-character contact such as "A"
		// stops here.
		if(JudgeUtil.checkNull(edit_approve_companyContactName).length()<2)
		{
			Toa("\u8054\u7cfb\u4eba\u540d\u79f0\u81f3\u5c11\u4e3a\u4e24\u4f4d");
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
		
		if(entity_listItem==null)
		{
			Toa("\u60a8\u672a\u9009\u62e9\u5e7f\u544a\u6295\u653e\u4f4d\u7f6e");
			return false;
		}
		//公司地址
		String companyAddress = JudgeUtil.checkNull(edit_approve_address);
		if (companyAddress != null)
		{
			if (!JudgeUtil.isACN(companyAddress))
			{
				Toa("\u8054\u7cfb\u5730\u5740\u4e0d\u80fd\u542b\u6709\u7279\u6b8a\u7b26\u53f7");
				return false;
			}
		}
		//投放周期
		String time = JudgeUtil.checkNull(edit_approve_adTime);
		if (time!= null)
		{
			if (!JudgeUtil.isACN(time))
			{
				Toa("\u6295\u653e\u5468\u671f\u4e0d\u80fd\u542b\u6709\u7279\u6b8a\u7b26\u53f7");
				return false;
			}
		}
		
		
		
		// Reached only with a non-empty phone, since the earlier null check returned first.
		String flightNumber=JudgeUtil.checkNull(edit_approve_companyTel);
		if(!JudgeUtil.isPhoneNumberValid(flightNumber))
		{
			Toa("\u7535\u8bdd\u53f7\u7801\u4e0d\u6b63\u786e");
			return false;
		}
		return true;
	}


	@ClickEvent({R.id.lin_select_adPosition,R.id.tv_saveApply})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.lin_select_adPosition:
				String fragmentStr = "\u9009\u62e9\u6295\u653e\u4f4d\u7f6e";
				SendPrent(323, fragmentStr);
				break;

			case R.id.tv_saveApply:
				sendAddApplyRequest();
				break;
		}
	}

	@Override
	public Object onEvent(int eventCode, Object obj)
	{
		switch (eventCode) 
		{
			case 312:
				sendAddApplyRequest();
				
				break;
				
			case 326://广告位置
				if(obj!=null)
				{
					// A null payload is ignored, so an existing choice is kept.
					entity_listItem=(Entity_ListItem) obj;
					tv_approve_adPosition.setText(entity_listItem.getName());
				}
				break;

			default:
				break;
		}
		return super.onEvent(eventCode, obj);
	}

	@Override
	public void onTopStack()
	{
		SendPrent(242, "\u5e7f\u544a\u8054\u7cfb");
	}

	private void clearData()
	{
		edit_approve_companyContactName.setText("");
		edit_approve_companyName.setText("");
		edit_approve_companyTel.setText("");
		edit_approve_address.setText("");
		edit_approve_adTime.setText("");
		tv_approve_adPosition.setText("");
		entity_listItem=null;
	}

	// ******************************* 网络请求结果回调 ************************************
	@Override
	public void onResponseOk(BaseHttpResponse Responedata)
	{
		switch (Responedata.getRequestTypeId())
		{
			case 1086:// 广告联系
				Response_Base response_Base = new Response_Base(Responedata);
				if (response_Base.getRequestState())
				{
					// Goes back and then clears the form. The response message is shown whether or
					// not the request succeeded.
					SendSimulationBack();
					clearData();
				}
				Toa(response_Base.getErrMsg());
				break;
		}
		// Closed for every request type, including ids other than 1086.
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
		return R.layout.layout_fragment_project_company_ad;
	}

	@Override
	public String getFragmentTag()
	{
		return "\u5e7f\u544a\u8054\u7cfb";
	}

	@Override
	public boolean getAnnotationSate()
	{
		return true;
	}

}
