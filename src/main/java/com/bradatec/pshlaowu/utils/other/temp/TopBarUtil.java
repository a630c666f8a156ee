package com.bradatec.pshlaowu.utils.other.temp;

import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.message.Request_MessageCount;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.view.TopBar;

import org.json.JSONException;

/**
 * Shared helper that requests the unread message count and pushes it into a TopBar badge and an
 * optional TextView; it is its own network callback.
 */
public class TopBarUtil implements INetEvent {

	public static TopBarUtil topBarUtil;

	public TopBar topBar;
	private TextView textTitle;

	public TopBarUtil() {

	}

	/**
	 * Shows UserComm.userInfo.viewnum on the bar; does nothing when offline or when viewnum is
	 * null, so an offline bar keeps its old count. Throws NumberFormatException if viewnum is not
	 * an integer string.
	 */
	public static void alterMessNum(TopBar topBar) {
		if (topBar != null) {
			if (UserComm.IsOnLine() && UserComm.userInfo.viewnum != null) {// 刷新未接消息
				if (UserComm.IsOnLine()) {
					topBar.setRight_Count(Integer
							.parseInt(UserComm.userInfo.viewnum));
				} else {
					topBar.setRight_Count(0);
				}

			}
		}

	}

	/**
	 * Lazy singleton without synchronization; meant to be called from the UI thread only.
	 */
	public static TopBarUtil getInstence() {
		if (topBarUtil == null) {
			topBarUtil = new TopBarUtil();
		}
		return topBarUtil;
	}

	/**
	 * 开始的消息请求
	 * 
	 * @param act
	 * @param topBar
	 */
	public void sendMessageCount(BaseFragmentActivity act, TopBar topBar,
			TextView tip) {
		// Each request answers to its own copy holding its views, so a later call from another
		// screen does not take over the reply meant for these.
		if (UserComm.IsOnLine() && act != null) {// 拉取更新的消息

			TopBarUtil reply = new TopBarUtil();
			reply.topBar = topBar;
			reply.textTitle = tip;
			NetUtilFactory.getInstance().getNetUtil()
					.SendRequest(new Request_MessageCount(), reply);
		} else {
			// Offline path: the tip is reset to "0" and hidden instead of waiting for a reply.
			alterMessNum(topBar);

			if (tip != null) {
				tip.setText("0");
				tip.setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * 开始的消息请求
	 * 
	 * @param act
	 * @param topBar
	 */
	public void sendMessageCount(BaseActivity act, TopBar topBar,
			TextView textNum) {
		// Unlike the overload above, act is not checked for null here.
		if (UserComm.IsOnLine()) {// 拉取更新的消息

			TopBarUtil reply = new TopBarUtil();
			reply.topBar = topBar;
			reply.textTitle = textNum;
			NetUtilFactory.getInstance().getNetUtil()
					.SendRequest(new Request_MessageCount(), reply);
		} else {
			alterMessNum(topBar);

			if (textNum != null) {
				textNum.setText("0");
				textNum.setVisibility(View.INVISIBLE);
			}

		}
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		Response_Base base = new Response_Base(Responedata);

		switch (Responedata.getRequestTypeId()) {
		case 1069:

			// Skips the update if the user logged out while the request was in flight.
			if (UserComm.IsOnLine()) {// 在线请请求消息
				// A failed request state or a missing "results" key leaves the count at 0, which
				// clears the badge.
				int results = 0;
				if (base.getRequestState()) {
					try {
						results = Responedata.getDataByJsonObject().getInt(
								"results");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				UserComm.userInfo.viewnum = results + "";
				if (topBar != null) {
					alterMessNum(topBar);
				}

				if (textTitle != null) {
					// A zero count hides the tip entirely (GONE); any other value shows it with
					// the number as text.
					if ("0".equals(UserComm.userInfo.viewnum)) {
						textTitle.setVisibility(View.GONE);
					} else {
						textTitle.setVisibility(View.VISIBLE);
					}
					textTitle.setText(UserComm.userInfo.viewnum);
				}
			}
			break;
		}
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		Response_Base re = new Response_Base(Responedata);
		MLog.e("" + re.getDataByString());

	}

	@Override
	public void onCancel(BaseHttpResponse Responedata) {

	}

}
