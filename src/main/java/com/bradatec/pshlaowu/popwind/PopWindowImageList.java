package com.bradatec.pshlaowu.popwind;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.SamplePagerAdapter;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.HackyViewPager;

import java.util.List;

/**
 * Full-screen pager of image urls; show does nothing unless the list is non-empty.
 */
public class PopWindowImageList implements View.OnClickListener {
    protected View ShowView;
    protected PopupWindow popupWindow;
    protected HackyViewPager mViewPager;
    protected Context context;
    protected List<String> url;


    boolean isOutCancle = true;


    public PopWindowImageList(Context context, View showView, List<String> url) {
        this.context = context;
        ShowView = showView;
        this.url = url;

        initPopWindows(showView);
    }


    /**
     * Without urls the pager has no adapter and show never displays anything.
     */
    public PopWindowImageList(Context context, View showView) {
        this.context = context;
        ShowView = showView;

        initPopWindows(showView);
    }

    private void initPopWindows(View showView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_view_pager, null);

        /**显示图片*/

        mViewPager = (HackyViewPager) contentView.findViewById(R.id.view_pager);
        /**创建一个PopuWidow对象*/
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        /** 设置popWindow的显示和消失动画 */
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
        // The adapter is bound once at creation; later changes to the url field are not reflected.
        if (url != null && url.size() != 0) {
            mViewPager.setAdapter(new SamplePagerAdapter(url, context));
        }
        /**设置PopuWidow的背景,并能响应外部事件,一定少不了这个*/
        ColorDrawable dw = new ColorDrawable(0xffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // Consumes every key on the content view, back included, and only logs it.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                MLog.d("aaaaa", "onKey===" + keyCode + "@" + event.getAction());
                return true;
            }
        });
    }

    public void show() {
        // Anchor, popup and a non-empty url list are all required before showing.
        if (popupWindow != null && !popupWindow.isShowing() && ShowView != null && url != null && url.size() != 0) {
            popupWindow.showAtLocation(ShowView, Gravity.CENTER, 0, 0);
        }
    }

    public void show(int position) {
        if (popupWindow != null && !popupWindow.isShowing() && ShowView != null && url != null && url.size() != 0) {
            popupWindow.showAtLocation(ShowView, Gravity.CENTER, 0, 0);
            // The page is chosen after showing; position must lie within the url list.
            mViewPager.setCurrentItem(position);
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
        mViewPager = null;
    }

    @Override
    public void onClick(View v) {
        // No view gets this class as click listener, so this never runs as wired.
        switch (v.getId()) {
            case R.id.img:
                break;
            default:
                if (isOutCancle)
                    popupWindow.dismiss();
                break;
        }
    }
}
