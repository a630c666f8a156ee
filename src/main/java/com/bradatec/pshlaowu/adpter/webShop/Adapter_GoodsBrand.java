/*
 * Binds a list of Entity_GoodsBrand items to rows inflated from listview_location_city; the
 * binding step is empty, so each row shows the layout exactly as it was inflated.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsBrand;

import java.util.List;

public class Adapter_GoodsBrand extends MyBaseAdpter<Entity_GoodsBrand> {
    public Adapter_GoodsBrand(Context context, List<Entity_GoodsBrand> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsBrand data, CommViewHoldView commViewHoldView) {


    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        // With a null parent, the root element's layout_ attributes are not applied when the row
        // is inflated.
        return lif.inflate(R.layout.listview_location_city, null);
    }
}
