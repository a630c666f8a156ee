/*
 * Drives a header view's background alpha from MyXScrollView scroll events. The alpha is 255 times
 * scrollY divided by the scroll view's height, until scrollY reaches d times that height, after
 * which the header is fully opaque. An optional onXScrollEvent gets ShowPross below the threshold,
 * ShowAllOk once per crossing and ShowAllPross while the view stays past it. IsState records which
 * side of the threshold was last seen.
 */
package com.bradatec.pshlaowu.utils.app;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

import com.bradatec.pshlaowu.view.MyXScrollView;

/**
 * 类用途：创建一个头部Alpah的控制玻璃
 */
public class ViewXSAlphaUtil implements MyXScrollView.OnScrollChangeListenerx {
    protected onXScrollEvent mEvent;
    protected View mShowView;
    protected AbsListView mBindView;
    protected int[] rgb = new int[3];
    protected int mColor;
    protected Double mDouble;
    protected boolean IsState = false;

    public ViewXSAlphaUtil(View ShowView,
                           MyXScrollView BindView, int color, Double d) {
        mShowView = ShowView;
        mColor = color;
        mDouble = d;
        // Registers with the scroll view; the scroll view supplies itself as v in each event.
        BindView.addOnScrollChangeListenerx(this);
        rgb[0] = Color.red(mColor);
        rgb[1] = Color.green(mColor);
        rgb[2] = Color.blue(mColor);
    }

    /**
     * 函数用途：获取View的测量高度，未测量时先进行测量
     * 参数说明：view  view对象
     *
     * @return 测量高度，view为空时返回0
     */
    public int getHeight(View view) {

        if (view != null) {
            if (view.getMeasuredHeight() == 0 && view != null) {
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);
            }
        }
        if (view != null) {
            return view.getMeasuredHeight();
        } else {
            return 0;
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        _listview_pross(v, mShowView, scrollY, mDouble);
    }


    /**
     * 函数用途：根据滚动位置渲染头部透明度并回调滚动事件
     */
    protected void _listview_pross(View listView, View ShowView, int scrollY, Double d) {
        int hight = listView.getHeight();

        float cache = (float) scrollY / (float) hight;

        // E.g. height 800, d 0.5: scrollY 200 gives cache 0.25 and alpha 63; scrollY 400 or more
        // counts as past the threshold.
        if (scrollY < hight * d) {
            // Scrolling back below the threshold clears IsState, so the next crossing sends
            // ShowAllOk again.
            if (IsState)
            {
                IsState = false;
            }
            if (mEvent != null) {
                mEvent.ShowPross(listView, cache, scrollY);
            }
            // Strictly positive only: at scrollY 0 or below, the header keeps whatever colour it
            // had last.
            if (cache > 0)
                ShowView.setBackgroundColor(Color.argb((int) (255 * cache), rgb[0], rgb[1], rgb[2]));
        } else {
            if (mEvent != null) {
                if (!IsState)
                {
                    // ShowAllOk is sent once each time the threshold is crossed.
                    IsState = true;
                    mEvent.ShowAllOk(listView);
                } else if (IsState) {
                    mEvent.ShowAllPross(listView, cache, scrollY);
                }
            }
            // Past the threshold the header is always painted opaque, whether or not a listener is
            // set.
            ShowView.setBackgroundColor(Color.argb(255, rgb[0], rgb[1], rgb[2]));
        }
    }

    /**
     * 是否达到最大顶峰值
     */
    public boolean getShowAllState() {
        return IsState;
    }

    /**
     * 滚动进度回调
     */
    public interface onXScrollEvent {
        public void ShowPross(View moinitor, double View, double Position);

        public void ShowAllPross(View moinitor, double View, double Position);

        public void ShowAllOk(View moinitor);
    }

    public void setScrollEvent(onXScrollEvent Event) {
        mEvent = Event;
    }
}
