/*
 * Lists material entries, putting each item's brand, sort, name and model into four text views of
 * a single-type row layout.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_Material_List_Item;

import java.util.List;

public class Adapter_Casedetail_Material_List extends MyBaseAdpter<Entity_Material_List_Item> {

    public Adapter_Casedetail_Material_List(Context context, List<Entity_Material_List_Item> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Material_List_Item data, CommViewHoldView commViewHoldView) {
        // Each setText returns the holder, so the four fields are bound in one chain; sort, name
        // and model come from the _exp getters, while brand comes from getBrand.
        commViewHoldView.setText(R.id.material_brand, data.getBrand())
                .setText(R.id.material_type, data.getM_sort_exp())
                .setText(R.id.material_name, data.getM_name_exp())
                .setText(R.id.material_model, data.getM_model_exp());
    }

    @Override
    protected int getItemType(int postion, Entity_Material_List_Item itemData) {
        // All rows share one layout, so every item reports type 0.
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_casedetail_material_item, null);
    }
}
