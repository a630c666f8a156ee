package com.bradatec.pshlaowu.popwind.imageZoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image-zoom popup's pager; the same pager as view.HackyViewPager.
 */
public class HackyViewPager extends com.bradatec.pshlaowu.view.HackyViewPager {

    /**
     * Both constructors pass straight through; layout inflation calls the (Context, AttributeSet)
     * one.
     */
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
