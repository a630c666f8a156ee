package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_OrderDetailItem;
import com.bradatec.pshlaowu.utils.app.AppUtil;

/**
 * Reason input popup for refund actions; the entered text goes to the listener on confirm.
 */
public class PopWindowRefuse implements View.OnClickListener {
    private Activity activity;
    private PopupWindow popupWindow;
    private EditText etName;
    private View popView;
    private TextView etTitle;

    private Adapter_OrderDetailItem.Type type;
    private int position;
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public Adapter_OrderDetailItem.Type getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Call before show: only Refuse and ApplyReturnMoney set the hint and title; other types leave
     * the previous text.
     */
    public void setType(Adapter_OrderDetailItem.Type type, int position) {
        this.type = type;
        this.position = position;
        switch (type) {
            case Refuse:
                etName.setHint("请输入拒绝退款理由");
                etTitle.setText("拒绝退款");
                break;
            case ApplyReturnMoney:
                etName.setHint("请输入申请退货退款理由");
                etTitle.setText("申请退货退款");
                break;
        }
    }

    public PopWindowRefuse(Activity activity) {
        // A null activity leaves all views null, so every later call except show and dismiss will
        // throw.
        if (activity != null) {
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.popwin_refuse, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            findView();
        }
    }

    private void findView() {
        etName = (EditText) popView.findViewById(R.id.etName);
        etTitle = (TextView) popView.findViewById(R.id.title);
        // Taps on the root close the popup, while ll_Item swallows taps so inside clicks do not.
        popView.setOnClickListener(this);
        popView.findViewById(R.id.ll_Item).setOnClickListener(this);
        popView.findViewById(R.id.dialog_base_btn_cancel).setOnClickListener(this);
        popView.findViewById(R.id.dialog_base_btn_confirm).setOnClickListener(this);
    }


    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show() {
        // Unlike the other popups, no showing check here, so showAndMiss is the guarded way to
        // open.
        if (popupWindow != null)
            popupWindow.showAtLocation(AppUtil.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void showAndMiss() {
        if (!isShow())
            show();
        else
            dismiss();
    }

    public OnSureLinerLiser onSureLinerLiser;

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
                if (onSureLinerLiser != null)
                    onSureLinerLiser.onSureForPrice(this, etName.getText().toString().trim());
                break;
            case R.id.ll_Item:
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface OnSureLinerLiser {
        void onSureForPrice(PopWindowRefuse view, String price);
    }
}
