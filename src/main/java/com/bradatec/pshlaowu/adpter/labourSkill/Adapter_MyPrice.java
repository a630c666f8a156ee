/*
 * Binds a user's priced skills in the myprice layout with one row type. The left text joins the
 * skill title, the execution type and the price, and the right text shows the work area.
 */
package com.bradatec.pshlaowu.adpter.labourSkill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.List;

public class Adapter_MyPrice extends MyBaseAdpter<Entity_Skill> {
    public Adapter_MyPrice(Context context, List<Entity_Skill> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_Skill itemData) {
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Skill data, CommViewHoldView commViewHoldView) {
        // For title "A", execution type "B" and price "C", the left text is "AB-C". When
        // JudgeUtil.isNull reports no price, the dash is dropped and the text is "AB".
        String priceUnite = data.getPrice_exp();
        commViewHoldView.setText(R.id.tv_left, data.getSort_title() + data.getExecution_type_exp()+(JudgeUtil.isNull(priceUnite)?"":"-"+priceUnite));
        commViewHoldView.setText(R.id.tv_right, data.getWork_area_exp());
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.layout_adapter_myprice, null);
        return view;
    }
}
