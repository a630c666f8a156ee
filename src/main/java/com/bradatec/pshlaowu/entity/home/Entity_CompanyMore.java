/*
 * Holds a paged list of Entity_IndexList.ProjectMember entries together with its Entity_PageInfo;
 * both fields are public and also have accessors that store and return the same references.
 */
package com.bradatec.pshlaowu.entity.home;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

/**
 * 公司联系更多
 */
public class  Entity_CompanyMore {

    public Entity_PageInfo pageInfo;

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Entity_PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<Entity_IndexList.ProjectMember> dataset;

    public List<Entity_IndexList.ProjectMember> getDataset() {
        return dataset;
    }

    public void setDataset(List<Entity_IndexList.ProjectMember> dataset) {
        this.dataset = dataset;
    }
}
