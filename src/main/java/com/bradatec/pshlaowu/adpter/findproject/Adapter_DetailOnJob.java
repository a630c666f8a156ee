/*
 * Fills rows of layout_adapter_onjob_item from SkillAuthor entries: the base adapter inflates each
 * row through getItemView, then passes the row's holder and data to ViewByDataUp.
 */
package com.bradatec.pshlaowu.adpter.findproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;

import java.util.List;

public class Adapter_DetailOnJob extends MyBaseAdpter<Entity_LabourDetail.CraftNewList.SkillAuthor> {
    public Adapter_DetailOnJob(Context context, List<Entity_LabourDetail.CraftNewList.SkillAuthor> list) {
        super(context, list);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_adapter_onjob_item, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_LabourDetail.CraftNewList.SkillAuthor data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.tv_onJobName,data.getSort_title());
        commViewHoldView.setText(R.id.tv_onJobAge,data.getSort_title());
        commViewHoldView.setText(R.id.tv_onJobWorkAge,data.getSort_title());
    }
}
