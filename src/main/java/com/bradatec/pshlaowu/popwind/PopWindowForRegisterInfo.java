package com.bradatec.pshlaowu.popwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;
import com.bradatec.pshlaowu.utils.app.AppUtil;

/**
 * Full-screen popup describing one registration option; Submit goes to the listener, Cancel only
 * dismisses.
 */
public class PopWindowForRegisterInfo implements View.OnClickListener {

    private final View popupView;
    private final PopupWindow popupWindow;
    private final Context context;
    public OnPopClickListener onPopClickListener;
    private TextView tv_title;
    private TextView tv_desc;
    private Object tag;


    public PopWindowForRegisterInfo(Context context) {
        this.context = context;
        //获取LayoutInflater实例
        popupView = LayoutInflater.from(context).
                inflate(R.layout.popwin_register_info, null);
        //创建PopupWindow实例
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        // A non-null background lets setOutsideTouchable take effect, so an outside tap dismisses
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }


    private void initView() {
        tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        tv_desc = (TextView) popupView.findViewById(R.id.tv_desc);
        View Submit = popupView.findViewById(R.id.tv_Submit);
        Submit.setOnClickListener(this);
        View cancle = popupView.findViewById(R.id.tv_cancle);
        cancle.setOnClickListener(this);
    }

    /**
     * data must not be null; the title is the item name followed by a fixed suffix.
     */
    public void setData(Entity_Guide.RegisterSet data) {
        tv_title.setText(data.getName() + "功能介绍");
        tv_desc.setText(data.getDesc());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Submit:
                if (onPopClickListener != null)
                    onPopClickListener.onPopClick(this, Type.Submir);
                break;
            // Cancel dismisses here and never reaches the listener, so Type.Cancle is never sent
            // from this class.
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public interface OnPopClickListener {
        public void onPopClick(PopWindowForRegisterInfo popWindow, Type type);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }


    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show() {
        // context must be an Activity, or the cast throws; the guard stops a second show while one
        // is visible.
        if (!isShow())
            popupWindow.showAtLocation(AppUtil.getRootView((Activity) context), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (isShow())
            popupWindow.dismiss();
    }

    /**
     * Toggles visibility: shows when hidden, dismisses when showing.
     */
    public void showAndMiss() {
        if (!isShow())
            show();
        else
            dismiss();
    }

    public enum Type {
        Submir,
        Cancle
    }
}
