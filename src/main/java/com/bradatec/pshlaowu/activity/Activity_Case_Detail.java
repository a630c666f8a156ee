/*
 * Shows one project case: it reads a project_id from the launching intent, fetches the project
 * detail and fills the title, image pager and comment list from the returned Entity_ProjectDetail.
 * Server replies come back through onResponseOk or onResponseError, which dispatch on
 * getRequestTypeId and both end by closing the loading dialog. entity_projectDetail is the shared
 * state, and most handlers check it for null before collecting, commenting or locating. The
 * collect button is flipped before its request is sent and flipped back when that request errors.
 * ViewTopAlphaUtil scroll callbacks switch the top bar title and back icon.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Cancle_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mResponse.collectZanResponse.Response_Collect_Zan;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.ViewTopAlphaUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.MyListView;
import com.bradatec.pshlaowu.view.pullZoomView.MyPullScrollView;

import java.util.List;

public class Activity_Case_Detail extends BaseActivity implements
		ViewPager.OnPageChangeListener, PopWindowForComment.onPopCommentStataChange,
		AdapterView.OnItemClickListener, ViewTopAlphaUtil.onScrollEvent {
	@ViewInject(R.id.case_detail_topBar)
	public RelativeLayout case_detail_topBar;
	@ViewInject(R.id.casedetail_viewPager)
	public ViewPager casedetail_viewPager;
	@ViewInject(R.id.casedetail_page_num)
	public TextView casedetail_page_num;
	@ViewInject(R.id.casedetail_back)
	public ImageView casedetail_back;
	@ViewInject(R.id.labourdetail_scrollView)
	public MyPullScrollView labourdetail_scrollView;
	@ViewInject(R.id.case_viewpager_parent)
	public RelativeLayout case_viewpager_parent;
	@ViewInject(R.id.to_all_comment)
	public Button to_all_comment;
	@ViewInject(R.id.case_company_collect_parent)
	public LinearLayout case_company_collect_parent;

	@ViewInject(R.id.case_company_collect)
	public RadioButton case_company_collect;
	@ViewInject(R.id.add_comment)
	public TextView add_comment;
	@ViewInject(R.id.layout_activity_project_detail_comment_listview)
	public MyListView layout_activity_project_detail_comment_listview;
	@ViewInject(R.id.location_btn)
	public LinearLayout location_btn;
	@ViewInject(R.id.case_topbar_title)
	public TextView case_topbar_title;

	/**
	 * One popup is reused for new comments and replies; setIsReplys picks the mode, and its
	 * buttons call back into onSendClick and onCancleClick.
	 */
	protected PopWindowForComment popWin;

	/**
	 * Denominator of the pager label; stays 0 until a detail with a non-null image list arrives.
	 */
	protected int all_page_num;
	protected ViewTopAlphaUtil viewTopAlphaUtil;
	/**
	 * Null when the intent has no extras and empty when the key is missing; in both cases no
	 * detail request is sent.
	 */
	protected String project_id;
	/**
	 * Null until the first successful detail reply, then replaced by each later one.
	 */
	protected Entity_ProjectDetail entity_projectDetail;

	/**
	 * Tracks the back icon currently set, so the scroll callbacks call setBackgroundResource only
	 * when the icon really changes.
	 */
	protected int back_Imgid = R.mipmap.ic_labour_back;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_case_detail;
	}

	@Override
	protected void findView() {
		AppUtil.setTopSteepMode(case_detail_topBar, this);
		AppUtil.setTopSteepMode(case_topbar_title, this);
		// Registering this activity as the scroll event target is what makes ShowPross and
		// ShowAllPross below get called.
		viewTopAlphaUtil = new ViewTopAlphaUtil(case_detail_topBar,
				labourdetail_scrollView,
				this.getResources().getColor(R.color.color_in_botton_orange),
				0.7);
		viewTopAlphaUtil.setScrollEvent(this);
	}

	/**
	 * Created on the first location click and reused afterwards.
	 */
	protected LocationRequestUtil locationRequestUtil;

	@Override
	protected void DataInit() {
		Bundle data = getIntent().getExtras();
		if (data != null) {
			project_id = data.getString("project_id", "");
		}
		popWin = new PopWindowForComment(this);
		popWin.setOnPopCommentStataChange(this);
	}

	@Override
	protected void onBind() {
		casedetail_viewPager.addOnPageChangeListener(this);

		sendGetCaseInfoDetailRequest();
		layout_activity_project_detail_comment_listview
				.setOnItemClickListener(this);
		AppUtil.setListViewNoValueView(
				this.layout_activity_project_detail_comment_listview,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		Response_ProjectDetail projectDetail = null;
		// Each type id is parsed by its own response class; ids not listed only close the dialog.
		switch (Responedata.getRequestTypeId()) {
		case 1036:
			projectDetail = new Response_ProjectDetail(Responedata);
			if (projectDetail.getRequestState()) {
				entity_projectDetail = projectDetail.getProjectDetail();
				if (entity_projectDetail != null) {
					// An image list of size 3 gives all_page_num 3, so the pager label runs from
					// 1/3 to 3/3.
					if (entity_projectDetail.getImgurl() != null) {
						all_page_num = entity_projectDetail.getImgurl().size();
					}
					case_topbar_title.setText(entity_projectDetail.getName());
					SetupView.setupProjectCaseDetailView(entity_projectDetail,
							this.getContentView(), this);
					labourdetail_scrollView.setmZoomView(case_viewpager_parent);
				}
			} else {
				Toa(projectDetail.getErrMsg());
			}
			break;
		// This branch reads only a base state; on success it re-sends the detail request. In every
		// case it shows the message and calls popWin.showAndMiss.
		case 1037:
			Response_Base base = new Response_Base(Responedata);
			if (base.getRequestState()) {
				sendGetCaseInfoDetailRequest();
			}
			Toa(base.getErrMsg());
			popWin.showAndMiss();
			break;
		case 1045:
			// On success the count from the reply becomes the button text; on a failed state only
			// the message is shown, and the checked state set by the click is kept.
			Response_Collect_Zan response_collect = new Response_Collect_Zan(
					Responedata);
			if (response_collect.getRequestState()) {
				Toa(response_collect.getErrMsg());
				case_company_collect.setText(response_collect.getZanCount());
			} else {
				Toa(response_collect.getErrMsg());
			}
			break;
		case 1046:
			Response_Collect_Zan response_Canclecollect = new Response_Collect_Zan(
					Responedata);
			if (response_Canclecollect.getRequestState()) {
				Toa(response_Canclecollect.getErrMsg());
				case_company_collect.setText(response_Canclecollect
						.getZanCount());
			} else {
				Toa(response_Canclecollect.getErrMsg());
			}
			break;
		default:
			break;
		}
		// Runs for every type id, including unknown ones, so a dialog opened by a send is closed.
		showAndDismissLoadDialog(false, "");
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		switch (Responedata.getRequestTypeId()) {
		case 1036:
			Toa(Responedata.getErrorMsg());
			break;
		case 1037:
			Toa(Responedata.getErrorMsg());
			break;
		// Only an error reply reverts the checked state that the click set before sending.
		case 1045:
			Toa("收藏失败");
			// undo the toggle made before sending the request
			case_company_collect
					.setChecked(case_company_collect.isChecked() ? false : true);
			break;
		case 1046:
			Toa("取消收藏失败");
			case_company_collect
					.setChecked(case_company_collect.isChecked() ? false : true);
			break;
		default:
			break;
		}
		showAndDismissLoadDialog(false, "");
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// ViewPager positions start at 0, so selecting position 2 of 5 images shows 3/5.
		int now_num = position + 1;
		casedetail_page_num.setText(now_num + "/" + all_page_num);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@ClickEvent({ 2131230998, 2131230972, 2131232323, 2131231947,
			2131230866, 2131231709 })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.casedetail_back:
			finish();
			break;
		case R.id.to_all_comment:
			// Opens the full comment page only when the loaded detail has at least one comment,
			// passing type 5, the project id and the owner uid.
			if(entity_projectDetail == null
			|| entity_projectDetail.getProject_comment() == null
			|| entity_projectDetail.getProject_comment().size() == 0){
				Toa("当前没有任何咨询");
			}else{
				Bundle bundle = new Bundle();
				bundle.putString("type", "5");
				bundle.putString("project_id", entity_projectDetail.getId());
				bundle.putString("uid", entity_projectDetail.getUid());
				toNextPage("用户评论", bundle);
			}
			break;
		// Offline taps force the box unchecked and open login for a result instead of sending
		// anything.
		case R.id.case_company_collect_parent:
			if (UserComm.IsOnLine()) {
				if (entity_projectDetail == null) {
					break;
				}
				// The state is flipped first and the request follows the new state: unchecked to
				// checked sends a collect, checked to unchecked sends a cancel.
				case_company_collect.setChecked(case_company_collect
						.isChecked() ? false : true);
				// uid here holds entity_projectDetail.getId(), which is the target of the collect.
				String uid = entity_projectDetail.getId();
				sendCollectRequest(case_company_collect.isChecked(), uid, "2");
			} else {
				case_company_collect.setChecked(false);
				GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
			}
			break;
		case R.id.add_comment:
			// checkIsHasAuthToComment blocks only the owner; an offline user still gets the popup
			// and is sent to login on send.
			if (checkIsHasAuthToComment()) {
				popWin.setIsReplys(false);
				popWin.show();
			}
			break;
		case R.id.location_btn:
			sendLocationRequest();
			break;

		default:
			break;
		}
	}

	private void sendCollectRequest(boolean isCollect, String aim_id,
			String type) {
		// Login is checked again here, and a null user uid drops the request silently without
		// opening a dialog.
		if (UserComm.IsOnLine()) {
			String uid = UserComm.userInfo.uid;
			if (uid != null) {
				if (isCollect) {
					MLog.d("收藏操作");
					showAndDismissLoadDialog(true, "正在收藏中");
					Request_Collect_Zan requestCollectZan = new Request_Collect_Zan(
							"1", aim_id, type);
					// The type string is also stored as the request tag.
					requestCollectZan.tag = type;
					this.SendRequest(requestCollectZan);
				} else {
					MLog.d("取消收藏操作");
					showAndDismissLoadDialog(true, "取消收藏中");
					Request_Cancle_Collect_Zan requestCancleCollectZan = new Request_Cancle_Collect_Zan(
							"1", aim_id, type);
					requestCancleCollectZan.tag = type;
					this.SendRequest(requestCancleCollectZan);
				}
			}
		} else {
			Toa("您未登录");
		}
	}

	private void sendGetCaseInfoDetailRequest() {
		// Guards against the null or empty project_id left by DataInit.
		if (project_id != null && !"".equals(project_id)) {
			showAndDismissLoadDialog(true, "");
			Request_ProjectDetail request_projectDetail = new Request_ProjectDetail(
					Activity_Case_Detail.this.project_id);
			this.SendRequest(request_projectDetail);
		}
	}

	private void toNextPage(String GoActivityStr, Bundle data) {
		AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
		ActivityUtil.StatrtActivity(this, GoActivityStr, data, type, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result 284 for request 10000 reloads the detail; super is called for every result.
		if (requestCode == 10000) {
			switch (resultCode) {
			case 284:
				sendGetCaseInfoDetailRequest();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void sendLocationRequest() {
		// Does nothing until the detail has loaded, because the location comes from it.
		if(entity_projectDetail != null){
			if (locationRequestUtil == null) {
				locationRequestUtil = new LocationRequestUtil(this);
			}
			locationRequestUtil.sendLocationRequest(entity_projectDetail
					.getLocation());
		}
	}

	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}

	@Override
	public void onCancleClick(View CancleView, TextView comment_et) {
		// Clears the typed text before the popup is handled, so reopening it starts empty.
		comment_et.setText("");
		popWin.showAndMiss();
	}

	@Override
	public void onSendClick(View SendView, TextView comment_et, boolean isReplay, Object data) {
		// Empty input is ignored. A new comment repeats the owner check, while a reply casts data
		// to String and uses it as the parent id.
		String comment_str = comment_et.getText().toString();
		if (!TextUtils.isEmpty(comment_str)) {
			if(!isReplay){
				if (!checkIsHasAuthToComment()) {
					return;
				}
				sendAddComment(comment_str, null, isReplay, comment_et);
			}else{
				sendAddComment(comment_str, (String)data, isReplay, comment_et);
			}
			comment_et.setText("");
		}
	}

	/**
	 * Offline users are sent to login; when online, nothing is sent until the detail has loaded.
	 */
	private void sendAddComment(String msg, String parent_id, boolean isReplay,
			TextView edittext) {
		if (UserComm.IsOnLine()) {
			if(entity_projectDetail != null){
			showAndDismissLoadDialog(true, "");
			Request_AddComment request_addComment = new Request_AddComment(
					UserComm.userInfo.uid, entity_projectDetail.getId(),
					"1", msg, entity_projectDetail.getUid());
			// parent_id is attached only for replies and only when JudgeUtil.isNull rejects it, so
			// a reply without an id goes out like a plain comment.
			if(isReplay && !JudgeUtil.isNull(parent_id)){
				request_addComment.parent_id = parent_id;
			}
			this.SendRequest(request_addComment);
			edittext.setText("");
			}
		} else {
			GoMsgActivityUtils.GoLoginRegisterActivity(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(UserComm.IsOnLine()){
			// Only the project owner may reply. position indexes the detail's comment list, so the
			// list view has to show those comments in the same order.
			if (entity_projectDetail.getUid().equals(UserComm.userInfo.uid)) {
				if(checkIsReplyed(position)){
					return;
				}
				String parent_id = entity_projectDetail.getProject_comment().get(position).id;
				popWin.setIsReplys(true);
				popWin.show(parent_id);
			}
		}
	}
	
	private boolean checkIsReplyed(int position){
		// Reads the replies under the tapped comment; for replies by users A and B with B logged
		// in, the loop meets B, shows the dialog and returns true.
		List<Entity_CommentReply> entity_commentReplies = entity_projectDetail.getProject_comment().get(position).children;
		if(entity_commentReplies == null || entity_commentReplies.size() <= 0){
			return false;
		}else{
			for(int i = 0 ; i < entity_commentReplies.size(); i++){
				if(entity_commentReplies.get(i).getUid().equals(UserComm.userInfo.uid)){
					ToaDialog("不能重复回复");
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns false only when a user is online, the detail is loaded and its owner uid equals the
	 * user's uid; offline or before loading it returns true.
	 */
	private boolean checkIsHasAuthToComment(){
		if (UserComm.IsOnLine() && entity_projectDetail != null) {
			if (entity_projectDetail != null
					&& entity_projectDetail.getUid().equals(
							UserComm.userInfo.uid)) {
				ToaDialog("不能对自己进行咨询");
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	@Override
	public void onDismiss(TextView comment_et) {
	}

	@Override
	public void ShowAllOk(View scrollview) {
	}

	@Override
	public void ShowPross(View scrollview, double Pross, double scrollY) {
		// Called by viewTopAlphaUtil; hides the title and switches to ic_labour_back when another
		// icon is set.
		case_topbar_title.setVisibility(View.GONE);
		if (back_Imgid != R.mipmap.ic_labour_back) {
			casedetail_back.setBackgroundResource(R.mipmap.ic_labour_back);
			back_Imgid = R.mipmap.ic_labour_back;
		}
	}

	@Override
	public void ShowAllPross(View scrollview, double Pross, double scrollY) {
		// The counterpart of ShowPross: shows the title and switches to ic_labour_back_white,
		// again only when the icon differs.
		case_topbar_title.setVisibility(View.VISIBLE);
		if (back_Imgid != R.mipmap.ic_labour_back_white) {
			casedetail_back
					.setBackgroundResource(R.mipmap.ic_labour_back_white);
			back_Imgid = R.mipmap.ic_labour_back_white;
		}
	}
}
