/*
 * Sends requests through the shared net utility with itself as the callback and reacts to the
 * results. The approve-setting request shows a loading dialog that each callback hides again. A
 * successful response of type 1084 whose request state is true posts its approve-skill list on the
 * default EventBus, and a failed one shows the error text in a long Toast.
 */
package com.bradatec.pshlaowu.mRequest;

import android.content.Context;
import android.widget.Toast;

import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.eventbus.EventApproveSkill;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_ApproveSetting;
import com.bradatec.pshlaowu.mResponse.approveResponse.Response_Approve_List;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PublicRequest implements INetEvent {
	private Context context;
	private LoadingDialog loadingDialog;
	private PublicRequest(Context context) {
		this.context = context;
	}
	/**
	 * Builds a new instance on each call, so loading-dialog state is never shared between callers.
	 */
	public static PublicRequest getInstence(Context context) {
		return new PublicRequest(context);
	}
	/**
	 * Does nothing without a context; the dialog is built once with the first message, and show or
	 * dismiss runs only when its current state differs.
	 */
	private void showAndDismissLoadDialog(boolean isShow, String showMess) {

		if (context != null) {
			if (loadingDialog == null) {

				loadingDialog = new LoadingDialog(context, showMess);
			}
			if (isShow) {

				if (!loadingDialog.isShowing()) {
					loadingDialog.show(showMess);
				}
			} else {

				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
		}
	}
	public void SendRequest(IRequest request){
		NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
	}
	public void sendApproveSettingRequest(){
		showAndDismissLoadDialog(true,"");
		// Request type 1084 of this request is the value that onResponseOk and onResponseError
		// match on.
		SendRequest(new Request_ApproveSetting());
	}




	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false,"");
		new Response_Base(Responedata);
		// Only type 1084 is handled; any other type just closes the dialog.
		switch (Responedata.getRequestTypeId()) {
			case 1084: {
				Response_Approve_List response_approve_list = new Response_Approve_List(Responedata);
				if (response_approve_list.getRequestState()) {
					List<Entity_ApproveSkill> approveSkills = response_approve_list.getApprove_Setting();
					EventBus.getDefault().post(new EventApproveSkill(approveSkills));
				}
				break;
			}

			default:
				break;
		}
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false,"");
		MLog.e(Responedata.getErrorMsg());
		switch (Responedata.getRequestTypeId()) {
			case 1084: {
				Toast.makeText(context,Responedata.getErrorMsg(),Toast.LENGTH_LONG).show();
				break;
			}
			default:
				break;
		}
	}


	@Override
	public void onCancel(BaseHttpResponse Responedata) {

	}


}
