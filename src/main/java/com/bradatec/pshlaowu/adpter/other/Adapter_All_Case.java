/*
 * Fills one case row per Entity_Case. Each row shows the company picture loaded from pic_url, plus
 * the company name, case name, size, grade and time as text.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.Entity_Case;

import java.util.List;

public class Adapter_All_Case extends MyBaseAdpter<Entity_Case> {
    public Adapter_All_Case(Context context, List<Entity_Case> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Case data, CommViewHoldView commViewHoldView) {
        // Each setter returns the holder, so the whole row is bound in one chain; the
        // case_progress view is filled from case_grade.
        commViewHoldView.setImageViewUrl(R.id.company_pic, data.pic_url)
                .setText(R.id.company_name, data.company_name)
                .setText(R.id.case_name, data.case_name)
                .setText(R.id.case_size, data.case_size)
                .setText(R.id.case_size, data.case_size)
                .setText(R.id.case_progress, data.case_grade)
                .setText(R.id.case_time, data.case_time);
    }

    @Override
    protected int getItemType(int postion, Entity_Case itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        // The row is inflated without a parent, so layout parameters on the XML root are not
        // applied and the list's defaults are used instead.
        return lif.inflate(R.layout.layout_all_case_item, null);
    }
}
