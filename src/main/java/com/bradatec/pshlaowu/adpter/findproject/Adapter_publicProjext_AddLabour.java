/*
 * Lists labour worker entries with their name and count in rows of
 * layout_public_projext_add_labour, drawing a separator line under every row except the last.
 */
package com.bradatec.pshlaowu.adpter.findproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublicProject_AddLabourWorker;

import java.util.List;

public class Adapter_publicProjext_AddLabour extends MyBaseAdpter<Entity_PublicProject_AddLabourWorker> {
    public Adapter_publicProjext_AddLabour(Context context, List<Entity_PublicProject_AddLabourWorker> list) {
        super(context, list);
    }

    @Override
    protected int getItemType(int postion, Entity_PublicProject_AddLabourWorker itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_public_projext_add_labour, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_PublicProject_AddLabourWorker data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setText(R.id.name, data.name)
                .setText(R.id.num, data.num);
        // The line is hidden only at the final position: with three entries, position 2 hides it
        // while positions 0 and 1 show it. Setting the line in both branches keeps each row's line
        // matching its own position.
        if (postion==list_data.size()-1) {
            commViewHoldView.setViewVisbleByGone(R.id.line,false);
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.line,true);

        }
    }
}
