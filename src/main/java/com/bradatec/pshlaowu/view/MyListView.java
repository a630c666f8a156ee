package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView for use inside a scroll view: while IsMyListView is true it measures all its rows, so
 * the whole list shows. Several scroll listeners can be added.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * False lets the list take the height its layout params give it (HightAnimation animates it).
     */
    public boolean IsMyListView = true;
    protected List<OnScrollListener> scrollListeners = new ArrayList<>();

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        // listViewStyle gives rows built from code the same default list style as XML.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list is the one listener ListView knows of; a later setOnScrollListener call
        // replaces this fan-out, so use addOnScrollListener.
        super.setOnScrollListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (IsMyListView) {
            // AT_MOST with a size this large makes every row measured, so the list takes their
            // full height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isMyListView() {
        return IsMyListView;
    }

    public void setMyListView(boolean myListView) {
        IsMyListView = myListView;
    }

    public void addOnScrollListener(OnScrollListener l) {
        scrollListeners.add(l);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Listeners run in the order added; one added twice is called twice.
        for (OnScrollListener l : scrollListeners) l.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (OnScrollListener l : scrollListeners) l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
