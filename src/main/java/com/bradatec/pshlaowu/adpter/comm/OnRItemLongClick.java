/*
 * Callback for long clicks; returning true marks the long click as consumed.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.view.View;

public interface OnRItemLongClick {
    boolean OnRItemLongClick(BaseRecycleAdapter<?> baseMyRecycleAdapter, View view, int postion);
}
