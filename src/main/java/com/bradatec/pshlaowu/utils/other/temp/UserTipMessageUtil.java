package com.bradatec.pshlaowu.utils.other.temp;

import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.home.Request_ApplyInviteCount;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import org.json.JSONException;

/**
 * Shows the apply or invite count in one TextView, starting the request as soon as it is
 * constructed.
 */
public class UserTipMessageUtil implements INetEvent {

	private final TextView textShowTip;

	public UserTipMessageUtil(TextView textShowTip) {
		this.textShowTip = textShowTip;
		// No request is sent when offline or without a view, so onResponseOk never runs with a
		// null textShowTip.
		if (UserComm.IsOnLine() && textShowTip != null) {
			NetUtilFactory.getInstance().getNetUtil()
					.SendRequest(new Request_ApplyInviteCount(), UserTipMessageUtil.this);
		}
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		Response_Base base = new Response_Base(Responedata);

		switch (Responedata.getRequestTypeId()) {
		case 1072:
			// The parsed "results" value is never used below; the shown numbers come from
			// UserComm.userInfo, which must already hold apply_num and invite_num.
			int results = 0;
			if (base.getRequestState()) {

				try {
					results = Responedata.getDataByJsonObject().getInt(
							"results");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			if (UserComm.IsOnLine()) {
				// getUserClassify picks the field: true shows apply_num, false shows invite_num; a
				// zero value hides the tip.
				boolean bUserType = UserComm.getUserClassify();
				if (bUserType) {
					if (UserComm.userInfo.apply_num == 0) {
						textShowTip.setVisibility(View.GONE);
					} else {
						textShowTip.setVisibility(View.VISIBLE);
						textShowTip.setText(UserComm.userInfo.apply_num + "");
					}

				} else {
					if (UserComm.userInfo.invite_num == 0) {
						textShowTip.setVisibility(View.GONE);
					} else {
						textShowTip.setVisibility(View.VISIBLE);
						textShowTip.setText(UserComm.userInfo.invite_num + "");
					}

				}

			}
			break;

		}

	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
	}

	@Override
	public void onCancel(BaseHttpResponse Responedata) {

	}

}
