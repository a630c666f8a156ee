/*
 * Vertical LinearLayout that, while being constructed, appends an empty child LinearLayout with id
 * Activity_bottomKeyBroad, which takes up the leftover height. A horizontal orientation makes
 * every constructor throw.
 */
package com.bradatec.pshlaowu.view.commView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;

public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) throws Exception {
        super(context);
        init();
    }

    public MyLinearLayout(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        init();
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) throws Exception {
        super(context, attrs, defStyle);
        init();
    }

    private void init() throws Exception {
        // Orientation here is whatever the super constructor set, so an XML layout using this
        // class must declare vertical orientation.
        if (getOrientation() == HORIZONTAL) {
            throw new Exception("Orientation must be vertical");
        }
        addBottomKeyBroad();
    }

    private void addBottomKeyBroad() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(R.id.Activity_bottomKeyBroad);
        // Zero height with weight 1 lets this child fill the vertical space the other children
        // leave.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        layout.setLayoutParams(layoutParams);
        addView(layout, getChildCount());
    }
}
