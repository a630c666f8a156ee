/*
 * Binds industry news rows: cover image from imgPath, title, short description, comment count and
 * like count. It uses a single row layout and keeps no state of its own.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterList;

import java.util.List;

/**
 * 行业资讯适配器
 */
public class IndustyListAdapter extends MyBaseAdpter<Entity_TrendsetterList.Dataset> {

    public IndustyListAdapter(Context context, List<Entity_TrendsetterList.Dataset> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_TrendsetterList.Dataset itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_industry_list_item, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_TrendsetterList.Dataset data, CommViewHoldView commViewHoldView) {
        // Each field goes straight to its view with no null or empty check.
        commViewHoldView.setImageViewUrl(R.id.pic, data.imgPath)
                .setText(R.id.title, data.title)
                .setText(R.id.describe, data.simp_descript)
                .setText(R.id.comment_num, data.comment_num)
                .setText(R.id.zan_num, data.zan_num);

    }


}
