/*
 * Feeds a list of strings to the shared base adapter for a popup list, inflating the same row
 * layout for every position.
 */
package com.bradatec.pshlaowu.adpter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_PopGoogsSelect extends MyBaseAdpter<String>{

	public Adapter_PopGoogsSelect(Context mContext, List<String> list_data) {
		super(mContext, list_data);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, String data,
			CommViewHoldView commViewHoldView) {
	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		// Inflating with a null parent returns a detached row, which the base adapter then places.
		return lif.inflate(R.layout.adapter_pop_goods_select, null);
	}

}
