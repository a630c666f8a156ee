/*
 * Lists skills as check boxes whose ticks are written back to each item's isCheck flag, so
 * rebinding a recycled row restores the right state; clearData unticks all items and redraws.
 */
package com.bradatec.pshlaowu.adpter.approveLabour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;

import java.util.List;

/**
 * 技能认领适配器
 */

public class Adapter_ApproveSkillList extends MyBaseAdpter<Entity_ListItem> implements View.OnClickListener {


    public Adapter_ApproveSkillList(Context mContext, List<Entity_ListItem> list_data) {
        super(mContext, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ListItem data, CommViewHoldView viewHolder) {
        CheckBox checkBox = viewHolder.getCheckBox(R.id.check_skillApprove);
        checkBox.setText(data.getName());
        checkBox.setChecked(data.isCheck);
        // The row position is stored on the check box under its own id so the one shared click
        // listener can find which item to update.
        checkBox.setTag(R.id.check_skillApprove, postion);
        checkBox.setOnClickListener(this);
        // Hiding the divider only on the last row needs the else branch, since a recycled view may
        // still have it hidden.
        if (postion == list_data.size() - 1) {
            viewHolder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_adapter_skillapprove_item, null);
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        int position = (int) checkBox.getTag(R.id.check_skillApprove);
        // Stores the new checked state in the item so the next bind shows it.
        list_data.get(position).setCheck(checkBox.isChecked());

    }

    public void clearData() {
        for (int i = 0; i < list_data.size(); i++) {
            list_data.get(i).isCheck = false;
        }
        notifyDataSetChanged();
    }

}
