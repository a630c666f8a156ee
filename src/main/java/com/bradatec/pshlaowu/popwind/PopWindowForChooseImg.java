/*
 * Lets the user take a photo or pick one from the gallery, optionally crops it, and reports the
 * resulting File through ChooseImgCallBack. Choosing an option closes the popup, marks a pick as
 * in progress and starts the camera or gallery through FileUtil with this class's request codes.
 * Results come back only through onActivityResult, which the host activity forwards once
 * setSelectPicListener has registered this instance, so that call must come before a pick. Camera
 * and gallery results go straight to the callback when cropping is off. Otherwise they launch a
 * crop, whose result arrives under Result_CropImg and ends the flow.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.activity.onActivityResult;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class PopWindowForChooseImg implements View.OnClickListener, onActivityResult {
    private final PopupWindow popupWindow;
    private final View popupView;
    /**
     * Held weakly so the popup does not keep the activity alive; each use reads it again, and the
     * casts to Activity require an Activity context.
     */
    private WeakReference<Context> weakReference;
    /**
     * Crop output size in dp, converted to pixels just before cropping; it stays 100 by 100 unless
     * setCropRect changes it.
     */
    private int w = 100, h = 100;
    /**
     * When true, the captured or picked image is reported as is and no crop is started.
     */
    private boolean noCrop;
    /**
     * These three request codes tie outgoing requests to their results; any other requestCode
     * reaches the default branch and is ignored.
     */
    final int Event_ChooseByPhoto = 10025;
    final int Event_ChooseByFile = 10026;
    final int Result_CropImg = 10027;
    /**
     * Set when a pick starts; while it is false, onActivityResult ignores every result, so results
     * of the activity's other requests are left alone.
     */
    protected boolean isChooseIng = false;
    private ChooseImgCallBack callback;
    private Object tag;


    public interface ChooseImgCallBack {
        void onChooseImgResponse(PopWindowForChooseImg popWindowForChooseImg, boolean isSuccess, File file);
    }

    public PopWindowForChooseImg(Context context) {
        weakReference = new WeakReference<Context>(context);
        //实例化view和popupwindow
        popupView = LayoutInflater.from(context).inflate(R.layout.popwind_upload_pic, null);
        popupWindow = new PopupWindow(popupView, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    public void setNoCrop(boolean isNoCrop) {
        noCrop = isNoCrop;
    }

    /**
     * 设置裁剪尺寸
     *
     * @param w dp
     * @param h dp
     * @return
     */
    public PopWindowForChooseImg setCropRect(int w, int h) {
        // Values are in dp; for example setCropRect(200, 100) asks the crop screen for an output
        // twice as wide as it is high.
        this.w = w;
        this.h = h;
        return this;
    }

    //初始化view和按钮监听
    private void initView() {
        popupView.setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterForPhoto).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterForFile).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterToCancle).setOnClickListener(this);
    }

    //选择图片之后 回调
    public PopWindowForChooseImg setSelectPicListener(ChooseImgCallBack callback) {
        // Registers for forwarded results only when the context is still alive and is one of the
        // two base activity types; otherwise the callback is stored without any registration.
        Context context = weakReference.get();
        if (context != null) {
            if (context instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) context).addOnActivityResult(this);
            } else if (context instanceof BaseActivity) {
                ((BaseActivity) context).addOnActivityResult(this);
            }
        }
        this.callback = callback;
        return this;
    }

    public PopWindowForChooseImg setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the switch, so clicks on the root view and on cancel, which
        // match no case, only dismiss it.
        dismiss();
        Context context = weakReference.get();
        switch (v.getId()) {
            case R.id.dialog_account_info_alterForPhoto:
                // Set before launching, so the result that comes back passes the check in
                // onActivityResult.
                isChooseIng = true;
                //拍照上传
                FileUtil.choseHeadImageFromCamera((Activity) context, Event_ChooseByPhoto);
                break;
            case R.id.dialog_account_info_alterForFile:
                isChooseIng = true;
                //相册选择
                FileUtil.choseHeadImageFromGallery((Activity) context, Event_ChooseByFile);
                break;
            default:
                break;
        }
    }

    /**
     * 是否在显示
     *
     * @return
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    /**
     * 显示
     *
     */
    public void show() {
        if (!isShow()) {
            Context context = weakReference.get();
            popupWindow.showAtLocation(AppUtil.getRootView((Activity) context),
                    Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (isShow()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 有显示时隐藏无显示时显示
     *
     */
    public void showAndMiss() {
        if (!isShow()) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = weakReference.get();
        if (isChooseIng) {
            switch (requestCode) {
                // Camera result: only RESULT_OK is handled, and any other result code produces no
                // callback.
                case Event_ChooseByPhoto:
                    //相机拍照
                    if (resultCode == Activity.RESULT_OK) {
                        //获取拍照的图片保存地址
                        Uri imageUri = FileUtil.getImageUri();
                        //判断sd卡是否可用
                        if (imageUri == null) {
                            // A null URI from FileUtil means the capture has no saved location;
                            // the caller gets a failure with a null File and the user sees a
                            // toast.
                            isChooseIng = false;
                            if (callback != null) {
                                callback.onChooseImgResponse(this, false, null);
                            }
                            Toast.makeText(context, "拍照保存失败，请检测sd卡是否已满。", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With cropping off, the capture is reported as a File built from the path
                        // FileUtil.getPath resolves for its URI. Otherwise the crop starts with w
                        // and h converted from dp to px, and its output returns as Result_CropImg.
                        if (noCrop) {
                            if (callback != null) {
                                callback.onChooseImgResponse(PopWindowForChooseImg.this, true, new File(FileUtil.getPath(context, imageUri)));
                            }
                            return;
                        }
                        //进入图片裁剪界面，传入保存其拍照的图片保存地址
                        FileUtil.cropRawPhotoForBigPic((Activity) context, DisplayUtil.dip2px(context, w),
                                DisplayUtil.dip2px(context, h), FileUtil.getImageUri(),
                                Result_CropImg);
                    }
                    break;
                // Gallery result: a null Intent, as when the user leaves the picker, is reported
                // as a failure with a null File.
                case Event_ChooseByFile:
                    //相册选择
                    if (data == null) {
                        isChooseIng = false;
                        if (callback != null) {
                            callback.onChooseImgResponse(this, false, null);
                        }
                        return;
                    }
                    // From API 19 the picker URI is first resolved to a file path, and the crop
                    // gets a file URI built from that path; below 19 the picker URI goes to the
                    // crop unchanged.
                    if (Build.VERSION.SDK_INT >= 19) {
                        String select_path = FileUtil.getPath(context, data.getData());
                        MLog.e("path = " + select_path);
                        // With cropping off, the resolved path is returned directly as the result
                        // file.
                        if (noCrop) {
                            if (callback != null) {
                                callback.onChooseImgResponse(PopWindowForChooseImg.this, true, new File(select_path));
                            }
                            return;
                        }
                        //进入图片裁剪界面，传入所选图片的地址
                        FileUtil.cropRawPhotoSaveLocation((Activity) context, DisplayUtil.dip2px(context, w),
                                DisplayUtil.dip2px(context, h), Uri.fromFile(new File(select_path)),
                                Result_CropImg);
                    } else {
                        // On older platforms the path is resolved only for this no-crop shortcut.
                        if (noCrop) {
                            String path = FileUtil.getPath(context, data.getData());
                            if (callback != null) {
                                callback.onChooseImgResponse(PopWindowForChooseImg.this, true, new File(path));
                            }
                            return;
                        }
                        //进入图片裁剪界面，传入裁剪图片的保存路径
                        FileUtil.cropRawPhotoSaveLocation((Activity) context, DisplayUtil.dip2px(context, w),
                                DisplayUtil.dip2px(context, h), data.getData(),
                                Result_CropImg);
                    }
                    break;
                // Crop result: a null Intent counts as a failure. Otherwise the file comes from
                // FileUtil's save location, or from the bitmap in the "data" extra, which
                // saveCropPic writes out.
                case Result_CropImg:
                    //图片裁剪界面
                    if (data == null) {
                        isChooseIng = false;
                        if (callback != null) {
                            callback.onChooseImgResponse(this, false, null);
                        }
                        return;
                    }
                    // FileUtil reports which of the two crop modes was used, so the choice here
                    // follows how the crop was launched.
                    boolean fileSaveLocation = FileUtil.IsCorpSaveLocation();
                    File file;
                    if (fileSaveLocation) {
                        file = FileUtil.fileName;
                    } else {
                        Bundle extras = data.getExtras();
                        Bitmap head = extras.getParcelable("data");
                        //保存裁剪后的图片
                        file = FileUtil.saveCropPic(head);
                    }
                    if (callback != null) {
                        callback.onChooseImgResponse(this, true, file);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
