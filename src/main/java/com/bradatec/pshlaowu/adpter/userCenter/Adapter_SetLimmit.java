/*
 * Builds a three-level permission checklist. A type 0 adapter shows top-level entries, and each of
 * its rows hosts a nested type 1 adapter of that entry's children; each child row in turn hosts an
 * Adapter_SetLimmitItem grid of operator entries. The levels use the flags checkA, checkB and
 * checkC, and clicks push state upward: a child's check recomputes its parent's checkA, and the
 * grid recomputes checkB. Each checkbox carries its context in keyed tags, with resource ids used
 * only as keys, and onClick reads the level from the R.id.name tag.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SetLimmit extends MyBaseAdpter<Entity_SetLimmit> implements View.OnClickListener {
    /**
     * type selects the level: 0 binds top-level rows with a nested list, and 1 binds child rows
     * with an operator grid; other values match no case in the switch.
     */
    public Adapter_SetLimmit(int type, Context context, List<Entity_SetLimmit> msgList) {
        super(context, msgList);
        this.type = type;
    }

    @Override
    protected void ViewByDataUp(int index, int TypeId, Entity_SetLimmit data, CommViewHoldView commViewHoldView) {
        MyListView listView = (MyListView) commViewHoldView.getListView(R.id.listView);
        MyGridView gridView = (MyGridView) commViewHoldView.getGridView(R.id.gridView);
        CheckBox titleName = commViewHoldView.getCheckBox(R.id.titleName);
        // The same listener serves both levels; the R.id.name tag written below tells onClick
        // which level the checkbox belongs to.
        titleName.setOnClickListener(this);
        switch (type){
            case 0:
                titleName.setCompoundDrawables(null, null, null, null);
                titleName.setChecked(data.checkA);// 设置记录
                titleName.setTag(R.id.titleName, data);
                titleName.setTag(R.id.name, 0);

                // A recycled row reuses the nested type 1 adapter already attached to its list
                // view and refills it with this entry's children, or with an empty list when there
                // are none.
                Adapter_SetLimmit adapter = listView.getAdapter() != null ?
                        (Adapter_SetLimmit) listView.getAdapter() : new Adapter_SetLimmit(1,context, new ArrayList<Entity_SetLimmit>());
                if (data.getChild() != null)
                    adapter.setList(data.getChild());
                else adapter.setList(new ArrayList<Entity_SetLimmit>());
                titleName.setText(data.getTitle());
                // These three fields are reassigned on every bind because a reused nested adapter
                // may have served another row. data is the parent entry its rows tag as
                // R.id.titleName, adapterParent is this top-level adapter to refresh after a child
                // click, and index is the row index.
                adapter.data = data;
                adapter.adapterParent=this;
                adapter.index = index;
                listView.setAdapter(adapter);
                break;
            case 1:
                titleName.setChecked(data.checkB);// 设置记录
                // this.data is the top-level parent set by the outer adapter, kept so onClick can
                // recompute its checkA; R.id.listView holds the child entry itself and
                // R.id.cityText the top-level adapter.
                titleName.setTag(R.id.titleName, this.data);
                titleName.setTag(R.id.listView, data);
                titleName.setTag(R.id.name, 1);
                titleName.setTag(R.id.cityText, adapterParent);


                Adapter_SetLimmitItem adapterItem = gridView.getAdapter() != null ?
                        (Adapter_SetLimmitItem) gridView.getAdapter() : new Adapter_SetLimmitItem(context, new ArrayList<Entity_SetLimmit>());

                if (data.getOperator() != null)
                    adapterItem.setList(data.getOperator());
                else adapterItem.setList(new ArrayList<Entity_SetLimmit>());
                titleName.setText(data.getTitle());
                titleName.setCompoundDrawables(null, null, null, null);
                // Child rows hide the nested list and show the operator grid instead.
                listView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                // The grid adapter gets both ancestor entries and both ancestor adapters, so its
                // clicks can update checkB and checkA and refresh all three levels.
                adapterItem.adapterParent = adapterParent;
                adapterItem.adapterSecond = this;
                adapterItem.fData = this.data;
                adapterItem.sData = data;

                gridView.setAdapter(adapterItem);
                break;
        }

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_setlimmit, null);
    }

    private int type;


    public Entity_SetLimmit data;
    public Adapter_SetLimmit adapterParent;
    public int index;


    /**
     * A top-level click (tag 0) only stores the new checkA on its entry and redraws, leaving
     * children untouched. A child click (tag 1) stores checkB, then sets the parent's checkA to
     * whether any child now has checkB; unchecking the only checked child, for example, leaves
     * checkA false. The top-level adapter and this nested one are both redrawn afterwards.
     */
    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        Entity_SetLimmit fData = (Entity_SetLimmit) v.getTag(R.id.titleName);
        int tag = (int) v.getTag(R.id.name);
        Entity_SetLimmit sData = (Entity_SetLimmit) v.getTag(R.id.listView);
        Adapter_SetLimmit adapterParent = (Adapter_SetLimmit) v.getTag(R.id.cityText);
        switch (tag) {
            case 0:
                fData.setCheckA(checkBox.isChecked());
                notifyDataSetChanged();
                break;
            case 1:
                if (sData != null) {
                    sData.checkB = checkBox.isChecked();
                    sData.setCheckB(checkBox.isChecked());
                    boolean isChange = false;
                    for(Entity_SetLimmit data:fData.getChild()){
                        if(data.checkB){
                            isChange=true;
                            fData.checkA=true;
                        }
                    }
                    fData.checkA=isChange;
                }
                adapterParent.notifyDataSetChanged();
                notifyDataSetChanged();
                break;


        }
    }
}
