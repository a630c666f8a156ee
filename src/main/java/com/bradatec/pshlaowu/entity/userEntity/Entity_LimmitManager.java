/*
 * Wraps a list of Entity_SetLimmit items. getDataset returns the stored list itself, or null if
 * none was set.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import com.bradatec.pshlaowu.adpter.userCenter.Entity_SetLimmit;

import java.util.List;

public class Entity_LimmitManager {

    private List<Entity_SetLimmit> dataset;

    public List<Entity_SetLimmit> getDataset() {
        return dataset;
    }

    public void setDataset(List<Entity_SetLimmit> dataset) {
        this.dataset = dataset;
    }
}
