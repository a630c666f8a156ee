/*
 * Shows one image per row from a list of URL strings, each passed to the holder's image setter on
 * a single inflated layout.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

/**
 * 
 * 类描述：
 * 推广页面图片展示适配器
 */
public class Adapter_Enginer_Business extends MyBaseAdpter<String> {

    public Adapter_Enginer_Business(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        // The row holds no other data, so the URL alone decides what the row displays.
        commViewHoldView.setImageViewUrl(R.id.one_item, data);
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_one_items, null);
    }

}
