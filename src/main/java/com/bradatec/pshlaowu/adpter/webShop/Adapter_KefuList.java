/*
 * List adapter that renders each Entity_KeFuList entry into an adapter_kefu_list row with a name
 * line and a contact line.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_KeFuList;

import java.util.List;

/***
 * 文件描述：在线客服适配器
 */

public class Adapter_KefuList extends MyBaseAdpter<Entity_KeFuList> {
    public Adapter_KefuList(Context context, List<Entity_KeFuList> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_KeFuList data, CommViewHoldView commViewHoldView) {
         // The view with id tv_gs_phone is filled from getGs_qq(), so the second line shows each
         // entry's QQ value.
         commViewHoldView.setText(R.id.tv_gs_name,data.getGs_name())
                 .setText(R.id.tv_gs_phone,data.getGs_qq());

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_kefu_list,null);
    }
}
