/*
 * Dispatches item-view work by type id: getItemView, upItemView and setItemEvent each ask
 * getDisposeObj for the IBaseItem handler stored under that type in VariedItemObjs, then pass
 * their arguments on to it. The factory is one lazily created instance, so every caller shares the
 * same map. When a type has no handler, the call logs an error and does nothing, and getItemView
 * returns null.
 */
package com.bradatec.pshlaowu.VariedItem;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bradatec.pshlaowu.VariedItem.event.OnVariedItemEvent;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *
 * 可变的ItemView 可变加载项目 多类型Item错乱问题＃参考＃<br>
 * • 要维持的不是类型对应ItemView的 View<br>
 * • 而是类型所在加载ItemView的处理<br>
 * • 对修改关闭，对扩展开放原则<br>
 * <p/>
 */
public class VariedItemFactory {
    protected static VariedItemFactory Instance;

    public static VariedItemFactory getInstance() {
        if (Instance == null) {
            createObj();
        }
        return Instance;
    }

    /**
     * Checks again under the class lock so that two threads which both saw null in getInstance
     * build only one instance.
     */
    protected static synchronized void createObj() {
        if (Instance == null) {
            Instance = new VariedItemFactory();
        }
    }

    ////////////////️工厂类////////////////////
    Map<Integer, IBaseItem> VariedItemObjs = new HashMap<Integer, IBaseItem>();

    /**
     * 私有构造 函数
     */
    private VariedItemFactory() {

    }

    /***
     * 根据类型 获取不同的 ItemView
     *
     * @param ItemTypeId 类型
     * @param context    上下文
     * @param DataObj    数据
     * @return
     */
    public View getItemView(int ItemTypeId, Context context, Object DataObj) {
        View itemView = null;
        // If the type has no handler, itemView stays null, so callers must handle a null view.
        IBaseItem ItemObj = getDisposeObj(ItemTypeId);
        if (ItemObj != null)
            itemView = ItemObj.getItemView(context, DataObj);
        return itemView;
    }

    public void upItemView(int ItemTypeId, View convertView, CommViewHoldView CurrHold, Object DataObj) {
        IBaseItem ItemObj = getDisposeObj(ItemTypeId);
        if (ItemObj != null)
            ItemObj.upItemView(convertView, CurrHold, DataObj);
    }

    /***
     * 绑定item事件
     *
     * @param itemType 类型
     * @param postion  当前Item位置
     * @param CurrHold 当前ViewHold
     * @param event    事件
     * @param tag      参数
     */
    public void setItemEvent(final int itemType, final int postion, final CommViewHoldView CurrHold, final OnVariedItemEvent event, Object tag) {
        IBaseItem ItemObj = getDisposeObj(itemType);
        // The factory takes the type first, but IBaseItem.setItemEvent takes the position first,
        // so the two are passed in swapped order.
        if (ItemObj != null)
            ItemObj.setItemEvent(postion, itemType, CurrHold, event, tag);
    }


    ///////////////// 内部方法//////////////////////
    /**
     * 根据不同类型使用不同的Item处理对象
     *
     * @param ItemTypeId
     */
    protected IBaseItem getDisposeObj(int ItemTypeId) {
        IBaseItem VariedItem = VariedItemObjs.get(ItemTypeId);
        // Null means no handler is stored for this type; every caller checks for it and skips the
        // delegation.
        if (VariedItem == null) {
            Log.e("VariedItemFactory", "未寻找到相对应的TypeItem的处理对象" + ";ItemTypeId:" + ItemTypeId);
            VariedItemObjs.put(ItemTypeId, VariedItem);
        }
        return VariedItem;
    }
}
