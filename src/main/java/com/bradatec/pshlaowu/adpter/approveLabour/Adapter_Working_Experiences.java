/*
 * Shows work experience rows with a date range, company, project name and position; the type field
 * set through setType picks how dates are written, and the divider under the last row is hidden.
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

/**
 * 类描述：工作经历适配器
 */
public class Adapter_Working_Experiences extends MyBaseAdpter<Entity_Working_Experiences> {
    /**
     * Date style: 0 strips the dashes, while 1, the default, and any other value turn them into
     * dots.
     */
    protected int type = 1;

    public Adapter_Working_Experiences(Context mContext, List<Entity_Working_Experiences> list_data) {
        super(mContext, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Working_Experiences data, CommViewHoldView viewHolder) {
        String startTime = data.getStart_time();
        String endTime = data.getEnd_time();
        // For example "YYYY-MM" becomes "YYYYMM" when type is 0 and "YYYY.MM" otherwise, before
        // the two dates are joined with a dash.
        if (type == 0) {
            startTime = startTime.replace("-", "");
            endTime = endTime.replace("-", "");
        } else {
            startTime = startTime.replace("-", ".");
            endTime = endTime.replace("-", ".");
        }


        viewHolder.setText(R.id.work_experience_date, startTime + "-" + endTime)
                .setText(R.id.work_experience_company, data.getService_unit())
                .setText(R.id.work_experience_project_name, data.getProject_name())
                .setText(R.id.work_experience_project_type, data.getPosition());

        if (postion == list_data.size() - 1) {
            viewHolder.setViewVisbleByGone(R.id.work_experience_project_line, false);
        } else {
            viewHolder.setViewVisbleByGone(R.id.work_experience_project_line, true);
        }

    }

    @Override
    protected int getItemType(int postion, Entity_Working_Experiences itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.work_experience_item, null);
    }

    /**
     * The new type only affects rows bound after the call; it does not refresh views already
     * shown.
     */
    public void setType(int type) {
        this.type = type;
    }
}
