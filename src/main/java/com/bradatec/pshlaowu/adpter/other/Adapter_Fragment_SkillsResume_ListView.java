/*
 * Lists a person's skills, one text row per skill, joining city, sort title and price into a
 * single string.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;

import java.util.List;

/**
 * 
 * 类描述：
 * 简历详情中的技能列表适配器
 */
public class Adapter_Fragment_SkillsResume_ListView extends MyBaseAdpter<Entity_Skill> {

	public Adapter_Fragment_SkillsResume_ListView(Context context,
			List<Entity_Skill> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_Skill data, CommViewHoldView commViewHoldView) {
		// Example: city "A", sort "B" and price "C" give "A-B-C"; a null part shows as "null"
		// through string concatenation.
		commViewHoldView.setText(R.id.skill_resume_tv, data.getCity_title_Exp() + "-" + data.getSort_title() +
				"-" + data.getPrice_exp());
	}

	@Override
	protected int getItemType(int postion, Entity_Skill itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.fragment_skill_resume_item, null);
	}
	
}
