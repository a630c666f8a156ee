/*
 * Shows the operator entries of one child permission as checkboxes in a grid. Each click writes
 * checkC, recomputes the child's checkB from all its operators, and redraws the grid plus both
 * ancestor adapters. The four public fields are set by the child-level Adapter_SetLimmit before
 * the grid is attached. Every bind copies them into the checkbox's keyed tags, so each click
 * carries its own context.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_SetLimmitItem extends MyBaseAdpter<Entity_SetLimmit> implements View.OnClickListener{
    public Adapter_SetLimmitItem(Context context, List<Entity_SetLimmit> msgList) {
        super(context, msgList);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_SetLimmit data, CommViewHoldView commViewHoldView) {

        CheckBox titleName = commViewHoldView.getCheckBox(R.id.titleName);
        titleName.setOnClickListener(this);
        titleName.setChecked(data.checkC);// 设置记录
        // The row index goes in the R.id.accept tag, which onClick uses to find the entry in this
        // adapter's list.
        titleName.setTag(R.id.accept, postion);
        titleName.setTag(R.id.account, fData);
        titleName.setTag(R.id.account_detail, sData);
        titleName.setTag(R.id.back, adapterParent);
        titleName.setTag(R.id.bank, adapterSecond);
        titleName.setText(data.getTitle());
        titleName.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_setlimmit, null);
    }

    /**
     * fData is the top-level entry and sData the child entry whose operators this grid lists;
     * adapterParent and adapterSecond are the top-level and child-level adapters refreshed after a
     * click.
     */
    public Entity_SetLimmit fData;
    public Entity_SetLimmit sData;
    public Adapter_SetLimmit adapterParent;
    public Adapter_SetLimmit adapterSecond;

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        int position = (int) checkBox.getTag(R.id.accept);
        Entity_SetLimmit fData = (Entity_SetLimmit) checkBox.getTag(R.id.account);
        Entity_SetLimmit sData = (Entity_SetLimmit) checkBox.getTag(R.id.account_detail);
        Adapter_SetLimmit adapterParent = (Adapter_SetLimmit) checkBox.getTag(R.id.back);
        Adapter_SetLimmit adapterSecond= (Adapter_SetLimmit) checkBox.getTag(R.id.bank);

        // checkB ends up true exactly when at least one operator of sData has checkC set, so
        // unchecking the last checked operator clears checkB; checkA on the top-level entry is
        // only ever raised here, never cleared.
        getList().get(position).checkC = checkBox.isChecked();
        boolean isChange = false;
        for(Entity_SetLimmit data:sData.getOperator()){
            if(data.checkC){
                isChange=true;
                fData.checkA=true;
                sData.checkB=true;
            }

        }
        sData.checkB=isChange;
        // All three levels are redrawn so the new checkC, checkB and checkA show at once.
        notifyDataSetChanged();
        adapterParent.notifyDataSetChanged();
        adapterSecond.notifyDataSetChanged();

    }
}
