/*
 * Fills one row of the rolling list: it inflates the row layout and writes the item's title with
 * its marks into slide_text.
 */
package com.bradatec.pshlaowu.view.AutoSlideView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.view.AutoSlideView.entity.Entity_AutoSlide;

import java.util.List;

/**
 * Rows of the rolling list: the title, marked [荐] when recommended and [新] when new ("1").
 */
public class AutoSlideAdpter extends MyBaseAdpter<Entity_AutoSlide> {

    public AutoSlideAdpter(Context context, List<Entity_AutoSlide> list_data) {
        super(context, list_data);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        // Inflated without a parent, so layout parameters from the row's root element are not
        // applied.
        return lif.inflate(R.layout.listview_auto_scroll, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_AutoSlide data, CommViewHoldView hold) {
        // With is_recommend "1" and is_new "0" the row reads "[荐] name", and with both "1" it
        // reads "[荐] [新] name". Any other value, null included, adds no mark.
        String mark = ("1".equals(data.is_recommend) ? "[荐] " : "") + ("1".equals(data.is_new) ? "[新] " : "");
        hold.setText(R.id.slide_text, mark + data.name);
    }
}
