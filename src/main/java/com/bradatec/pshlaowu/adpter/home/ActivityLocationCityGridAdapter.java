/*
 * Binds a list of strings into a grid of name cells and tracks one selected position in index.
 * setSelectIndex stores the position and calls notifyDataSetChanged so rows bind again, and
 * ViewByDataUp compares each row's position with index to choose a selected or unselected
 * background and white or grey text.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

/**
 * 功能描述:定位省市adapter
 */
public class ActivityLocationCityGridAdapter extends MyBaseAdpter<String> {

    /**
     * Selected position. -1 matches no row, so every cell starts unselected until setSelectIndex
     * is called.
     */
    private int index = -1;

    public ActivityLocationCityGridAdapter(Context context, List<String> listSearchHot) {
        super(context, listSearchHot);
    }

    public int getSelectIndex(){
        return index;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {

        int currentColor = R.drawable.selector_bg_selceted;
        // The background and the text colour come from the same position == index test, so they
        // always switch together.
        if(postion != index)
            currentColor = R.drawable.selector_bg_selceted_false;

        int currentTextColor;
        if(postion == index)
            currentTextColor = Color.parseColor("#ffffff");
        else
            currentTextColor = Color.parseColor("#afafaf");

        commViewHoldView.setViewBgColorRes(R.id.name, currentColor);

        commViewHoldView.setText(R.id.name, data);

        commViewHoldView.setTextColor(R.id.name, currentTextColor);

    }


    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.gridview_location_city, null);
        return view;
    }

    public void setSelectIndex(int index) {

        this.index = index;

        notifyDataSetChanged();

    }
}
