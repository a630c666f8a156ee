/*
 * Abstract adapter giving empty bodies to three XRefreshView callbacks, so subclasses implement
 * only the remaining ones.
 */
package com.bradatec.pshlaowu.utils;

import com.andview.refreshview.XRefreshView;

public abstract class MyXRefreshViewListener implements XRefreshView.XRefreshViewListener {
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
