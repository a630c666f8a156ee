/*
 * Renders cities as checkboxes whose checked state is stored in each CityInfo's isSelect. Every
 * check change writes back to its item and, when a SelectCityListener is set, reports how many
 * cities are selected out of the total. Each checkbox carries its row position as a keyed tag, so
 * the single shared change handler knows which item to update.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.CityInfo;

import java.util.List;

/**
 * 劳务城市选择列表适配器
 */
public class Adapter_LabourSkill_Select_City_ListView extends MyBaseAdpter<CityInfo> implements CompoundButton.OnCheckedChangeListener {

    protected SelectCityListener selectCityListener;

    public interface SelectCityListener {
        void onSelectCityNum(int selecRectcityNum, int alCityNum);
    }


    public void setSelectCityListener(SelectCityListener selectCityListener) {
        this.selectCityListener = selectCityListener;
    }

    public Adapter_LabourSkill_Select_City_ListView(Context context, List<CityInfo> list) {
        super(context, list);
    }


    @Override
    protected void ViewByDataUp(int postion, int TypeId, CityInfo data, CommViewHoldView commViewHoldView) {
        // The label is the city name followed directly by its type, with no separator.
        commViewHoldView.setText(R.id.acitivy_labourskill_select_city, data.cityName + data.type);
        // The listener stays detached while the tag and checked state are rewritten, so neither
        // write is reported as a user change.
        commViewHoldView.getCheckBox(R.id.acitivy_labourskill_select_city).setOnCheckedChangeListener(null);
        commViewHoldView.getCheckBox(R.id.acitivy_labourskill_select_city).setTag(R.id.acitivy_labourskill_select_city, postion);
        // The checkbox state is set from data.isSelect while no listener is attached, so a
        // recycled row shows this item's checked state.
        commViewHoldView.getCheckBox(R.id.acitivy_labourskill_select_city).setChecked(data.isSelect);
        commViewHoldView.getCheckBox(R.id.acitivy_labourskill_select_city).setOnCheckedChangeListener(this);

    }

    @Override
    protected int getItemType(int postion, CityInfo itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_labourskill_select_city_item, null);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag(R.id.acitivy_labourskill_select_city);
        list_data.get(position).isSelect = isChecked;

        //数据最终处理
        if (selectCityListener != null) {
            // The count is rebuilt from the whole list on every change, e.g. five cities with two
            // checked report onSelectCityNum(2, 5); with no listener set, only the item's flag is
            // updated.
            int num = 0;
            for (int i = 0; i < list_data.size(); i++) {
                if (list_data.get(i).isSelect) {
                    num++;
                }
            }
            selectCityListener.onSelectCityNum(num, list_data.size());
        }
    }


}
