/*
 * Holds settings for filling adapter data: an empty-view mode chosen from the enum below, and a
 * factory for a default empty view.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 用于initData方法的填充
 */
public class RecycleAdapterConfig extends MyBaseEntity {

    public enum EmptyViweType {
        onlyShowEmptyView, // 只显示空布局
        AllShow            // 两个都展示
    }

    /**
     * Stays null until assigned.
     */
    public EmptyViweType emptyViweTyoe;                                                              // 空布局配置

    /**
     * 获取默认的空布局
     */
    public static View getDefalutEmptyViwe(Context context, LayoutInflater lif) {
        // Always returns null, so callers get no default empty view.
        return null;
    }




}
