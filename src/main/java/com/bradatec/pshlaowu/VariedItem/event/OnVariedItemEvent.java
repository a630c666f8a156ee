package com.bradatec.pshlaowu.VariedItem.event;

import android.view.View;

/**
 *
 *
 * item  统一事件
 * <p/>
 */
public interface OnVariedItemEvent {
    /**
     * item  统一点击事件
     *
     * @param postion
     * @param RootView
     * @param ItemType
     * @param CurrViewId
     * @param obj
     */
    public void ClickEvent(int postion, View RootView, int ItemType, int CurrViewId, Object obj);
}
