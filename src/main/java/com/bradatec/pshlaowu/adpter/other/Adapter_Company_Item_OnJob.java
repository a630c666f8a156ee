/*
 * Inflates one row layout per team-member item, but the binding step sets nothing, so each row
 * shows the layout's default content and the items decide only how many rows appear.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_CompanyOnJob;

import java.util.List;

/**
 * 
 * 类描述：
 * 团队详情的listview适配器
 */
public class Adapter_Company_Item_OnJob extends MyBaseAdpter<Entity_CompanyOnJob.Entity_CompanyItem> {

	public Adapter_Company_Item_OnJob(Context context,
			List<Entity_CompanyOnJob.Entity_CompanyItem> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId,
			Entity_CompanyOnJob.Entity_CompanyItem data, CommViewHoldView commViewHoldView) {

	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		// Inflated with a null parent, so the layout parameters of the row's root element are not
		// applied against the list.
		return lif.inflate(R.layout.adapter_company_onjob_item, null);
	}

}
