/*
 * Lists on-duty entries, one row per Entity_OnJob, showing its sort label in the name view and its
 * grade title in the level view, with no click handling.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_OnJob;

import java.util.List;

/**
 * 在岗人员
 */
public class Adapter_OnJob extends MyBaseAdpter<Entity_OnJob> {
    public Adapter_OnJob(Context context, List<Entity_OnJob> msgList) {
        super(context, msgList);
    }

    /**
     * Each bind writes both text views from the entity, so a recycled row shows only the current
     * entry's values.
     */
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_OnJob  data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.name, data.getSort_exp())
                .setText(R.id.level,data.getGrade_title());
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_layout_on_job, null);
    }

}
