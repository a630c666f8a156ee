/*
 * Bottom-sliding popup with camera, gallery and cancel options. Choosing an option closes it and
 * starts the matching FileUtil picker under a fixed request code. This class starts the request
 * but never receives the picked image. The context must be an Activity, because both the picker
 * calls and show cast it.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

public class PopWindowForChooseItem implements View.OnClickListener {
    private final PopupWindow popupWindow;
    private final View popupView;
    /**
     * Kept for the popup's whole lifetime; show and onClick both cast it to Activity.
     */
    private final Context context;

    public PopWindowForChooseItem(Context context) {
        this.context=context;
        //实例化view和popupwindow
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_account_info_alter_head_pic, null);
        // -1 is MATCH_PARENT, so the root view fills the screen and its click listener closes the
        // popup on taps outside the options.
        popupWindow = new PopupWindow(popupView, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    //初始化view和按钮监听
    private void initView() {
        popupView.setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterForPhoto).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterForFile).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterToCancle).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Closing first means clicks on cancel and on the backdrop, which match no case, only hide
        // the popup.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_account_info_alterForPhoto:
                //拍照上传
                FileUtil.choseHeadImageFromCamera((Activity) context, 0x00f5);
                break;
            case R.id.dialog_account_info_alterForFile:
                //相册选择
                FileUtil.choseHeadImageFromGallery((Activity) context, 0x0103);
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
        // A second show while the popup is visible does nothing.
        if (!isShow()) {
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
}
