/*
 * Shows a full-screen popup with one text field and cancel and confirm buttons, and passes the
 * trimmed text to a listener on confirm. The constructor inflates the layout and routes every
 * click to onClick. With a null activity it leaves the window and view null, and show and dismiss
 * then do nothing. Confirm does not close the window; the listener receives this instance and
 * decides when to call dismiss.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.app.AppUtil;

public class PopWindowForAlterPrice implements View.OnClickListener {
    private final PopupWindow popupWindow;
    private final View popView;
    /**
     * Called only from the confirm button; while it is null, confirm does nothing.
     */
    public OnSureLinerLiser onSureLinerLiser;
    private Activity activity;
    private Object tag;

    public interface OnSureLinerLiser {
        void onSureForPrice(PopWindowForAlterPrice popWindowForAlterPrice, String remark);
    }

    private EditText etName;

    public PopWindowForAlterPrice(Activity activity) {
        super();
        if (activity != null) {
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(
                    R.layout.popwin_alter_price, null);
            // -1 is MATCH_PARENT for both sizes, so the root view covers the whole screen and
            // catches taps around the content block.
            popupWindow = new PopupWindow(popView, -1, -1);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            findView();
        } else {
            popView = null;
            popupWindow = null;
        }
    }

    private void findView() {
        etName = (EditText) popView.findViewById(R.id.etName);
        // Clicks on the root view fall to the default branch in onClick and close the window.
        popView.setOnClickListener(this);
        // This no-op listener takes taps inside the content block, so they never reach the root
        // view's listener and do not close the window.
        popView.findViewById(R.id.ll_Item).setOnClickListener(this);
        popView.findViewById(R.id.dialog_base_btn_cancel).setOnClickListener(
                this);
        popView.findViewById(R.id.dialog_base_btn_confirm)
                .setOnClickListener(this);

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
        if (popupWindow != null) {
            popupWindow.showAtLocation(AppUtil.getRootView(activity),
                    Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (popupWindow != null) {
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

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setOnSureLinerLiser(OnSureLinerLiser onSureLinerLiser) {
        this.onSureLinerLiser = onSureLinerLiser;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_base_btn_cancel:
                dismiss();
                break;
            case R.id.dialog_base_btn_confirm:
                if (onSureLinerLiser != null) {
                    // The text is trimmed, so input of only spaces reaches the listener as an
                    // empty string; no check here stops an empty value.
                    String string = etName.getText().toString().trim();
                    onSureLinerLiser.onSureForPrice(this, string);
                }
                break;
            // Deliberately empty, so tapping the content area keeps the popup open.
            case R.id.ll_Item:
                break;
            default:
                dismiss();
                break;
        }

    }
}
