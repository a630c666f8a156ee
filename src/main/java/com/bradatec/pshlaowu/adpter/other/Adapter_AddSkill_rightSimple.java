/*
 * Shows a list of plain strings. The row at the selected index gets the orange text color and
 * every other row gets the black color resource. setSelectIndex stores the index and redraws the
 * list.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_AddSkill_rightSimple extends MyBaseAdpter<String> {
    /**
     * As an int field it starts at 0, so the first row is highlighted until setSelectIndex is
     * called.
     */
    private int index;
    private final List<String> list;

    public Adapter_AddSkill_rightSimple(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    public void setSelectIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return index;
    }


    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.grade, data);
        boolean currSelectItem = postion == index;
        // This picks a color resource id, not a color value; it is resolved through the resources
        // only when applied to the TextView below.
        int color = currSelectItem ? R.color.color_in_botton_orange : R.color.colorQblack;
        TextView textView = (TextView) commViewHoldView.getView(R.id.grade);
        textView.setTextColor(context.getResources().getColor(color));
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_add_skill_right_simple, null);
    }
}
