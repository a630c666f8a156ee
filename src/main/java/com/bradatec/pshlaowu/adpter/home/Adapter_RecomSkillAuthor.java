/*
 * Binds recommended appraisal entries into adapter_recom_skill_author rows and sets only each
 * entry's title.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;

import java.util.List;

/**
 * 功能描述:推荐鉴定列表
 */
public class Adapter_RecomSkillAuthor extends MyBaseAdpter<Entity_SkillAuthor.RecommendAppraisalList> {
    public Adapter_RecomSkillAuthor(Context context, List<Entity_SkillAuthor.RecommendAppraisalList> listData) {
        super(context, listData);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_SkillAuthor.RecommendAppraisalList data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.tv_title,data.getTitle());

    }

    /**
     * Every position and item type inflates the same layout. With a null parent, the layout_
     * attributes on the item root are not applied from the XML.
     */
    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.adapter_recom_skill_author, null);
        return view;
    }
}
