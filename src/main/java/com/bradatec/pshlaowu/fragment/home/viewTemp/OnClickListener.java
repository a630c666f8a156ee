/*
 * Single-method callback that takes the clicked View, the same onClick(View) signature the
 * ViewTemp classes declare.
 */
package com.bradatec.pshlaowu.fragment.home.viewTemp;

import android.view.View;

public interface OnClickListener {

    void onClick(View v);

}
