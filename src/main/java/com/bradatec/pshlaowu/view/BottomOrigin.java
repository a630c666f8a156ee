/*
 * Page indicator for a ViewPager. OrrelationViewpager builds one dot per page, and
 * withViewPagerPoint hooks page changes so setCurrIndex repaints the dots. Both must be called
 * again if the page count changes, because the dots are built only once.
 */
package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under a ViewPager: one dot per page, the current page's dot white.
 */
public class BottomOrigin extends LinearLayout {
    /**
     * Index of the white dot; it is not bounded, so a value outside the dots leaves them all grey.
     */
    private int currIndex;
    /**
     * Held so a later withViewPagerPoint call can remove the old listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public BottomOrigin(Context context) {
        this(context, null);
    }

    public BottomOrigin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Makes one dot per page of the pager's adapter and marks the pager's current page.
     */
    public static void OrrelationViewpager(ViewPager viewPager, BottomOrigin bottomOrigin) {
        // A pager without an adapter gets no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        bottomOrigin.removeAllViews();
        // Each dot is 7 dp square, converted to pixels for the screen's density.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                bottomOrigin.getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(bottomOrigin.getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Half a dot of margin on every side leaves one dot's width, 7 dp, between neighbours.
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            bottomOrigin.addView(dot, lp);
        }
        // The new dots have no background until this call paints them.
        bottomOrigin.setCurrIndex(viewPager.getCurrentItem());
    }

    /**
     * Moves the white dot along when the pager's page changes; a second call replaces the first.
     */
    public static void withViewPagerPoint(ViewPager viewPager, final BottomOrigin bottomOrigin) {
        // The old listener is removed from the pager passed in, so it must be the same pager as
        // before.
        if (bottomOrigin.pageListener != null) viewPager.removeOnPageChangeListener(bottomOrigin.pageListener);
        bottomOrigin.pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomOrigin.setCurrIndex(position);
            }
        };
        viewPager.addOnPageChangeListener(bottomOrigin.pageListener);
    }

    public void setCurrIndex(int index) {
        currIndex = index;
        // Every dot gets a fresh oval drawable, white for currIndex and half-transparent grey for
        // the rest.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == currIndex ? Color.WHITE : Color.parseColor("#80999999"));
            getChildAt(i).setBackground(dot);
        }
    }
}
