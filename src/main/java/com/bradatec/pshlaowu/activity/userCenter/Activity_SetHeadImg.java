/*
 * Lets the signed-in user replace their profile picture. Tapping the picture shows the choose
 * popup; results come back as 245 for a photo taken and 259 for an album pick, and both go to a
 * 100dp square crop that returns as 101. The cropped file is uploaded with Request_uploadPic
 * (response 1005). On success the returned id and path are stored in UserComm.userInfo, and
 * Request_UpdateHeadPic (1006) sets it as the head picture, after which the image is reloaded and
 * user info is fetched again. FileUtil.fileName is deleted after any 1005 response, good or
 * failed.
 */
package com.bradatec.pshlaowu.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateHeadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseItem;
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
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.MyCircleImageView;
import com.bradatec.pshlaowu.view.TopBar;

import java.io.File;
import java.io.IOException;

public class Activity_SetHeadImg extends BaseActivity implements TopBar.onTopBarEvent {
    @ViewInject(R.id.topbar)
    public TopBar topBar;

    @ViewInject(R.id.img_Head)
    public MyCircleImageView img_Head;

    private PopWindowForChooseItem popWin;

    /**
     * A null context does nothing; the Breathe animation is set only when the context is an
     * Activity.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_SetHeadImg.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void DataInit() {
        super.DataInit();
        popWin = new PopWindowForChooseItem(this);
        // The current picture is loaded only when head_pic is not empty.
        setHeadUrl();
    }

    @Override
    protected void onBind() {
        super.onBind();
        TopBarUtil.alterMessNum(topBar);
        topBar.setTopBarEvent(this);
    }

    @ClickEvent(R.id.img_Head)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_Head:
                popWin.showAndMiss();
                break;
        }
    }

    public void setHeadUrl() {
        String headUrl = UserComm.userInfo.head_pic;
        if (!TextUtils.isEmpty(headUrl)) {
            AppUtil.setImgByUrl(img_Head, headUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assigned only in the crop case, from the saved crop file or from the bitmap.
        File file;
        switch (requestCode) {
            // 拍照返回
            case 245:
                // A null image URI means the photo was not saved, so the user is told to check
                // storage instead of cropping; the crop size is 100dp turned into pixels for this
                // screen.
                Uri fileUri = FileUtil.getImageUri();
                if (fileUri != null) {
                    FileUtil.cropRawPhotoForBigPic(this, DisplayUtil.dip2px(Activity_SetHeadImg.this, 100), DisplayUtil.dip2px(Activity_SetHeadImg.this, 100), FileUtil.getImageUri(), 101);
                } else ToaDialog("拍照保存失败，请检测sd卡是否已满。");
                break;

            // 裁剪返回
            case 101:
                if (data != null) {
                    // Uses the crop file saved to FileUtil.fileName when the crop wrote to disk,
                    // otherwise saves the "data" bitmap extra to a file; the second path expects
                    // the intent to carry extras.
                    if (FileUtil.IsCorpSaveLocation()) {
                        file = FileUtil.fileName;
                    } else {
                        Bitmap bitmap = data.getExtras().getParcelable("data");
                        file = FileUtil.saveCropPic(bitmap);
                    }
                    // The loading dialog is shown before the file check, so the failure branch has
                    // to close it again.
                    showAndDismissLoadDialog(true, "上传图片中...");
                    if (file != null && file.exists()) {
                        SendRequest(new Request_uploadPic(file));
                    } else {
                        showAndDismissLoadDialog(false, "上传失败");
                        Toa("您未选择图片");
                    }
                }
                break;

            // 相册返回
            case 259:
                if (data != null) {
                    // On API 19 and up the album URI is turned into a file path when it can be; a
                    // null path falls back to the raw URI.
                    if (Build.VERSION.SDK_INT >= 19) {
                        String path = FileUtil.getPath(Activity_SetHeadImg.this, data.getData());
                        MLog.e("path = " + path);
                        FileUtil.cropRawPhotoSaveLocation(Activity_SetHeadImg.this, DisplayUtil.dip2px(Activity_SetHeadImg.this, 100), DisplayUtil.dip2px(Activity_SetHeadImg.this, 100), path != null ? Uri.fromFile(new File(path)) : data.getData(), 101);
                    } else {
                        FileUtil.cropRawPhotoSaveLocation(Activity_SetHeadImg.this, DisplayUtil.dip2px(Activity_SetHeadImg.this, 100), DisplayUtil.dip2px(Activity_SetHeadImg.this, 100), data.getData(), 101);
                    }
                }
                break;
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Parsed once for every response; the loading dialog is closed after the switch whatever
        // the type.
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // 上传图片
            case 1005: {
                if (response.getRequestState()) {
                    // If the user is not online, the login screen opens and the new picture is not
                    // applied.
                    if (UserComm.IsOnLine()) {
                        Entity_LoadPicInfo data = response.getUserloadPicInfo();
                        // The local id and path are changed before the 1006 request, and its
                        // success handler reloads the image from this path.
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
                    Toa(response.getMsg());
                }
                // The temporary crop file is removed whether or not the upload succeeded; an
                // IOException is only logged.
                try {
                    MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Account_Info.class.getSimpleName() + " ====" + e.getMessage());
                }
            }
            break;

            // 修改头像
            case 1006:
                MLog.d("aaaaa", "修改头像==" + Responedata.getDataByString());
                if (UserComm.IsOnLine()) {
                    AppUtil.setImgByUrl(img_Head, UserComm.userInfo.head_pic);
                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                }
                // The server message is shown even when the user is offline and the image was not
                // reloaded.
                Toa(response.getErrMsg());
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Only a failed upload (1005) needs cleanup: the temporary crop file is deleted here too.
        switch (Responedata.getRequestTypeId()) {
            case 1005: {
                try {
                    MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Account_Info.class.getSimpleName() + " ====" + e.getMessage());
                }
            }
            break;
        }
        showAndDismissLoadDialog(false, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setheadimg;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        // A fresh MessageCountUtil is built on each right-button click.
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }
}
