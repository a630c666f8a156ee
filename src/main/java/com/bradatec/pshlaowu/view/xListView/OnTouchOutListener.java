/*
 * Callback that receives a MotionEvent through OnTouchOut.
 */
package com.bradatec.pshlaowu.view.xListView;

import android.view.MotionEvent;

public interface OnTouchOutListener {

    public void OnTouchOut(MotionEvent ev);

}
