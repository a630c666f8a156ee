/*
 * Wraps a single list, named all, of Entity_GoodsType.AllGoodsType entries behind plain accessors.
 */
package com.bradatec.pshlaowu.entity.webShop.goods;

import java.util.List;

public class Entity_GoodsSku {
    private List<Entity_GoodsType.AllGoodsType> all;

    public List<Entity_GoodsType.AllGoodsType> getAll() {
        return all;
    }

    public void setAll(List<Entity_GoodsType.AllGoodsType> all) {
        this.all = all;
    }

}
