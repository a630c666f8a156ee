/*
 * Shows each work experience record as a row with a dotted date range, service unit, project name
 * and position; every row uses one view type and one layout.
 */
package com.bradatec.pshlaowu.adpter.approveLabour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Working_Experiences;

import java.util.List;

public class Adapter_Apply_Work_Experience extends MyBaseAdpter<Entity_Working_Experiences> {
    public Adapter_Apply_Work_Experience(Context mContext, List<Entity_Working_Experiences> list_data) {
        super(mContext, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Working_Experiences data, CommViewHoldView viewHolder) {
        String startTime = data.getStart_time();
        String endTime = data.getEnd_time();
        // Dashes inside both dates become dots before the dates are joined with a dash, so
        // "YYYY-MM" and "YYYY-MM" give "YYYY.MM-YYYY.MM" and the joining dash stays the only one
        // in the range.
        startTime = startTime.replace("-", ".");
        endTime = endTime.replace("-", ".");
        viewHolder
                .setText(R.id.date, startTime + "-" + endTime)
                .setText(R.id.work_place, data.getService_unit())
                .setText(R.id.project_name, data.getProject_name())
                .setText(R.id.position, data.getPosition());
    }

    @Override
    protected int getItemType(int postion, Entity_Working_Experiences itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_apply_work_experience_item, null);
    }
}
