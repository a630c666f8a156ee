/*
 * Shows each category string from a plain string list as the label of the rb_grade button in the
 * shared adapter_labour_skill layout.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_LabourUserCategorySkill extends MyBaseAdpter<String>{
    public Adapter_LabourUserCategorySkill(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {

        // TextUtils.isEmpty treats both null and "" as empty. In that case the button is hidden,
        // and otherwise the string becomes its text.
        if(!TextUtils.isEmpty(data)) {
            commViewHoldView.setText(R.id.rb_grade, data);
        }else{
            commViewHoldView.setViewVisbleByGone(R.id.rb_grade,false);
        }
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_labour_skill, null);
    }
}
