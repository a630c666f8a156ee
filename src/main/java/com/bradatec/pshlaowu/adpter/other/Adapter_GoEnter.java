/*
 * Shows each item's name in a radio button and tracks one selected position in the adapter, not in
 * the items, so at most one row appears checked.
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
 * 进入的适配器
 */
public class Adapter_GoEnter extends MyBaseAdpter<Entity_ListItem>{

    /**
     * -1 matches no position, so no row is checked until setSelectIndex is called.
     */
    private int selectIndex = -1;

	public Adapter_GoEnter(Context context,List<Entity_ListItem> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_ListItem data, CommViewHoldView commViewHoldView) {
		commViewHoldView
			.setText(R.id.rbName, data.getName())
            .setRadioButtonChecked(R.id.rbName,postion==selectIndex);
	}

    /**
     * Redrawing every row lets the old row uncheck and the new one check in a single pass.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.adapter_go_enter, null);
	}
}
