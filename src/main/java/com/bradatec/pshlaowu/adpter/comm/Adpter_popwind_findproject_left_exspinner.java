/*
 * Draws a list of string options in which the checked row gets the checked text color, a white
 * text background and a visible tag view. Other rows use a resource text color and no background
 * color.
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

public class Adpter_popwind_findproject_left_exspinner extends MyBaseAdpter<String> {
    protected int checkedIndex = -1;
    protected int CheckedColor = Color.RED;
    protected int selectColor = Color.WHITE;

    public Adpter_popwind_findproject_left_exspinner(Context context, List<String> list) {
        super(context, list);
    }

    public int getCheckedColor() {
        return CheckedColor;
    }

    public void setCheckedColor(int checkedColor) {
        CheckedColor = checkedColor;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Redraws the list right away, so the highlight moves as soon as a new index is stored.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        boolean CurrChecked = postion == checkedIndex ? true : false;
        int CurrColor = CurrChecked ? CheckedColor : context.getResources().getColor(R.color.color_home_viewpager_starBg);
        // A background value of 0 is a fully transparent color, so unchecked rows show whatever
        // lies behind the text. selectColor has no setter here and stays white.
        int bgColor = CurrChecked ? selectColor : 0;
        // The tag view shares CurrColor with the text. It is made invisible rather than gone, so
        // unchecked rows keep the same layout.
        commViewHoldView.setText(R.id.item_exspinner_spinner_tex, data).setTextColor(R.id.item_exspinner_spinner_tex, CurrColor)
                .setTextColor(R.id.item_exspinner_checkdTag, CurrColor).setViewBgColor(R.id.item_exspinner_spinner_tex, bgColor).setViewVisbleByInVisble(R.id
                .item_exspinner_checkdTag, CurrChecked);
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_findproject_type_item_exspinner, null);
    }


}
