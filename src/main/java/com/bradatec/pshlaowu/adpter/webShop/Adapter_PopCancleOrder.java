/*
 * Lists string options, each followed by a divider that is hidden on the last row, so the list
 * ends without a trailing line.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_PopCancleOrder extends MyBaseAdpter<String> {
    public Adapter_PopCancleOrder(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        // Example: with three rows, rows 0 and 1 show tv_line and row 2 hides it.
        commViewHoldView.setText(R.id.tv_data,data)
        .setViewVisbleByGone(R.id.tv_line,postion!=getList().size()-1);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_pop_cancle_order, null);
    }


}
