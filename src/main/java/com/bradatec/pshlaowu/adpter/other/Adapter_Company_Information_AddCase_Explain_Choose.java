/*
 * Renders a choice list in which each entry's isCheck flag drives both its text colour and a check
 * mark. The adapter keeps no selection of its own; it reads isCheck from the data item at each
 * bind.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.AddCaseExplainInfo;

import java.util.List;

/**
 * 
 * 类描述：
 * 用于显示填写项目案例详情-选择菜单的列表项
 */
public class Adapter_Company_Information_AddCase_Explain_Choose extends MyBaseAdpter<AddCaseExplainInfo> {

	public Adapter_Company_Information_AddCase_Explain_Choose(Context context,
															  List<AddCaseExplainInfo> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, AddCaseExplainInfo data, CommViewHoldView commViewHoldView) {
		commViewHoldView.setText(R.id.item_exspinner_spinner_tex, data.name);
		// Both branches set a colour, so a recycled row drops the orange of an entry that was
		// checked before.
		if (data.isCheck) {
			commViewHoldView.setTextColor(R.id.item_exspinner_spinner_tex, R.color.color_in_botton_orange);
		}  else {
			commViewHoldView.setTextColor(R.id.item_exspinner_spinner_tex, R.color.colorQblack);
		}
		// The tick is shown when isCheck is true and made invisible otherwise, matching the colour
		// choice above.
		commViewHoldView.setViewVisbleByInVisble(R.id.item_exspinner_checkdTag, data.isCheck);
	}


	@Override
	protected int getItemType(int postion, AddCaseExplainInfo itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.layout_listview_company_information_choose, null);
	}
	
}
