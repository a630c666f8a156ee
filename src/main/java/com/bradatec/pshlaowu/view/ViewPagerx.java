/*
 * A ViewPager subclass that only passes its constructor arguments through and adds no behaviour of
 * its own.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the collection tabs (Activity_Mine_Save).
 */
public class ViewPagerx extends ViewPager {

    public ViewPagerx(Context context) {
        super(context);
    }

    public ViewPagerx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
