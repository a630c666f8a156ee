/*
 * Multi-select variant: each item's own isCheck flag drives its checkbox, so several rows can be
 * checked at once and the state travels with the data list instead of living in the adapter.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;

import java.util.List;

/**
 * 进入的适配器(多选)
 */
public class Adapter_GoEnterCB extends MyBaseAdpter<Entity_ListItem> {

    public Adapter_GoEnterCB(Context context, List<Entity_ListItem> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ListItem data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setText(R.id.rbName, data.getName())
                .setCheckBoxChecked(R.id.rbName, data.isCheck);
    }

    /**
     * Flips the flag of the item at that index, e.g. true becomes false, then redraws; the index
     * must be a valid list position or List.get throws.
     */
    public void setSelectIndex(int selectIndex) {
        getList().get(selectIndex).isCheck = !getList().get(selectIndex).isCheck;
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_go_enter_cb, null);
    }


}
