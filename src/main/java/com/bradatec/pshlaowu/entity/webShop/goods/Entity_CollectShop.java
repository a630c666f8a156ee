/*
 * Holds one page of results: paging data in pageInfo beside the Entity_UserInfo records for that
 * page.
 */
package com.bradatec.pshlaowu.entity.webShop.goods;

import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

public class Entity_CollectShop {
    private Entity_PageInfo pageInfo;
    /**
     * Null until setDataset runs; the getter returns this same list, not a copy.
     */
    private List<Entity_UserInfo> dataset;
    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }
    public void setPageInfo(Entity_PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
    public List<Entity_UserInfo> getDataset() {
        return dataset;
    }
    public void setDataset(List<Entity_UserInfo> dataset) {
        this.dataset = dataset;
    }
}
