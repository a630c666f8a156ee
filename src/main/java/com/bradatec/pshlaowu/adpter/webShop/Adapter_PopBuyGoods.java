/*
 * Shows string options as radio buttons, with exactly the row at checkIndex checked. Each button's
 * width is 43dp when type is 1 and 58dp otherwise. Tapping a button makes it the checked one,
 * keeps the current width type and redraws the list.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

public class Adapter_PopBuyGoods extends MyBaseAdpter<String> implements View.OnClickListener {
    /**
     * 1 selects the narrow width; any other value selects the wide width.
     */
    public int type = 1;
    /**
     * Only one row is checked, because each bind compares its own position with this index; an
     * out-of-range index leaves every row unchecked.
     */
    public int checkIndex = 0;

    public Adapter_PopBuyGoods(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        RadioButton tv_name = commViewHoldView.getRadioButton(R.id.tv_name);
        tv_name.setText(data);
        tv_name.setChecked(checkIndex == postion);
        ViewGroup.LayoutParams layoutParams = tv_name.getLayoutParams();
        // Example: type 2 gives each button a width of dip2px(context, 58).
        layoutParams.width = type == 1 ? DisplayUtil.dip2px(context, 43) : DisplayUtil.dip2px(context, 58);
        tv_name.setLayoutParams(layoutParams);
        commViewHoldView.setViewOnlickEvent(R.id.tv_name, this, postion);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name:
                // The tag must be an Integer row index, or the unboxing cast fails; the current
                // type is passed back in unchanged.
                setTypeAndCheckIndex(type, (Integer) v.getTag());
                break;
        }
    }

    /**
     * Replaces both values at once and redraws every row so the previous check is cleared.
     */
    public void setTypeAndCheckIndex(int type, int position) {
        this.type = type;
        checkIndex = position;
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_pop_buy_goods, null);
    }

}
