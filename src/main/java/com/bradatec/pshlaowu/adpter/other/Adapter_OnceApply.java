/*
 * Shows a single-choice list of strings in which only the row at selectIndex has its check box
 * checked and the divider under the last row is hidden. selectIndex starts at -1, meaning no row
 * is checked, and setSelectIndex redraws the list so the old choice clears.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_OnceApply extends MyBaseAdpter<String> {

    /**
     * The same list passed to the superclass, used here to find the last row.
     */
    private final List<String> listInfo;
    public int selectIndex = -1;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public Adapter_OnceApply(Context context, List<String> list_data) {
        super(context, list_data);
        this.listInfo = list_data;
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.dialog_once_apply, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        ((CheckBox) commViewHoldView.getView(R.id.checkbox)).setChecked(postion == selectIndex);
        commViewHoldView.setText(R.id.data, data);
        // The last row hides its divider and every other row shows it; both branches are set so a
        // recycled view doesn't keep the wrong state.
        if (postion == listInfo.size() - 1) {
            commViewHoldView.setViewVisbleByGone(R.id.divider, false);
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.divider, true);
        }
    }
}
