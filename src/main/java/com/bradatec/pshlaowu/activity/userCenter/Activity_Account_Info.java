/*
 * Account screen that shows the signed-in user's avatar and nickname and lets them change the
 * avatar, nickname or password without leaving the page. The summary panel (account_detail) slides
 * out to reveal a nickname or password panel, and the top bar's right mode switches between 0
 * (message count) and 1 ("保存"), which decides what a right tap does. A new avatar goes camera
 * (245), crop (100), upload (response 1005), head-picture update (1006), then reload from
 * UserComm.userInfo.head_pic. Every request answer arrives in onResponseOk or onResponseError,
 * keyed by request type id.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_GetCode;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_ChangePassword;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateHeadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_UpdateUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.verifiUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.MyCircleImageView;
import com.bradatec.pshlaowu.view.TopBar;

import java.io.File;
import java.io.IOException;

public class Activity_Account_Info extends BaseActvityForUpload implements TopBar.onTopBarEvent {
	/******************************DataInit*****************************************/
	@ViewInject(R.id.account_detail)
	public LinearLayout account_detail;//账户信息
	
	@ViewInject(R.id.account_set_name_layout)
	public LinearLayout account_set_name_layout;//设置昵称的内容
	@ViewInject(R.id.account_set_pwd_layout)
	public LinearLayout account_set_pwd_layout;//设置密码

	@ViewInject(R.id.account_info_topbar)
	public TopBar account_info_topbar;
	
	//*****************账户信息**********************
	@ViewInject(R.id.fragment_my_img)
	public MyCircleImageView myImg;//用户头像展示。
	@ViewInject(R.id.account_set_name)
	public TextView account_set_name;//用户的名字
	@ViewInject(R.id.account_set_pwd)
	public TextView account_set_pwd;//设置密码
	
	//***************设置用户姓名**********************************
	@ViewInject(R.id.resume_load)
	public ImageView resume_load;//删除
	@ViewInject(R.id.account_edittext_name)
	public EditText account_edittext_name;//输入账户名字	

	//***************编辑用户密码**********************************
	 @ViewInject(R.id.lastPass)
	 public EditText lastPassEdit;// 初始密码
	 @ViewInject(R.id.newPass)
	 public EditText newPassEdit;// 最新密码
	 @ViewInject(R.id.confirmNewPass)
	 public EditText confirmNewPassEdit;// 确认密码

	 @ViewInject(R.id.editUserPwd_phone)
	 public EditText editUserPwd_phone;// 手机号
	 @ViewInject(R.id.editUserPwd_vifier)
	 public EditText editUserPwd_Vifier;// 验证码
	 @ViewInject(R.id.editUserPwd_GetVifier)
	 public TextView editUserPwd_GetVifier;// 获取验证码
	 
	 
	/**
	 * Built in DataInit and checked in onKeyDown so Back closes it before leaving the page.
	 */
	private PopWindowForChooseItem popWin;// 选择图片弹窗

	/**
	 * Created on the first "get code" tap and reused afterwards; stopped on a failed send, on a
	 * request error, or when the password panel reopens.
	 */
	protected verifiUtil verifiUtil;//验证工具。

	/**
	 * Blocks opening a second panel while one is showing; only hideSetName, hideSetPwd and
	 * onLeftCLick set it back to false.
	 */
	protected boolean IsShowChild=false;//是否显示孩子界面。
	/***************************************************/
	/**************   父类抽象函数      *****************************/
	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_account_info;
	}
 
	@Override
	protected void DataInit() {
		// When no user is signed in, the avatar and name keep their layout defaults.
		if (UserComm.IsOnLine()) {
			AppUtil.setImgByUrl(myImg, UserComm.userInfo.head_pic);
			account_set_name.setText(UserComm.userInfo.getNickname());// 设置名字
		}
		// Mode 0 is the account summary state, the only one where the right button shows the
		// message count.
		if (account_info_topbar.getRightMode()==0) {
			TopBarUtil.alterMessNum(account_info_topbar);
		}
		

		popWin = new PopWindowForChooseItem(this);// 弹窗

	}

	@Override
	protected void onBind() {
		account_info_topbar.setTopBarEvent(this);
	}

	/**************** 2 点击函数 *****************************/
	@ClickEvent({R.id.account_info_alteruserImg, R.id.account_set_name,R.id.account_set_pwd,R.id.resume_load,R.id.editUserPwd_GetVifier })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.account_info_alteruserImg:// 修改头像
			alterUserHeadPic();
			break;
		case R.id.account_set_name:
			// Without this guard, tapping the name row and then the password row could leave both
			// panels visible.
			if (!IsShowChild) {
				IsShowChild=true;
				showSetName();// 显示设置名字的layout
			}
			break;
		case R.id.account_set_pwd:
			if (!IsShowChild) {
				IsShowChild=true;
				showSetPwd();// 显示设置密码的layout
			}
			break;
			
		case R.id.resume_load:
			account_edittext_name.setText("");//清空用户的名字。
			break;
		case R.id.editUserPwd_GetVifier:
			// The countdown starts before the request is sent; a failed send stops it in
			// onResponseOk case 1000.
			if (verifiUtil==null) {
				verifiUtil=new verifiUtil(editUserPwd_GetVifier,60);
			}
			verifiUtil.start();
			SendRequest(new Request_GetCode(UserComm.userInfo.mobile,"5"));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the message badge on every return to the page, unless a panel has switched the
		// right button to "保存".
		if (account_info_topbar.getRightMode()==0) {
			TopBarUtil.getInstence().sendMessageCount(this,account_info_topbar,null);//刷新消息数据。
		}
	}

	/**************** 弹窗选择图片 *****************************/
	private void alterUserHeadPic() {
		popWin.showAndMiss();// 弹窗显示
	}

	/**************** activity 回调函数 *****************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 is Activity.RESULT_CANCELED, so a cancelled camera or crop does nothing.
		if (resultCode == 0) {
			return;
		}
		switch (requestCode) {
		case 245: {// 拍照
			// The photo was written to FileUtil.getImageUri(); a null here means it could not be
			// saved, and a 100x100 dp crop is started that returns with request code 100.
			Uri imageUri = FileUtil.getImageUri();
			if (imageUri != null) {
				FileUtil.cropRawPhotoForBigPic(this, DisplayUtil.dip2px(this, 100),
						DisplayUtil.dip2px(this, 100), FileUtil.getImageUri(), 100);
			} else {
				ToaDialog("拍照保存失败，请检测sd卡是否已满。");
			}
		}
			break;
		case 100: {// 裁剪图片
			if (data != null) {
				File file = null;
				// Depending on FileUtil, the crop result is either already on disk in
				// FileUtil.fileName or comes back as a Bitmap in the "data" extra that must be
				// written out first.
				if (FileUtil.IsCorpSaveLocation()) {
					file = FileUtil.fileName;
				} else {
					Bitmap photo;
					Bundle extra = data.getExtras();
					photo = extra.getParcelable("data");

					file = FileUtil.saveCropPic(photo);
				}
				// The dialog is shown before the file check, so the else branch has to dismiss it
				// again.
				showAndDismissLoadDialog(true,"上传图片中...");// 异步操作
				if (file != null && file.exists()) {
					SendRequest(new Request_uploadPic(file));// 发送请求
				} else {
					showAndDismissLoadDialog(false,"上传失败");// 异步操作
					Toa("您未选择图片");
				}
			}
		}
			break;
		default:
			break;
		}
	}

	/**************** 网络请求回调 *****************************/
	@Override
	public void onResponseOk(BaseHttpResponse Responedata) {
		// A single Response_Base wrapper is used for every request type; only the fields each case
		// reads matter.
		Response_Base response = new Response_Base(Responedata);
		switch (Responedata.getRequestTypeId()) {
		case 1000:// 获取验证码
			// On success the server's message is shown; on failure the countdown is stopped so the
			// user can ask again.
			if (response.getRequestState()) {
				Toa(response.getErrMsg());
			} else {
				Toa("发送验证码失败");
				if (verifiUtil!=null) {
					verifiUtil.stop();
				}
			}
			break;
		case 1005:// 上传图片
		{
			if (response.getRequestState()) {
				// The new picture id and path are stored locally before the server confirms, so
				// case 1006 can load the image from head_pic.
				if (UserComm.IsOnLine()) {// 用户在线
					Entity_LoadPicInfo data = response.getUserloadPicInfo();
					if (data != null && data.id != null) {
						UserComm.userInfo.head_pic_id = data.id;
						UserComm.userInfo.head_pic = data.getPath();
						showAndDismissLoadDialog(true,"正在上传图片...");// 异步操作
						SendRequest(new Request_UpdateHeadPic(UserComm.userInfo.uid, data.id));// 更新图片id
					}
				} else {// 用户不在线
					GoMsgActivityUtils.GoLoginRegisterActivity(this, "暂不登录", true);// 请请求用户登录
				}
			} else {
				Toa(response.getMsg());
			}
			
			// The temporary picture is deleted whether or not the upload succeeded;
			// onResponseError does the same for 1005.
			try {//删除图片
				MLog.d(""+FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Account_Info.class.getSimpleName()+" ===="+e.getMessage());
			}
		}
			break;
		case 1006:// 上传头像成功
		{
			// Reloads from the path saved in case 1005, not from data in this response.
			if (UserComm.IsOnLine()) {// 用户在线
				AppUtil.setImgByUrl(myImg, UserComm.userInfo.head_pic);// 设置头像图片
			}
			Toa(response.getErrMsg());
		}
			break;
		case 1007:// 修改用户信息
		{
			// The nickname is taken from the edit box again, so it must not be cleared before this
			// answer arrives; hideSetName clears it afterwards.
			if (response.getErrCode() == 0) {// 请求还是成功的
				UserComm.userInfo.nickname= account_edittext_name.getText().toString().trim();
				account_set_name.setText(UserComm.userInfo.getNickname());// 设置名字
				hideSetName();// 隐藏设置昵称的layout
			}
			Toa(response.getErrMsg());
		}
			break;
		case 1008:// 修改密码
		{
			// Only an error code of 0 closes the panel; otherwise the fields stay filled so the
			// user can correct them.
			if (response.getErrCode() == 0) {// 请求还是成功的
				hideSetPwd();// 隐藏设置密码的layout
			}
			Toa(response.getErrMsg());
		}
			break;
		}
		// Runs after every case, including types without a case.
		showAndDismissLoadDialog(false,null);
	}

	@Override
	public void onResponseError(BaseHttpResponse Responedata) {
		switch (Responedata.getRequestTypeId()) {
		// Falls through to stopping the countdown and dismissing the dialog below.
		case 1000:
			break;
		case 1005:
		{
			try {//删除图片
				MLog.d(""+FileUtil.deleteFile(FileUtil.fileName));
			} catch (IOException e) {
				MLog.e(Activity_Account_Info.class.getSimpleName()+" ===="+e.getMessage());
			}
		}
		break;
		// Other request types only dismiss the dialog and leave the countdown running.
		default:
			showAndDismissLoadDialog(false,null);
			return;
		}
		// Stopped for both 1000 and 1005 errors.
		if (verifiUtil!=null) {
			verifiUtil.stop();
		}
		showAndDismissLoadDialog(false,null);
	}

	
	/********** 4     自定义基本函数 *****************************/
	@Override
	public boolean getAnnotationSate() {
		return true;
	}

	/*************       顶部bar中 生命周期       **********************************/
	@Override
	public void onLeftCLick(View v) {
		backBtn();
		// Reset after backBtn, so when the back action closes a panel the flag ends up false
		// whichever path ran.
		IsShowChild=false;
	}

	private void showSetName() {
		account_info_topbar.setTex_title("修改姓名");
		// Mode 1 makes onRigthCLick save instead of opening messages.
		account_info_topbar.setRightMode(1);
		account_info_topbar.setRight_tex("保存");
		account_info_topbar.setRight_texColor(Color.WHITE);
		account_info_topbar.setRightButtonTexSize(DisplayUtil.sp2px(this, 17));
		AppUtil.setViewHideByGone(account_detail, AnimationUtil.MyAnimationType.SlideRight_out);// 隐藏账户信息
		AppUtil.setViewShow(account_set_name_layout, AnimationUtil.MyAnimationType.SlideRight_in);// 设置昵称的布局
		// The current nickname is a hint, not text, so an unchanged box reads as empty and
		// alterUserName rejects it.
		account_edittext_name.setHint(UserComm.userInfo.nickname);// 设置默认昵称
	}

	private void showSetPwd() {
		account_info_topbar.setTex_title("修改密码");
		account_info_topbar.setRightMode(1);
		account_info_topbar.setRight_tex("保存");
		account_info_topbar.setRight_texColor(Color.WHITE);
		account_info_topbar.setRightButtonTexSize(DisplayUtil.sp2px(this, 17));
		editUserPwd_Vifier.setText("");// 验证码
		editUserPwd_phone.setText(UserComm.userInfo.mobile);// 手机号码
		// Reopening the panel clears any running countdown from an earlier visit.
		if (verifiUtil!=null) {//重置验证码
			verifiUtil.stop();
		}
		AppUtil.setViewHideByGone(account_detail, AnimationUtil.MyAnimationType.SlideRight_out);// 隐藏账户信息
		AppUtil.setViewShow(account_set_pwd_layout, AnimationUtil.MyAnimationType.SlideRight_in);// 设置密码
	}

	/** 结束设置用户名字的layout */
	private void hideSetName() {
		account_info_topbar.setTex_title("账户信息");
		account_info_topbar.setRightMode(0);
		AppUtil.setViewHideByGone(account_set_name_layout, AnimationUtil.MyAnimationType.SlideLeft_out);// 结束设置名字的布局
		AppUtil.setViewShow(account_detail, AnimationUtil.MyAnimationType.SlideLeft_in);// 显示账户信息
		TopBarUtil.alterMessNum(account_info_topbar);
		account_edittext_name.setText("");// 清空设置用户名的边框。
		// Frees the click handler to open a panel again.
		IsShowChild=false;
	}

	/** 结束设置用户的密码 */
	private void hideSetPwd() {
		account_info_topbar.setTex_title("账户信息");
		account_info_topbar.setRightMode(0);
		AppUtil.setViewHideByGone(account_set_pwd_layout, AnimationUtil.MyAnimationType.SlideLeft_out);// 结束设置密码
		AppUtil.setViewShow(account_detail, AnimationUtil.MyAnimationType.SlideLeft_in);// 显示账户信息
		TopBarUtil.alterMessNum(account_info_topbar);
		lastPassEdit.setText("");
		newPassEdit.setText("");
		confirmNewPassEdit.setText("");
		IsShowChild=false;
	}

	@Override
	public void onRigthCLick(int postion, View v) {
		// Mode 1 covers both panels, so the visible layout decides which save runs.
		if (account_info_topbar.getRightMode()==0) {
			new MessageCountUtil(this, account_info_topbar).OnTopBarRightClick(v);
		} else if (account_info_topbar.getRightMode()==1) {
			if (account_set_name_layout.getVisibility()==View.VISIBLE) {
				alterUserName();// 保存修改后的用户名
			} else if (account_set_pwd_layout.getVisibility()==View.VISIBLE) {
				alterLoginPass();// 修改密码
			}
		}
	}

	/**************** alterLoginPass *****************************/
	private void alterLoginPass() {
		String lastPassText = lastPassEdit.getText().toString().trim();
		String newPasssText = newPassEdit.getText().toString().trim();
		String confirmNewPassText = confirmNewPassEdit.getText().toString().trim();
		String vifier = editUserPwd_Vifier.getText().toString().trim();

		// Checks run in order: old empty, new empty, all three at least 6 characters, match, code
		// present. For example old "123456", new "abcdef", confirm "abcde" shows the length
		// message, not the mismatch one.
		if (TextUtils.isEmpty(lastPassText)) {
			Toa("原密码不能为空");
		} else if (TextUtils.isEmpty(newPasssText)) {
			Toa("新密码不能为空");
		} else if (lastPassText.length() >= 6 && newPasssText.length() >= 6 && confirmNewPassText.length() >= 6) {
			if (!newPasssText.equals(confirmNewPassText)) {
				Toa("两次密码不一致");
			} else if (vifier.length()==0) {// 验证码不能为空
				Toa("请输入验证码");
			} else {
				// When no user is signed in, nothing is sent and no message appears.
				if (UserComm.IsOnLine()) {
					showAndDismissLoadDialog(true,null);// 异步操作
					SendRequest(new Request_ChangePassword(UserComm.userInfo.uid, lastPassText, newPasssText,confirmNewPassText,
							UserComm.userInfo.mobile, vifier));
				}
			}
		} else {
			Toa("输入的密码不能少于6位");
		}
	}

	/**************** alterUserName *****************************/
	private void alterUserName() {
		// Sends the user to login when signed out; an empty name is rejected.
		if (!UserComm.IsOnLine()) {//未登录
			GoMsgActivityUtils.GoLoginRegisterActivity(this);
		} else if (TextUtils.isEmpty(account_edittext_name.getText().toString().toString().trim())) {//不能为空
			Toa("昵称不能为空!");
		} else if (!UserComm.userInfo.nickname.equals(account_edittext_name.getText().toString().trim())) {
			showAndDismissLoadDialog(true,null);
			SendRequest(new Request_UpdateUserInfo(account_edittext_name.getText().toString().trim(), UserComm.userInfo.uid));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the picture chooser, then behaves like the top-bar back button.
			if (popWin!=null&&popWin.isShow()) {
				popWin.dismiss();
			} else {
				onLeftCLick(null);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 返回：关闭正在显示的设置界面，否则结束页面 */
	private void backBtn() {
		// A hidden summary means a panel is open, so Back closes it instead of finishing the
		// activity.
		if (account_detail.getVisibility()==View.GONE) {
			if (account_set_name_layout.getVisibility()==View.VISIBLE) {
				hideSetName();
			} else if (account_set_pwd_layout.getVisibility()==View.VISIBLE) {
				hideSetPwd();
			}
		} else {
			finish();
		}
	}

	@Override
	public int getBottomKeyLayoutId() {
		return R.id.Activity_bottomKeyBroad;
	}
}
