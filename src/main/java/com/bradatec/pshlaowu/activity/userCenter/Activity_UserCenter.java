/*
 * Hosts the user-information pages as fragments in one container and drives the shared top bar
 * from them. initFragment adds a home fragment chosen by member_type, or by the logged-in user's
 * member type when member_type is -1, together with the sub-pages. Child fragments call
 * onChildFragmentEvent with event codes to push a titled page or to set the title. dealTitleType
 * then switches the top-bar buttons and isUserCenter by that title. Avatar changes run through
 * onActivityResult (camera or gallery, then crop, then upload), and the upload response sends
 * Request_UpdateHeadPic.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.fragment.approveApply.Fragment_Add_Gender;
import com.bradatec.pshlaowu.fragment.projectExprience.Fragment_CommChoose;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Alter_password;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_ChooseMyAddress;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_CompanyCenter;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_MyQrCode;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_Select_Location;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_UpdataEdit;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_UserCenter;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_UserCenter_Native_Place;
import com.bradatec.pshlaowu.fragment.userCenter.Fragment_WChatUserCenter;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateHeadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;

import java.io.File;
import java.io.IOException;

public class Activity_UserCenter extends BaseFragmentActvityForUpload {

	@ViewInject(R.id.org_topBar_root)
	public LinearLayout org_topBar_root;
	@ViewInject(R.id.tv_title)
	public TextView tv_title;

	@ViewInject(R.id.ex_topBar_right)
	public RelativeLayout ex_topBar_right;
	@ViewInject(R.id.top_bar_message_num)
	public TextView top_bar_message_num;

	// 右上角的btnOK
	@ViewInject(R.id.showPublic)
	public TextView tv_BtnOk;

	@ViewInject(R.id.topBar_leftTv)
	public LinearLayout topBar_left_tv;
	@ViewInject(R.id.topBar_publish)
	public LinearLayout topBar_publish;

	@ViewInject(R.id.topbar_l)
	public LinearLayout topbar_l;

	protected GoMsgActivityUtils goMsg;

	/** 是否在用户中心 */
	protected boolean isUserCenter = true;

	private int member_type;
	protected boolean userType = false;

	@Override
	protected void DataInit() {
		// An intent without this extra yields -1, which makes initFragment choose the home page by
		// the logged-in user's type.
		member_type = getIntent().getIntExtra("member_type", -1);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			userType = bundle.getBoolean("userType", false);
		}

		goMsg = new GoMsgActivityUtils(this, null);

		AppUtil.setTopSteepMode(org_topBar_root, this);

		initFragment();
	}

	/**
	 * member_type 为 -1 时按当前用户类型显示基本信息页
	 */
	public static void open(Context context, int member_type) {
		if (context != null) {
			Intent intent = new Intent(context, Activity_UserCenter.class);

			if (context instanceof Activity) {
				ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
			}

			intent.putExtra("member_type", member_type);
			context.startActivity(intent);
		}
	}

	/**
	 * 初始化碎片
	 */
	private void initFragment() {
		// All fragments go into the same container in one transaction. The home fragment is added
		// with true and every sub-page with false.
		int contentId = R.id.frame_userInfo_Container;
		FragmentTransaction ftr = getFM().beginTransaction();
		Fragment_UserCenter_Native_Place fragment_native = new Fragment_UserCenter_Native_Place();
		Bundle bundel = new Bundle();
		bundel.putBoolean("start_type", true);
		fragment_native.setArguments(bundel);

		Fragment_ChooseMyAddress fragment_address = new Fragment_ChooseMyAddress();
		Bundle bundel_address = new Bundle();
		bundel_address.putBoolean("isHasSaveBtn", false);
		fragment_address.setArguments(bundel_address);

		tv_title.setText("基本信息");
		if (member_type == -1) {
			// Member types 3 and 4 get Fragment_UserCenter, and any other type, for example 2,
			// gets Fragment_CompanyCenter.
			if (UserComm.userInfo.getMember_type() == 3 || UserComm.userInfo.getMember_type() == 4) {
				AddFragment(ftr, contentId, new Fragment_UserCenter(), true);
			} else {
				AddFragment(ftr, contentId, new Fragment_CompanyCenter(), true);
			}
		} else {
			// Any explicit member_type other than -1 gives the "我的信息" title and
			// Fragment_WChatUserCenter, whatever its value.
			tv_title.setText("我的信息");
			AddFragment(ftr, contentId, new Fragment_WChatUserCenter(), true);
		}

		AddFragment(ftr, contentId, new Fragment_UpdataEdit(), false);
		AddFragment(ftr, contentId, new Fragment_Add_Gender(), false);
		AddFragment(ftr, contentId, fragment_native, false);
		AddFragment(ftr, contentId, new Fragment_MyQrCode(), false);
		AddFragment(ftr, contentId, fragment_address, false);
		AddFragment(ftr, contentId, new Fragment_Select_Location(), false);
		AddFragment(ftr, contentId, new Fragment_Alter_password(), false);
		AddFragment(ftr, contentId, new Fragment_CommChoose(), false);
		ftr.commit();
	}

	/**
	 * 顶栏按钮点击
	 */
	@ClickEvent(value = { R.id.topBar_leftTv, R.id.topBar_publish, R.id.ex_topBar_right, R.id.topbar_l })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topBar_leftTv:
		case R.id.topbar_l:
			SimulationBack();
			break;
		case R.id.topBar_publish:
			// Forwards event 312 with no data to whichever fragment is on top, so the same button
			// serves each sub-page, for example as "确定" or "刷新".
			SendDataByTopStack(312, null);
			break;
		case R.id.ex_topBar_right:
			// 系统消息
			goMsg.GoMsgState = 0;
			goMsg.jumpSysMsg();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isUserCenter) {
			ex_topBar_right.setVisibility(View.VISIBLE);
			/** 设置读取的未读信息数量 */
			if (UserComm.IsOnLine()) {
				// The badge is hidden when the unread count is "0" and shown with the count
				// otherwise, and it is always hidden when offline.
				if ("0".equals(UserComm.userInfo.viewnum)) {
					top_bar_message_num.setVisibility(View.GONE);
				} else {
					top_bar_message_num.setVisibility(View.VISIBLE);
				}
				top_bar_message_num.setText(UserComm.userInfo.viewnum);

			} else {
				top_bar_message_num.setVisibility(View.GONE);
			}
		} else {
			ex_topBar_right.setVisibility(View.GONE);
		}

	}

	/**
	 * 跟进具体的碎片获取值
	 */
	@SuppressWarnings({})
	@Override
	public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
		// Returns null for every event code except 315, which hands this activity back to the
		// fragment.
		switch (eventcode) {

		case 242:
			// 收到的是标题文字
			if (data != null) {
				tv_title.setText((String) data);
				// The title also selects the top-bar style, so a fragment that sets its title
				// switches the buttons too.
				dealTitleType((String) data);
			}
			break;
		/** 进入性别选择 */
		case 290:
			// The page is pushed first so that event 245 reaches the gender fragment as the new
			// top of the stack.
			PushFragmentStack("选择性别");
			SendDataByTopStack(245, data);

			isUserCenter = false;
			break;
		case 291:
			// 进入籍贯选择
			PushFragmentStack("选择籍贯");
			isUserCenter = false;
			break;
		case 311:
			// 进入用户信息修改
			PushFragmentStack("信息修改");
			isUserCenter = false;
			break;
		case 315:
			return this;
		// These pushes leave isUserCenter unchanged here, and the title event 242 is what updates
		// it.
		case 266:
			// 选择地址 Fragment_ChooseMyAddress
			PushFragmentStack("我的地址");
			break;
		case 269:
			// 选择城市
			PushFragmentStack("选择城市");
			break;
		case 322:
			PushFragmentStack("我的二维码");
			break;

		case 332:
			PushFragmentStack("修改密码");
			break;
		case 334:
			PushFragmentStack("公共选择");
			break;

		default:
			break;
		}
		return null;
	}

	/**
	 * 逻辑需要从这里配合贯穿到每个碎片里面
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		// Code 100 is the crop that the superclass starts for gallery picks, and its result is
		// forwarded to the top fragment as event 239.
		case 100:
			// 裁剪结果
			if (data != null) {
				SendDataByTopStack(239, data);
			}
			break;
		case 259:
			// 如果是直接从相册获取
			if (data != null) {
				// On API 19 and up the picked URI is turned into a file URI when FileUtil can
				// resolve a path, and otherwise the raw URI is used. The crop is 100x100 dp
				// converted to pixels and returns as code 101.
				if (Build.VERSION.SDK_INT >= 19) {
					String path = FileUtil.getPath(this, data.getData());
					MLog.e("path = " + path);
					FileUtil.cropRawPhotoSaveLocation(this, DisplayUtil.dip2px(this, 100), DisplayUtil.dip2px(this, 100), path != null ? Uri.fromFile(new File(path)) : data.getData(), 101);
				} else {
					FileUtil.cropRawPhotoSaveLocation(this, DisplayUtil.dip2px(this, 100), DisplayUtil.dip2px(this, 100), data.getData(), 101);
				}
			}
			break;
		case 101:
			// 如果是裁剪得来
			if (data != null) {
				File fileName = null;
				// The crop output is either already saved at FileUtil.fileName or returned as a
				// bitmap under the "data" extra, which is then written to a file.
				if (FileUtil.IsCorpSaveLocation()) {
					fileName = FileUtil.fileName;
				} else {
					Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
					fileName = FileUtil.saveCropPic(bitmap);
				}

				// The dialog is shown before the file check, so the failure branch must dismiss it
				// again.
				showAndDismissLoadDialog(true, "上传图片中...");
				if (fileName != null && fileName.exists()) {
					// 确认上传图片
					SendRequest(new Request_uploadPic(fileName));
				} else {
					showAndDismissLoadDialog(false, "上传失败");
					Toa("您未选择图片");
				}
			}
			break;
		case 245:
			// 头像的照片
			Uri imageUri2 = FileUtil.getImageUri();
			if (imageUri2 != null) {
				FileUtil.cropRawPhotoForBigPic(this, DisplayUtil.dip2px(this, 100), DisplayUtil.dip2px(this, 100), FileUtil.getImageUri(), 101);
			} else {
				ToaDialog("拍照保存失败，请检测sd卡是否已满。");
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		Response_Base resopnse = new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId()) {
		case 1005:
			// On success while online, the new picture id and path are stored in userInfo before
			// the head-picture update is sent. When offline, the login screen opens instead.
			if (resopnse.getRequestState()) {
				// 上传成功
				if (UserComm.IsOnLine()) {
					Entity_LoadPicInfo data = resopnse.getUserloadPicInfo();
					// If the picture info or its id is missing, no update is sent.
					if (data != null && data.id != null) {
						UserComm.userInfo.head_pic_id = data.id;
						UserComm.userInfo.head_pic = data.getPath();
						showAndDismissLoadDialog(true, "正在上传图片...");
						SendRequest(new Request_UpdateHeadPic(UserComm.userInfo.uid, data.id));
					}
				} else {
					GoMsgActivityUtils.GoLoginRegisterActivity(this, "暂不登录", true);
				}
			} else {
				Toa(resopnse.getMsg());
			}

			// 每次进去都将删除
			try {
				MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Account_Info.class.getSimpleName() + " ====" + e.getMessage());
			}
			break;

		case 1006:
			// When online, the top fragment is told through event 319 to refresh. The server
			// message is shown either way.
			if (UserComm.IsOnLine()) {
				SendDataByTopStack(319, null);
			}
			Toa(resopnse.getErrMsg());
			break;

		default:
			break;
		}
		showAndDismissLoadDialog(false, null);
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		switch (Responedata.getRequestTypeId()) {
		case 1005:
			// 每次进去都将删除
			try {
				MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Account_Info.class.getSimpleName() + " ====" + e.getMessage());
			}
			break;
		default:
			break;
		}

		showAndDismissLoadDialog(false, null);
	}

	/**
	 * 改变标题样式
	 */
	private void dealTitleType(String type) {
		// The title picks one of three top-bar styles. For example, "我的二维码" first takes the second
		// branch, and the override below then shows the publish button labelled "刷新" and hides the
		// message button. Any other unlisted title gets "确定".
		if ("基本信息".equals(type)) {
			isUserCenter = true;
			ex_topBar_right.setVisibility(View.VISIBLE);
			topBar_publish.setVisibility(View.GONE);
			topBar_left_tv.setVisibility(View.GONE);
			topbar_l.setVisibility(View.VISIBLE);
		} else if ("选择性别".equals(type) || "我的二维码".equals(type)) {
			isUserCenter = false;
			ex_topBar_right.setVisibility(View.INVISIBLE);
			topBar_publish.setVisibility(View.GONE);
			topBar_left_tv.setVisibility(View.GONE);
			topbar_l.setVisibility(View.VISIBLE);
		} else {
			isUserCenter = false;
			ex_topBar_right.setVisibility(View.GONE);
			topBar_publish.setVisibility(View.VISIBLE);
			topBar_left_tv.setVisibility(View.VISIBLE);
			topbar_l.setVisibility(View.GONE);
			tv_BtnOk.setText("确定");
		}

		if ("我的二维码".equals(type)) {
			topBar_publish.setVisibility(View.VISIBLE);
			ex_topBar_right.setVisibility(View.GONE);
			tv_BtnOk.setText("刷新");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The top fragment gets the first chance at every key. If it does not consume the key,
		// back pops the fragment stack through AutoQuitStack and is always consumed here.
		if (getTopStackFragment().onKeyDown(keyCode, event)) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AutoQuitStack(true);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_user_info;
	}

	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}

}
