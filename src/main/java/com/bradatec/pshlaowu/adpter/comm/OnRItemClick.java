/*
 * Callback for item clicks, given the adapter, clicked view and list index.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.view.View;

public interface OnRItemClick {
    void OnRItemClick(BaseRecycleAdapter<?> baseMyRecycleAdapter, View view, int postion);
}
