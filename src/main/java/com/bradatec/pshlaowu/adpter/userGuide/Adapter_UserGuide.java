/*
 * Shows top-level guide items in a list, one title per row, using the same row layout as
 * Adapter_GuideTwo.
 */
package com.bradatec.pshlaowu.adpter.userGuide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Guide;

import java.util.List;

public class Adapter_UserGuide extends MyBaseAdpter<Entity_Guide.Guide> {


    public Adapter_UserGuide(Context context, List<Entity_Guide.Guide> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Guide.Guide data, CommViewHoldView commViewHoldView) {
        // Each row shows only the guide's name in tv_title.
        commViewHoldView.setText(R.id.tv_title, data.getName());

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_user_guide, null);
    }

}
