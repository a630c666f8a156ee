/*
 * Bottom-sliding popup offering save, share and cancel actions, which reports the tapped one
 * through onItemClickListener. Every tap closes the popup first. The three buttons then report
 * Save, Share or Cancle along with the tapped TextView, while a tap on the backdrop only closes
 * it. setData relabels the buttons, and the two shareQrCode methods open sharing through
 * ShareSDKUtil with the stored context. The context must be an Activity, because show casts it to
 * find the root view.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.utils.ShareSDKUtil.ShareSDKUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;

public class PopWindowForChooseQrCode implements View.OnClickListener {

    private final Context context;
    private final PopupWindow popupWindow;
    private final View popupView;
    private TextView saveText;
    private TextView shareText;
    private TextView cancleText;
    /**
     * Public and also settable through setOnItemClickListener; while it is null, taps only close
     * the popup.
     */
    public onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(Emnu_QrCode type, TextView view, PopWindowForChooseQrCode popWindowForChooseQrCode);
    }

    /**
     * Tells the listener which of the three buttons was tapped.
     */
    public enum Emnu_QrCode {
        Save, Share, Cancle
    }

    public PopWindowForChooseQrCode(Context context) {
        this.context = context;
        //实例化view和popupwindow
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_qrcode, null);
        popupWindow = new PopupWindow(popupView, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    //初始化view和按钮监听
    private void initView() {
        popupView.setOnClickListener(this);
        saveText = (TextView) popupView.findViewById(R.id.save);
        saveText.setOnClickListener(this);
        shareText = (TextView) popupView.findViewById(R.id.shareText);
        shareText.setOnClickListener(this);
        cancleText = (TextView) popupView.findViewById(R.id.cancle);
        cancleText.setOnClickListener(this);
    }

    public PopWindowForChooseQrCode setData(String saveTitle, String shareTitle, String cancleTitle) {
        // Each null or empty title falls back to its default label, so setData(null, "", "Done")
        // shows the default save and share labels and "Done" on the cancel button.
        if (TextUtils.isEmpty(saveTitle)) {
            saveTitle = "保存";
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "分享";
        }
        if (TextUtils.isEmpty(cancleTitle)) {
            cancleTitle = "取消";
        }
        saveText.setText(saveTitle);
        shareText.setText(shareTitle);
        cancleText.setText(cancleTitle);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means the listener sees the popup already closed and may
        // show it again.
        dismiss();
        // The root view has no case here, so a backdrop tap ends after the dismiss.
        switch (v.getId()) {
            case R.id.cancle:
                if (onItemClickListener != null) {
                    // The cast holds because only the three TextViews carry these ids.
                    onItemClickListener.onItemClick(Emnu_QrCode.Cancle, (TextView) v, this);
                }
                break;
            case R.id.save:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(Emnu_QrCode.Save, (TextView) v, this);
                }
                break;
            case R.id.shareText:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(Emnu_QrCode.Share, (TextView) v, this);
                }

                break;
        }
    }

    public void setOnItemClickListener(PopWindowForChooseQrCode.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 分享二维码
     */
    public void shareQrCode() {
        // Passes an empty string and no entity; the overload below passes the QR code entity
        // instead.
        ShareSDKUtil.showShare(context, "", 5, null);
    }

    /**
     * 分享二维码
     */
    public void shareQrCode(Entity_MyQrCode data) {
        ShareSDKUtil.showShare(context, data, 7, null);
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
