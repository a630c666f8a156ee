/*
 * Shows a plain list of strings, one per row, each written into the type text view of a small
 * inflated layout.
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
 * 详情页面-项目类型适配器
 */
public class Adapter_Detail_Ractangle_Type extends MyBaseAdpter<String> {

	public Adapter_Detail_Ractangle_Type(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
		// No formatting is applied; the row shows exactly the string stored at that position of
		// the list.
		commViewHoldView.setText(R.id.type, data);
	}

	@Override
	protected int getItemType(int postion, String itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.layout_detail_rectangle_type_item, null);
	}
	
}
