/*
 * Drives a drop-down filter window with two check boxes, tax and free, anchored under a tab made
 * of a title TextView and an arrow ImageView. Opening flips the arrow up and highlights the title;
 * closing by any route restores the down arrow and the plain tab color. A check box click records
 * "1" or "0" in is_tax or is_free, and cancel clears both boxes. Confirm closes the window, then
 * passes both strings to the OnSelectListener.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.popwindow.Adapter_PopGoogsSelect;

public class Popwind_GoogsSelect implements PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Arrow icons: index 0 is shown while the window is closed, index 1 while it is open.
     */
    protected int[] ResArr = {R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up};
    public OnSelectListener onSelectListener;
    protected View popView;
    protected TextView bindTitleText;
    protected ImageView bindImg;
    protected PopupWindow popupWindow;
    protected View ShowView;
    protected Activity activity;
    protected CheckBox cb_Is_tax;
    protected CheckBox cb_Is_free;
    private Adapter_PopGoogsSelect adapter;
    /**
     * Stays null until its check box is clicked or cancel is pressed, so onSelect can receive null
     * for a box never touched.
     */
    private String is_tax;
    private String is_free;

    /**
     * Expects a LinearLayout whose child 0 is the title TextView and child 1 the arrow ImageView;
     * the activity must be non-null, since otherwise no field is set up.
     */
    public Popwind_GoogsSelect(LinearLayout view, Activity activity) {
        if (activity != null) {
            bindTitleText = (TextView) view.getChildAt(0);
            bindImg = (ImageView) view.getChildAt(1);
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_goods_select, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            // Together with setOutsideTouchable, a background drawable lets a touch outside the
            // content close the window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popView.findViewById(R.id.textClose).setOnClickListener(this);
            popupWindow.setOnDismissListener(this);
            ShowView = view;
            findView();
        }
    }

    private void findView() {
        cb_Is_tax = (CheckBox) popView.findViewById(R.id.cb_Is_tax);
        cb_Is_free = (CheckBox) popView.findViewById(R.id.cb_Is_free);
        popView.findViewById(R.id.textClose).setOnClickListener(this);
        popView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        popView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        cb_Is_tax.setOnClickListener(this);
        cb_Is_free.setOnClickListener(this);

    }

    public void Show() {
        if (!IsShow()) {

            if (bindTitleText != null) {
                bindImg.setBackgroundResource(ResArr[1]);
                bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));

            }
            // The window drops below the tab with a one-pixel vertical offset.
            popupWindow.showAsDropDown(ShowView, 0, 1);
        }

    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (IsShow()) {

            // The tab is reset before popupWindow.dismiss(), and onDismiss resets it again, which
            // also covers closes by outside touch or the back key.
            if (bindImg != null) {
                bindImg.setBackgroundResource(ResArr[0]);
                bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
            }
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


    @Override
    public void onDismiss() {
        boolean isHas = false;
        // isHas is always false here, so the title always returns to the plain tab color.
        bindImg.setBackgroundResource(ResArr[0]);
        if (isHas) {
            bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
        } else {
            bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_Is_free:
                // isChecked is read after the click has toggled the box, so the stored string
                // matches the box's new state.
                is_free = cb_Is_free.isChecked() ? "1" : "0";
                break;
            case R.id.cb_Is_tax:
                is_tax = cb_Is_tax.isChecked() ? "1" : "0";
                break;
            case R.id.textClose:
                showAndDismiss();
                break;
            case R.id.tv_cancle:
                cb_Is_tax.setChecked(false);
                cb_Is_free.setChecked(false);
                is_tax = "0";
                is_free = "0";
                break;
            case R.id.tv_confirm:
                // The window is open whenever its buttons can be clicked, so showAndDismiss closes
                // it here before the listener runs.
                showAndDismiss();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(is_tax, is_free);
                }
                break;
            default:
                break;
        }
    }

    public interface OnSelectListener {
        void onSelect(String tax, String free);
    }
}
