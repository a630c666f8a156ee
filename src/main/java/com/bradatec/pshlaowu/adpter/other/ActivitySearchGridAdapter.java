/*
 * Binds a list of hot-search entries to grid cells. Each cell uses the same search grid layout and
 * shows the entry's key_name.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.search.Entity_HotSearch;

import java.util.List;

public class ActivitySearchGridAdapter extends MyBaseAdpter<Entity_HotSearch.Search> {


    public ActivitySearchGridAdapter(Context context, List<Entity_HotSearch.Search> listSearchHot) {
        super(context, listSearchHot);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_HotSearch.Search data, CommViewHoldView commViewHoldView) {

        // Only key_name is shown; no other field of the search entry reaches the cell.
        commViewHoldView.setText(R.id.name, data.key_name);

    }

    @Override
    protected int getItemType(int postion, Entity_HotSearch.Search itemData) {
        // Every cell uses the same layout, so the type is always zero.
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.gridview_search, null);
    }
}
