/*
 * Shows one line of text per row in slide_text, using a single row layout for every item.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class AutoScrollViewAdapter extends MyBaseAdpter<String> {

    public AutoScrollViewAdapter(Context context, List<String> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_auto_scroll, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.slide_text, data);
    }


}
