/*
 * Shows regions as checkboxes labelled "region (short name)" and keeps each checked state in the
 * item's isCheck field. A check change writes into the item held in the checkbox tag, refreshes
 * the list and then hands the whole list to onCheckListener. clearAllData clears every isCheck
 * without calling the listener.
 */
package com.bradatec.pshlaowu.adpter.labourSkill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;

import java.util.List;

/**
 * 劳务通
 */
public class Adapter_LabourSkill extends MyBaseAdpter<Entity_RegionCityAddress> implements CompoundButton.OnCheckedChangeListener {
    public onCheckListener onCheckListener;

    public Adapter_LabourSkill(Context context, List<Entity_RegionCityAddress> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_RegionCityAddress itemData) {
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_RegionCityAddress data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.acitivy_labourskill_select_city, data.region_name + " (" + data.short_name + ")");
        CheckBox checkBox = (CheckBox) commViewHoldView.getView(R.id.acitivy_labourskill_select_city);
        // The tag is set to the current item before the listener is attached and setChecked runs.
        // A change that setChecked fires on a recycled checkbox therefore writes into this row's
        // own item, which receives the value it already had.
        checkBox.setTag(data);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setChecked(data.isCheck);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.layout_labourskill_select_city_item, null);
        return view;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Entity_RegionCityAddress itemData = (Entity_RegionCityAddress) buttonView.getTag();
        itemData.isCheck = isChecked;
        // After the refresh, the listener receives the full list rather than only the changed
        // item.
        notifyDataSetChanged();
        if (onCheckListener != null) {
            onCheckListener.onCheckListener(buttonView, getList());
        }
    }

    public void setOnCheckListener(onCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void clearAllData() {
        // A null list leaves nothing to clear and skips the refresh.
        if (list_data != null) {
            for (int i = 0; i < list_data.size(); i++) {
                list_data.get(i).isCheck = false;
            }
            notifyDataSetChanged();
        }
    }

    public interface onCheckListener {
        public void onCheckListener(CompoundButton buttonView, List<Entity_RegionCityAddress> list_data);
    }
}
