package com.bradatec.pshlaowu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The user centre's scroll view (inside an XRefreshView); reports scroll changes like MyScrollView.
 */
public class MyXScrollView extends MyScrollView {

    public MyXScrollView(Context context) {
        super(context);
    }

    public MyXScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds no methods; its instances can be passed to addOnScrollChangeListenerx.
     */
    public interface OnScrollChangeListenerx extends MyScrollView.OnScrollChangeListenerx {
    }
}
