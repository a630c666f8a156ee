package com.bradatec.pshlaowu.popwind;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.ZoomImageView;

/**
 * Full-screen dimmed image viewer; a tap on the backdrop closes it and a tap on the image does
 * not.
 */
public class PopWindowImage implements View.OnClickListener {
    protected View ShowView;
    protected PopupWindow popupWindow;
    protected ImageView imageView;
    protected Context context;
    protected String url = "";


    boolean isOutCancle = true;


    public PopWindowImage(Context context, View showView) {
        this.context = context;
        ShowView = showView;
        initPopWindows(showView);
    }

    public PopWindowImage(Context context, View showView, String url) {
        this.context = context;
        ShowView = showView;
        this.url = url;
        initPopWindows(showView);
    }

    private void initPopWindows(View showView) {
        MLog.d("initPopWindows");

        // This ZoomImageView is replaced a few lines down by the layout's img view, which is the
        // one shown and loaded.
        imageView = new ZoomImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageResource(R.mipmap.ic_load_psh);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popzoom, null);
        LinearLayout relativeLayout = (LinearLayout) contentView.findViewById(R.id.relativeLayout);
        // Semi-transparent black backdrop behind the image.
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));
        imageView = (ImageView) contentView.findViewById(R.id.img);
        imageView.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        /**创建一个PopuWidow对象*/
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        /** 设置popWindow的显示和消失动画 */
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);

        /**显示图片*/
        if (url != null && !"".equals(url)) {
            MLog.d("url != null && !\"\".equals(url)");
            AppUtil.setImgByUrl(imageView, url, ImageView.ScaleType.MATRIX);
        }
    }

    public void setImgByUrl(String url) {
        this.url = url;
        // Empty or null url keeps the current image but still overwrites the stored url.
        if (url != null && !"".equals(url) && imageView != null) {
            AppUtil.setImgByUrl(imageView, url, ImageView.ScaleType.MATRIX);
        }
    }

    public void show() {
        // Needs an anchor view; a second call while showing does nothing.
        if (popupWindow != null && !popupWindow.isShowing() && ShowView != null) {
            popupWindow.showAtLocation(ShowView, Gravity.CENTER, 0, 0);
        }
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShow() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ShowView = null;
        popupWindow = null;
        imageView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                break;
            default:
                // isOutCancle is always true here, so any click outside the image dismisses.
                if (isOutCancle)
                    popupWindow.dismiss();
                break;
        }
    }
}
