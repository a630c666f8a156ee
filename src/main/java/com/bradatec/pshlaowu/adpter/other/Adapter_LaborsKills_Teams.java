/*
 * Lists workers with their name and count, drawing a separator line under every row except the
 * last.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.WorkerPerson;

import java.util.List;

/**
 * 首页这里一个人信息处理
 */
public class Adapter_LaborsKills_Teams extends MyBaseAdpter<WorkerPerson> {

    /**
     * Kept alongside the base class's list so the bind step can compare a position with the list
     * size.
     */
    private final List<WorkerPerson> list;

    public Adapter_LaborsKills_Teams(Context context, List<WorkerPerson> list) {
        super(context, list);
        this.list = list;

    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, WorkerPerson data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setText(R.id.name, data.name)
                .setText(R.id.nums, data.nums);
        // With three workers, rows 0 and 1 show the line and row 2 hides it.
        commViewHoldView.setViewVisbleByGone(R.id.line, postion != list.size() - 1);
    }

    @Override
    protected int getItemType(int postion, WorkerPerson itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_fragment_laborskills_teams, null);
    }

}
