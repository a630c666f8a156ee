/*
 * Lets the signed-in user pick one of their own projects and send an invitation for it to the user
 * named in the intent extras. DataInit reads invited_uid and invited_skillId and requests the
 * project list. onResponseOk routes reply 1035 into initDataList, which fills the adapter's name
 * list, and routes reply 1044 to the success dialog. A row tap records select_id and
 * select_position, and the confirm button sends the invite only once select_id is set. The
 * dialog's second button reuses both values to open the labour info manager screen.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_OnceApply;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.mRequest.findProject.Request_Apply_Invite;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_getCaseList;
import com.bradatec.pshlaowu.mResponse.labourResponse.Response_Case_And_Experience_List;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_Apply;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择我的项目Activity
 */
public class Activity_Choose_Invite_Project extends BaseActivity implements TopBar.onTopBarEvent,
		AdapterView.OnItemClickListener    {

	@ViewInject(R.id.topBar)
	public TopBar topBar;

	@ViewInject(R.id.listView)
	public ListView listView;

	protected Adapter_OnceApply adapter;
	/**
	 * Holds only the display names, so index i here matches index i of case_and_experience_list;
	 * onItemClick depends on that pairing.
	 */
	protected List<String> listInfo;
	/**
	 * Replaced by each 1035 reply exactly as received, even when that reply's list is null or
	 * empty.
	 */
	protected List<Entity_ProjectCaseList.ProjectCase> case_and_experience_list;

	protected String invited_skillId;
	protected String invited_uid;
	/**
	 * Stays null until the first row tap, and the confirm button checks for that.
	 */
	protected String select_id;
	protected int select_position;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_once_invite;
	}

	@Override
	protected void DataInit() {
		TopBarUtil.alterMessNum(topBar);
		listInfo = new ArrayList<String>();
		// The adapter keeps this same listInfo instance, so a later clear and add followed by
		// notifyDataSetChanged redraws the rows.
		adapter = new Adapter_OnceApply(this, listInfo);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			invited_uid = bundle.getString("invited_uid");
			invited_skillId = bundle.getString("invited_skillId");
		}

		// The reply arrives later in onResponseOk or onResponseError, and both dismiss the loading
		// dialog shown by this call.
		sendGetProjectList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		MLog.d("可邀请的项目=" + Responedata.getDataByJsonObject().toString());
		// A 1035 reply is parsed as a case list and a 1044 reply as an apply result; any other id
		// is ignored apart from the dialog dismissal below.
		switch (Responedata.getRequestTypeId()) {
		case 1035:
			Response_Case_And_Experience_List response_List = new Response_Case_And_Experience_List(Responedata);
			if (response_List.getRequestState()) {
				initDataList(response_List.getInviteList());
			} else {
				Toa(response_List.getErrMsg());
			}
			break;
		case 1044:
			Response_Apply response_Apply = new Response_Apply(Responedata);
			if (response_Apply.getRequestState()) {
			       // setResult with only a code replaces the RESULT_OK and select_project_id extra
			       // set in onClick, so the caller receives 284 with no data.
			       setResult(284);
			       showInviteResultDialog();
			       // Clears only the highlight; select_id and select_position keep their values so
			       // the dialog's second button can still use them.
			       adapter.setSelectIndex(-1);
			} else {
				Toa(response_Apply.getErrMsg());
			}
			break;
		default:
			break;
		}
		// Runs for every reply type, whether it succeeded or failed.
		showAndDismissLoadDialog(false, "");
	}
        
        private void showInviteResultDialog(){
            new SimpleDialog(this)
            .setContextTex("邀请发送成功!")
            .setLeftBtnStr("继续浏览")
            .setRightBtnStr("查看我的邀请")
            .setTopVisibility(false)
            .setExitBtnVisibility(false)
            .setCallBack(new BaseDialog.ExDialogCallBack() {
                
                @Override
                public void OnExitClick(BaseDialog dialog, View view) {
                    dialog.dismiss();
                }
                
                @Override
                public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                    dialog.dismiss();
                    setResult(284);
                    // Button position 1 only closes this screen, and position 2 first opens the
                    // labour info manager for the chosen project.
                    if(postion==1){
                        finish();
                    }
                    if(postion==2){
                        Bundle bunder=new Bundle();
                        bunder.putInt("start_type", 1);
                        bunder.putBoolean("type", true);
                        bunder.putString("project_id", select_id);
                        // The name is looked up by the select_position recorded at the last tap.
                        bunder.putString("project_name", case_and_experience_list.get(select_position).name);
                        ActivityUtil.StatrtActivity(Activity_Choose_Invite_Project.this, "Activity_Labour_Info_Manager",
        			     bunder, AnimationUtil.MyAnimationType.Breathe, false);
                        finish();
                    }
                }
            }).show();
        }

	private void initDataList(List<Entity_ProjectCaseList.ProjectCase> list) {
		case_and_experience_list = list;
		// On a null or empty list the old names stay on screen and a dialog is shown instead.
		if (list != null && list.size() != 0) {
			listInfo.clear();
			for (int i = 0; i < list.size(); i++) {
				listInfo.add(list.get(i).name);
			}
			adapter.notifyDataSetChanged();

		} else {
			ToaDialog("没有可用项目...");
		}

	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		showAndDismissLoadDialog(false, "");
		Toa(Responedata.getErrorMsg());
	}

	@Override
	protected void onBind() {
		topBar.setTopBarEvent(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setSelectIndex(position);
		// The row position indexes case_and_experience_list directly, which relies on the rows
		// matching that list one to one.
		select_id = case_and_experience_list.get(position).id;
		select_position = position;
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@ClickEvent({ R.id.cancle, R.id.confirm })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancle:
			adapter.setSelectIndex(-1);
			finish();
			break;
		case R.id.confirm:
			// A null select_id means no row has been tapped yet.
			if (select_id != null) {
				Intent mIntent = new Intent();
				// The result is set before the request is sent, and a successful 1044 reply later
				// overwrites it with code 284.
				mIntent.putExtra("select_project_id", select_id);
				setResult(RESULT_OK, mIntent);
				sendApplyRequest(select_id);
				return;
			}
			Toa("您未选择项目");
			break;
		default:
			break;
		}
	}

	@Override
	public void onLeftCLick(View v) {
		finish();
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
	}

	private void sendGetProjectList() {
		if (UserComm.IsOnLine()) {
			showAndDismissLoadDialog(true, "");
			// UserComm.userInfo is read only after IsOnLine has passed.
			Request_getCaseList request = new Request_getCaseList("1", UserComm.userInfo.uid, "1", null, null);
			SendRequest(request);
		} else {
			Toa("您未登录");
		}
	}

	private void sendApplyRequest(String project_id) {
		// With a missing or empty invited_uid, confirm sets the result but sends nothing and shows
		// no message.
		if (invited_uid == null || "".equals(invited_uid)) {
			return;
		}
		if (UserComm.IsOnLine()) {
			showAndDismissLoadDialog(true, "");
			Request_Apply_Invite request = new Request_Apply_Invite(invited_uid, project_id, "2", UserComm.userInfo.uid,
					null);
			// The skill id is not among the constructor arguments, so it is assigned on the
			// request object before sending.
			request.member_skill_id = invited_skillId;
			SendRequest(request);
		} else {
			Toa("您未登录");
		}
	}

	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}

}
