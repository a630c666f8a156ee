/*
 * Lists plain strings using a single row type. The text of the row whose position equals the
 * checked index is painted red, and every other row black. The checked index starts at -1, so no
 * row is red until one is set.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_popwindow_pay_right extends MyBaseAdpter<String> {

    protected int CheckedIndex = -1;

    public Adapter_popwindow_pay_right(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * Only stores the index. Rows take the new color the next time they are bound, because nothing
     * here asks the list to redraw.
     */
    public void setCheckedIndex(int index) {
        CheckedIndex = index;
    }

    public int getCheckedIndex() {
        return CheckedIndex;
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.layout_findproject_type_right_textview, data).setTextColor(R.id.layout_findproject_type_right_textview,
                CheckedIndex == postion ? Color.RED : Color.BLACK);
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_findproject_type_right_item, null);
    }


}
