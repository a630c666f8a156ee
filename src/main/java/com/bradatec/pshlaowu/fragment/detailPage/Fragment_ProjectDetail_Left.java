/*
 * Shows the left pane of a project detail page, fills it once the detail entity arrives through
 * event 233, and handles what the user does there. Taps on the similar-project list open another
 * detail page. Taps on the comment list let the project owner reply. The buttons add a comment,
 * open all comments, call the contractee or request the location. entity_projectDetail is shared
 * state that every handler reads, and it stays null until event 233 delivers it. A comment or
 * reply goes from the popup's onSendClick to sendAddComment and SendRequest, and the 1037 response
 * then notifies the parent and closes the popup.
 */
package com.bradatec.pshlaowu.fragment.detailPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.entity.other.YouLikeItem;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.PhoneCallUtil.PhoneUtil;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

/**
 * One object serves as the item listener for both lists, the callback for the phone dialog and the
 * callback for the comment popup.
 */
public class Fragment_ProjectDetail_Left extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, PopWindowForComment.onPopCommentStataChange, View.OnClickListener
{

	@ViewInject(R.id.project_parent)
	public LinearLayout project_parent;
	@ViewInject(R.id.phone_call)
	public LinearLayout phone_call;
	@ViewInject(R.id.project_location_parent)
	public LinearLayout project_location_parent;
	@ViewInject(R.id.right_phone_call)
	public ImageView right_phone_call;
	@ViewInject(R.id.labourdetail_Similar_listview)
	public MyListView labourdetail_Similar_listview;
	@ViewInject(R.id.add_comment)
	public TextView add_comment;
	@ViewInject(R.id.layout_activity_project_detail_comment_listview)public MyListView layout_activity_project_detail_comment_listview;
	@ViewInject(R.id.to_all_comment)public TextView to_all_comment;
	/**
	 * Set from the detail in onEvent, and indexed by the tapped position for list tag 0 in
	 * onItemClick.
	 */
	protected List<Entity_ProjectList.ProjectList> similarList;
	/**
	 * Null until event 233 supplies it, so most handlers test it before use.
	 */
	protected Entity_ProjectDetail entity_projectDetail;
	protected List<YouLikeItem> list;
	/**
	 * Created in DataInit and shared by new comments and replies; setIsReplys decides which of the
	 * two the next send is.
	 */
	private PopWindowForComment popWin;//评论弹窗-----------------------

	/** 地理信息 */
	protected LocationRequestUtil locationRequestUtil;

	// 获取布局文件
	@Override
	public int getLayoutId()
	{
		return R.layout.layout_activity_labourdetail_left;
	}

	// 初始化控件
	@Override
	public void findview()
	{
		AppUtil.setListViewNoValueView(layout_activity_project_detail_comment_listview, this);
	}

	// 初始化点击事件
	@Override
	public void bind()
	{
		// Both lists share this listener, so tags 0 and 1 tell them apart in onItemClick.
		labourdetail_Similar_listview.setTag(0);
		labourdetail_Similar_listview.setOnItemClickListener(this);
		layout_activity_project_detail_comment_listview.setTag(1);
		layout_activity_project_detail_comment_listview.setOnItemClickListener(this);
	}

	@Override
	protected void DataInit()
	{
		popWin=new PopWindowForComment(getActivity());
		popWin.setOnPopCommentStataChange(this);
	}

	@Override
	public Object onEvent(int eventCode, Object obj)
	{
		switch (eventCode)
		{
		case 233:// 招工详情数据
			// A null payload still overwrites the stored detail with null, but the views keep what
			// they last showed.
			entity_projectDetail = (Entity_ProjectDetail) obj;
			if (entity_projectDetail != null)
			{
				similarList = entity_projectDetail.getSimilarList();
				initProjectDetail(entity_projectDetail);
			}
			break;

		default:
			break;
		}
		// Every code, handled or not, is passed on to the base class afterwards.
		return super.onEvent(eventCode, obj);
	}

	// 初始化textView和相关信息视图
	private void initProjectDetail(Entity_ProjectDetail projectDetail)
	{
		if (projectDetail != null)
		{
			// Receives the fragment's root view and project_parent so the helper can fill the text
			// views from the detail.
			SetupView.setupProjectDetailLeftView(projectDetail, getView(), project_parent, getContext());
		}
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata)
	{
		showAndDismissLoadDialog(false, null);
		Toa(Responedata.getErrorMsg());
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata)
	{
		switch (Responedata.getRequestTypeId())
		{
		// 1037 is the add-comment response: on success the parent gets 264, the server message is
		// shown either way, and showAndMiss toggles the popup.
		case 1037:
			Response_Base response=new Response_Base(Responedata);
			if(response.getRequestState())
			{
				SendPrent(264);
			}
			Toa(response.getErrMsg());
			popWin.showAndMiss();
			break;
		}
		// Runs after the switch, so the loading dialog is closed for every request type id.
		showAndDismissLoadDialog(false, null);

	}

	// 设置Fragment的唯一标识Tag
	@Override
	public String getFragmentTag()
	{
		return "Fragment_ProjectDetail_Left";
	}

	// 设置是否使用注解
	@Override
	public boolean getAnnotationSate()
	{
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		switch ((Integer) parent.getTag())
		{
		case 0:
			Bundle bundle = new Bundle();
			// The next page gets type "5", the image url and the id of the similar project at the
			// tapped position.
			bundle.putString("type", "5");
			bundle.putString("pic_url", similarList.get(position).pic_url);
			bundle.putString("project_id", similarList.get(position).id);
			toNextPage("Activity_Labour_Detail", bundle);
			break;
		case 1:
			// Only a signed-in project owner may reply, and only once per comment; the comment id
			// goes to the popup and comes back as data in onSendClick.
			if(UserComm.IsOnLine()&&entity_projectDetail.getUid().equals(UserComm.userInfo.uid))
			{
				if(!checkIsReplyed(position))
				{
					String parent_id=entity_projectDetail.getProject_comment().get(position).id;
					popWin.setIsReplys(true);
					popWin.show(parent_id);
				}
			}
			break; 
		default:
			break;
		}
	}
	/**
	 * 是否已经回复过
	 * @param position
	 * @return
	 */
	private boolean checkIsReplyed(int position) 
	{
		// The replies under the tapped comment are scanned for the current user's uid; one match
		// shows a dialog and blocks the reply.
		List<Entity_CommentReply> entity_commentReplies=entity_projectDetail.getProject_comment().get(position).children;
		if(entity_commentReplies!=null&&entity_commentReplies.size()>0)
		{
			for(int i=0;i<entity_commentReplies.size();i++)
			{
				if(entity_commentReplies.get(i).getUid().equals(UserComm.userInfo.uid))
				{
					ToaDialog("不能重复回复");
					return true;
				}
			}
		}
		return false;
	}

	private void toNextPage(String GoActivityStr, Bundle data)
	{
		AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
		ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, type, false);
	}

	/**
	 * Dispatches on the clicked view's id; an id with no case does nothing.
	 */
	@ClickEvent({ 2131232017, 2131232153, 2131232323, 2131232081, 2131230866 })
	public void Click(View v)
	{
		switch (v.getId())
		{
		case R.id.add_comment:
			if(checkIsHasAuthToComment())
			{
				popWin.setIsReplys(false);
				popWin.show();
			}
			break;
		case R.id.to_all_comment:
			// Opening all comments needs a loaded detail with at least one comment, otherwise a
			// toast is shown and nothing opens.
			if(entity_projectDetail==null||entity_projectDetail.getProject_comment()==null||entity_projectDetail.getProject_comment().size()==0)
			{
				Toa("当前没有任何咨询");
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("type", "5");
			bundle.putString("project_id", entity_projectDetail.getId());
			// The comments page receives the project id and the owner's uid.
			bundle.putString("uid", entity_projectDetail.getUid());
			toNextPage("用户评论", bundle);
			break;
		case R.id.phone_call:
			checkPhone();
			break;
		case R.id.project_location_parent:
			sendLocationRequest();
			break;
		default:
			break;
		}
	}
	/**
	 * 发送位置信息请求
	 */
	private void sendLocationRequest() 
	{
		if(entity_projectDetail!=null)
		{
			// The location helper is created on first use and reused for later taps.
			if(locationRequestUtil==null)
			{
				locationRequestUtil=new LocationRequestUtil(getActivity());
			}
			locationRequestUtil.sendLocationRequest(entity_projectDetail.getLocation());
		}
		
	}
	private void checkPhone()
	{
		// An empty contractee mobile string, or a detail that has not arrived, stops the call with
		// a toast.
		if(entity_projectDetail==null||"".equals(entity_projectDetail.getContractee().mobile))
		{
			Toa("手机号码存在错误");
			return;
		}
		// Passing this as the callback routes the dialog's buttons to OnExitClick and
		// OnBottomBtnClick.
		PhoneUtil.checkProjectPhone(entity_projectDetail.getContractee().mobile, getActivity(), this);
	}

	// 拨打电话对话框回调
	@Override
	public void OnExitClick(BaseDialog dialog, View view)
	{
		dialog.dismiss();
	}

	@Override
	public void OnBottomBtnClick(BaseDialog dialog, int postion, View view)
	{
		// Only button position 2 on a dialog tagged 0 sends 276 to the parent; the dialog is
		// dismissed in every case.
		switch (postion)
		{
		case 2:
			switch ((Integer) dialog.getDialog_Tag())
			{
			case 0:
				SendPrent(276);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		dialog.dismiss();

	}
	
	//评论内容的popwindowd回调
	@Override
	public void onCancleClick(View cancleView, TextView commentEdit)
	{
		commentEdit.setText("");
		popWin.showAndMiss();
	}

	@Override
	public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data)
	{
		// Empty text is ignored. A new comment checks permission again here, while a reply skips
		// that check because onItemClick has already confirmed the owner; for a reply, data holds
		// the parent comment id.
		String comment_str=commentEdit.getText().toString();
		if(!TextUtils.isEmpty(comment_str))
		{
			if(!isReplay)
			{
				if(checkIsHasAuthToComment())
				{
					sendAddComment(comment_str,null,isReplay,commentEdit);
				}
				
			}else
			{
				sendAddComment(comment_str,(String)data,isReplay,commentEdit);
			}
		}
	}
	
	
	@Override
	public void onDismiss(TextView commentEdit)
	{
		
	}
	
	
	/**
	 * 发送添加评论
	 * @param comment_str  内容
	 */
	private void sendAddComment(String comment_str, String parent_id, boolean isReplay, TextView commentEdit)
	{
		// A signed-out user is sent to the login screen and no request is made.
		if(UserComm.IsOnLine())
		{
			if(entity_projectDetail!=null)
			{
				showAndDismissLoadDialog(true,"");
				// Built from the current uid, the project id, a fixed "1", the text and the
				// project owner's uid.
				Request_AddComment request_AddComment=new Request_AddComment(UserComm.userInfo.uid, entity_projectDetail.getId(), "1", comment_str, entity_projectDetail.getUid());
				// parent_id is set only for a reply that has a non-null id, so the request stays a
				// top-level comment otherwise.
				if(isReplay&&!JudgeUtil.isNull(parent_id))
				{
					request_AddComment.parent_id=parent_id;
				}
				SendRequest(request_AddComment);
				// The input is cleared as soon as the request is sent, before any response
				// arrives.
				commentEdit.setText("");
			}
		}else
		{
			GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
		}
	}
	
	

	@Override
	public void onClick(View v)
	{
		
	}
	/**
	 * 判断是都有权评论
	 * @return
	 */
	private boolean checkIsHasAuthToComment() 
	{
		if(!UserComm.IsOnLine())
		{
			// A signed-out user makes the parent get 337 and is refused; a signed-in owner is
			// refused with a dialog; every other case, including a detail that has not arrived, is
			// allowed.
			SendPrent(337);
			return false;
		}else if(UserComm.IsOnLine()&&entity_projectDetail!=null)
		{
			if(entity_projectDetail!=null&&entity_projectDetail.getUid().equals(UserComm.userInfo.uid))
			{
				ToaDialog("不能对自己进行咨询");
				return false;
			}else
			{
				return true;
			}
		}else
		{
			return true;
		}
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Uses popWin, so DataInit must have run before the fragment resumes.
		if(popWin.isShow())
		{
			popWin.setFocusable();
		}
	}
}
