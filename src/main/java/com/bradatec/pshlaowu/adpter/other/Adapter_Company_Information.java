/*
 * Adapter for project-case rows: each item's picture URL and its name, type, price, area, payment
 * and period strings go into the matching views of one inflated row layout. There is a single view
 * type, since getItemType returns 0 for every item.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;

import java.util.List;

/**
 * 
 * 类描述：
 * 项目案例-列表项适配
 */
public class Adapter_Company_Information extends MyBaseAdpter<Entity_ProjectCaseList.ProjectCase> {

	public Adapter_Company_Information(Context context,
			List<Entity_ProjectCaseList.ProjectCase> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectCaseList.ProjectCase data, CommViewHoldView commViewHoldView) {
		// Each setter returns the holder, so all seven fields are bound in one chained expression.
		commViewHoldView.setImageViewUrl(R.id.pic,data.pic_url)
				.setText(R.id.name, data.name)
				.setText(R.id.project_type_exp,data.project_type_exp)
				.setText(R.id.price, data.price_exp)
				.setText(R.id.construct_area_exp, data.construct_area_exp)
				.setText(R.id.plan_pay_exp, data.plan_pay_exp)
				.setText(R.id.period, data.period);
	}

	@Override
	protected int getItemType(int postion, Entity_ProjectCaseList.ProjectCase itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.listview_company_information, null);
	}
	
}
