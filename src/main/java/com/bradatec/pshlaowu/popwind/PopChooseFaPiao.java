/*
 * A bottom sheet with two radio options. showAndDismiss(position) pre-checks option 0 or option 1
 * before showing. Tapping an option that becomes checked reports its index, 0 or 1, to
 * OnItemClickListener and closes the sheet, while the commit and close buttons only close it. A
 * caller-set tag travels with the popup into the callback.
 */
package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.app.AppUtil;

/**
 * 发票
 */
public class PopChooseFaPiao implements View.OnClickListener {
    public OnItemClickListener onItemClickListener;
    protected Activity activity;
    protected View popView;
    protected PopupWindow popupWindow;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private Object tag;

    public Object getTag() {
        return tag;
    }

    /**
     * A non-null activity is a precondition; otherwise the window and radio buttons are never
     * created, and later calls have nothing to act on.
     */
    public PopChooseFaPiao(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.pop_choose_fapiao, null);
            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popView.findViewById(R.id.textClose).setOnClickListener(this);
            findView();
        }
    }

    private void findView() {
        popView.findViewById(R.id.btn_Commit).setOnClickListener(this);
        popView.findViewById(R.id.textClose).setOnClickListener(this);
        rbOne = (RadioButton) popView.findViewById(R.id.rb_one);
        rbOne.setOnClickListener(this);
        rbTwo = (RadioButton) popView.findViewById(R.id.rb_two);
        rbTwo.setOnClickListener(this);
    }

    public void Show() {
        if (!IsShow()) {
            // Anchored to the bottom of the activity's root view, and only when not already
            // showing.
            popupWindow.showAtLocation(AppUtil.getRootView(activity), Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (IsShow()) {
            popupWindow.dismiss();
        }
    }

    public void showAndDismiss() {
        if (IsShow()) {
            dismiss();
        } else {
            Show();
        }
    }

    /**
     * Only positions 0 and 1 change the radio state; any other value shows the sheet with the
     * previous check left as it was.
     */
    public void showAndDismiss(int position) {
        if (IsShow()) {
            dismiss();
        } else {
            if (position == 0) {
                rbOne.setChecked(true);
            }
            if (position == 1) {
                rbTwo.setChecked(true);
            }
            Show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Commit and close both only dismiss, so the choice is reported solely by the radio
            // taps.
            case R.id.btn_Commit:
            case R.id.textClose:
                dismiss();
                break;
            case R.id.rb_one:
                // The callback fires only when the tapped button ends up checked, and the sheet
                // closes right after reporting.
                if (rbOne.isChecked()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(this, 0);
                    }
                    dismiss();
                }
                break;
            case R.id.rb_two:
                if (rbTwo.isChecked()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(this, 1);
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PopChooseFaPiao pop, int position);
    }
}
