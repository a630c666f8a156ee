package com.bradatec.pshlaowu.VariedItem;

import android.content.Context;
import android.view.View;

import com.bradatec.pshlaowu.VariedItem.event.OnVariedItemEvent;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;

/**
 *
 *
 * GridView/ListView 基于 CommAdpter 的 Adapter <br>
 * 返回多个itemView 并 创建一个VariedItemFactory
 * <p/>
 */
public interface IBaseItem<T> {
    //获取itemView 的
    public View getItemView(Context context, T DataObj);

    //更新 itemView 数据
    public void upItemView(View convertView, CommViewHoldView CurrHold, T DataObj);

    /***
     * 绑定item事件
     *
     * @param postion  当前Item列表位置
     * @param itemType Item类型
     * @param CurrHold 当前ViewHold
     * @param event    事件
     * @param tag      额外参数
     */
    public void setItemEvent(final int postion, final int itemType, final CommViewHoldView CurrHold, final OnVariedItemEvent event, Object tag);


}
