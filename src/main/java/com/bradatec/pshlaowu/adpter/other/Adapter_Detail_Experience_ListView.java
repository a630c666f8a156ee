/*
 * Binds project-case rows for a detail page: the picture URL and the name, project type,
 * construction area and period strings fill one inflated layout, with every item using view type
 * 0. Unlike the case-list adapter above, it leaves out the price and payment fields.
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
 * 公司和团队详情项目案例适配器
 */
public class Adapter_Detail_Experience_ListView extends MyBaseAdpter<Entity_ProjectCaseList.ProjectCase> {

	public Adapter_Detail_Experience_ListView(Context context,
			List<Entity_ProjectCaseList.ProjectCase> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectCaseList.ProjectCase data, CommViewHoldView commViewHoldView) {
		// Each setter returns the holder, which lets the five bindings chain; the image view
		// receives a URL, not a bitmap.
		commViewHoldView.setImageViewUrl(R.id.company_pic, data.pic_url)
				.setText(R.id.experience_name, data.name)
				.setText(R.id.experience_project_type_exp, data.project_type_exp)
				.setText(R.id.experience_construct_area_exp, data.construct_area_exp)
				.setText(R.id.experience_period, data.period);
	}

	@Override
	protected int getItemType(int postion, Entity_ProjectCaseList.ProjectCase itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.layout_experience_item, null);
	}
	
}
