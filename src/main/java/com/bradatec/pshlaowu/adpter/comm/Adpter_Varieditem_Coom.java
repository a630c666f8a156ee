/*
 * Fills a list whose row views, data binding and click events all come from the shared
 * VariedItemFactory, which builds each view from the row's data object. Every row reports type 0
 * and the adapter declares one view type. Event hooks are attached only when an OnVariedItemEvent
 * is present.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.VariedItem.VariedItemFactory;
import com.bradatec.pshlaowu.VariedItem.event.OnVariedItemEvent;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;

import java.util.List;

public class Adpter_Varieditem_Coom extends MyBaseAdpter<Object> {


    protected OnVariedItemEvent itemEvent;

    public OnVariedItemEvent getItemEvent() {
        return itemEvent;
    }

    public void setItemEvent(OnVariedItemEvent itemEvent) {
        this.itemEvent = itemEvent;
    }

    public Adpter_Varieditem_Coom(Context context, List<Object> list, OnVariedItemEvent eventItem) {
        super(context, list);
        this.itemEvent = eventItem;
    }

    public Adpter_Varieditem_Coom(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Object dataItem, CommViewHoldView commViewHoldView) {
        VariedItemFactory.getInstance().upItemView(TypeId, commViewHoldView.getItemView(), commViewHoldView, dataItem);
    }

    @Override
    protected int getItemType(int postion, Object itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int postion, LayoutInflater lif) {
        // The data object at the position is passed so the factory can build a view that matches
        // that item rather than relying on the type number.
        View view = VariedItemFactory.getInstance().getItemView(ItemType, context, list_data.get(postion));
        return view;
    }

    @Override
    protected AnimationUtil.MyAnimationType getItemAnimation(int postion, int TypeId) {
        return AnimationUtil.MyAnimationType.SlideLeft_in;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    protected LoadAnimationMode getLoadAnimationMode() {
        return LoadAnimationMode.DownglideLoadAnimation;
    }

    @Override
    protected void onNewsItemBindEvent(int itemType, int postion, CommViewHoldView hold) {
        // With the two-argument constructor and no later setItemEvent call, rows get no event
        // binding. A listener set later applies only to rows bound after that.
        if (itemEvent != null) {
            VariedItemFactory.getInstance().setItemEvent(itemType, postion, hold, itemEvent, list_data.get(postion));
        }
    }


}
