/*
 * Binds an equipment-detail row: the item's brand, name, type and model strings go into four text
 * views of one inflated layout, with one view type for every item.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.AddCaseExplain;

import java.util.List;

/**
 * 
 * 类描述：
 * 用于显示填写项目案例详情-详情表的列表项
 */
public class Adapter_Company_Information_AddCase_Explain extends MyBaseAdpter<AddCaseExplain> {

	public Adapter_Company_Information_AddCase_Explain(Context context,
			List<AddCaseExplain> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, AddCaseExplain data, CommViewHoldView commViewHoldView) {
		// The four setters chain on the holder; a field added to AddCaseExplain needs both a view
		// in the layout and a setter here.
		commViewHoldView.setText(R.id.brand, data.brand)
				.setText(R.id.name, data.name)
				.setText(R.id.type, data.type)
				.setText(R.id.model, data.model);
	}

	@Override
	protected int getItemType(int postion, AddCaseExplain itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.fragment_listview_company_information_add_case_explain, null);
	}
	
}
