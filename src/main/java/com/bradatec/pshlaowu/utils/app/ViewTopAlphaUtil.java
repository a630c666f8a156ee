/*
 * Ties a header view's background alpha to how far a list or MyScrollView has scrolled. The alpha
 * is 255 times scrollY divided by the scrolled view's height, until scrollY reaches d times that
 * height, after which the header is fully opaque in the given colour. The ListView path estimates
 * scrollY from the first visible row. The MyScrollView path also reports progress through
 * onScrollEvent. While IsEditState is true, scrolling changes no colour; controlColorChange
 * switches that mode.
 */
package com.bradatec.pshlaowu.utils.app;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

import com.bradatec.pshlaowu.view.MyListView;
import com.bradatec.pshlaowu.view.MyScrollView;

/**
 * 类用途：创建一个头部Alpah的控制玻璃
 */
public class ViewTopAlphaUtil implements AbsListView.OnScrollListener, MyScrollView.OnScrollChangeListenerx {
    protected onScrollEvent mEvent;
    protected View mShowView;
    protected AbsListView mBindView;
    protected int[] rgb = new int[3];
    protected int mColor;
    /**
     * Threshold as a fraction of the scrolled view's height, at which the header becomes fully
     * opaque.
     */
    protected Double mDouble;
    /**
     * When true, scroll updates leave the header colour untouched.
     */
    protected boolean IsEditState = false;
    /**
     * Becomes true when the MyScrollView path reaches the threshold with a listener set;
     * getShowAllState reports it.
     */
    protected boolean IsState = false;

    public ViewTopAlphaUtil(View ShowView,
                            AbsListView BindView, int color, Double d) {
        mShowView = ShowView;
        mBindView = BindView;
        mColor = color;
        mDouble = d;
        // MyListView adds this as one of several listeners, while setOnScrollListener replaces any
        // listener the list already had.
        if (BindView instanceof MyListView) {
            ((MyListView) mBindView).addOnScrollListener(this);
        } else {
            mBindView.setOnScrollListener(this);
        }

        // Only the RGB parts are kept; the alpha channel of color is ignored, because the alpha
        // comes from scrolling.
        rgb[0] = Color.red(mColor);
        rgb[1] = Color.green(mColor);
        rgb[2] = Color.blue(mColor);

    }

    public ViewTopAlphaUtil(View ShowView,
                            MyScrollView BindView, int color, Double d) {
        mShowView = ShowView;
        mColor = color;
        mDouble = d;
        BindView.addOnScrollChangeListenerx(this);
        rgb[0] = Color.red(mColor);
        rgb[1] = Color.green(mColor);
        rgb[2] = Color.blue(mColor);

    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView View, int scrollState) {

    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView View, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Works from the bound list kept at construction, not from the list passed in.
        _listview_pross(mBindView, mShowView, mDouble);
    }

    /**
     * 函数用途：对头部进行进度渲染
     */
    protected void _listview_pross(AbsListView listView, View ShowView, Double d) {
        int temp = getListviewScrollY(listView);
        int hight = listView.getHeight();
        // E.g. height 1000, d 0.5: scrollY 200 gives cache 0.2 and alpha 51; scrollY 600 is past
        // 500, so alpha is 255. Just below the threshold the alpha is about 127, then it jumps to
        // 255.
        float cache = (float) temp / (float) hight;

        if (temp < hight * d) {

            // A negative fraction skips the update, so the colour is left unchanged.
            if (!IsEditState && cache >= 0)
                ShowView.setBackgroundColor(Color.argb((int) (255 * cache), rgb[0], rgb[1], rgb[2]));
        } else {
            if (!IsEditState)
                ShowView.setBackgroundColor(Color.argb(255, rgb[0], rgb[1], rgb[2]));
        }
    }

    /**
     * 函数用途：获取listview 滚动条的位置
     * 参数说明：listview listview对象
     *
     * @return 滚动条位置
     */
    protected int getListviewScrollY(AbsListView listview) {// ListView scrollY
        View c = listview.getChildAt(0); //this is the first visible row
        if (c == null) {
            // An empty list has no rows and counts as not scrolled.
            return 0;
        }
        int firstVisiblePosition = listview.getFirstVisiblePosition();

        int top = c.getTop();
        // E.g. first visible position 3, row height 100, top -40 gives 40 + 3*100 = 340.
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * 函数用途：获取View的测量高度，未测量时先进行测量
     * 参数说明：view  view对象
     *
     * @return 测量高度，view为空时返回0
     */
    public int getHeight(View view) {
        if (view != null) {
            // A view that has not been laid out reports 0, so it is measured with UNSPECIFIED
            // specs to get its wanted height.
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
        // Here scrollY comes straight from the scroll view, so no estimate from rows is needed.
        _listview_pross(v, mShowView, scrollY, mDouble);
    }

    /**
     * 函数用途：根据滚动位置渲染头部透明度并回调滚动事件
     */
    protected void _listview_pross(View listView, View ShowView, int scrollY, Double d) {
        int hight = listView.getHeight();

        float cache = (float) scrollY / (float) hight;

        if (scrollY < hight * d) {
            if (!IsState)
            {
                IsState = false;
            }
            if (mEvent != null) {
                // Below the threshold the listener gets the fraction cache and the raw scrollY on
                // every scroll event.
                mEvent.ShowPross(listView, cache, scrollY);
            }
            if (!IsEditState && cache >= 0)
                ShowView.setBackgroundColor(Color.argb((int) (255 * cache), rgb[0], rgb[1], rgb[2]));
        } else {
            if (mEvent != null) {
                // The first time the threshold is reached with a listener set, ShowAllOk is sent
                // and IsState turns true; later scrolls past it send ShowAllPross instead.
                if (!IsState)
                {
                    IsState = true;
                    mEvent.ShowAllOk(listView);
                } else if (IsState) {
                    mEvent.ShowAllPross(listView, cache, scrollY);
                }
            }
            if (!IsEditState)
                ShowView.setBackgroundColor(Color.argb(255, rgb[0], rgb[1], rgb[2]));
        }
    }

    /**
     * The parameter shadows the field and sets only IsEditState. If edit mode was on, the header
     * is first painted fully opaque.
     */
    public void controlColorChange(boolean IsState) {
        if (IsEditState) {
            mShowView.setBackgroundColor(Color.argb(255, rgb[0], rgb[1], rgb[2]));
        }
        IsEditState = IsState;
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
    public interface onScrollEvent {
        public void ShowPross(View moinitor, double View, double Position);

        public void ShowAllPross(View moinitor, double View, double Position);

        public void ShowAllOk(View moinitor);
    }

    public void setScrollEvent(onScrollEvent Event) {
        mEvent = Event;
    }
}
