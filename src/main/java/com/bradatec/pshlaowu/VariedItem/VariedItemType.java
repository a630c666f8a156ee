package com.bradatec.pshlaowu.VariedItem;

/**
 *
 *
 * 可变Item类型
 * <p/>
 * GridView/ListView 基于 CommAdpter 的 Adapter
 * <p/>
 */
public class VariedItemType {
    /**
     * Count of item types, for the adapter's view type count; it must grow with each type added.
     */
    public final static int TypeSize = 1;
}
