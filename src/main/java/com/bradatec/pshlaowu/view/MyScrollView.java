/*
 * Passes each scroll position change of a ScrollView to any number of listeners, in the order they
 * were added. The framework's own handling runs before the listeners are called. The nested
 * interface carries the view and the new and old offsets.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports every scroll change to the listeners added to it.
 */
public class MyScrollView extends ScrollView {
    /**
     * The list is never cleared, and a listener added twice is called twice per change.
     */
    protected List<OnScrollChangeListenerx> scrollChangeListeners = new ArrayList<>();

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangeListenerx(OnScrollChangeListenerx l) {
        scrollChangeListeners.add(l);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs before any listener is told of the change.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangeListenerx listener : scrollChangeListeners) {
            // l and t are the new horizontal and vertical offsets. For example, scrolling down 120
            // px from the top gives scrollY 120 and oldScrollY 0.
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListenerx {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
