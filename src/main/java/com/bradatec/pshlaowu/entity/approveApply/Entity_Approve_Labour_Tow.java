/*
 * Packs two approved-labour items side by side as a left and a right cell, together with page
 * information, so one object can stand for a row of two. The items are the inner item type of
 * Entity_Approve_Labour. All three fields stay null until set, and nothing here requires both
 * cells to be filled.
 */
package com.bradatec.pshlaowu.entity.approveApply;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

public class Entity_Approve_Labour_Tow {
    protected Entity_PageInfo pageInfo;
    protected Entity_Approve_Labour.Entity_Approve_Labour_Item entity_approve_labour_left;
    protected Entity_Approve_Labour.Entity_Approve_Labour_Item entity_approve_labour_right;

    public Entity_PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Entity_PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public Entity_Approve_Labour.Entity_Approve_Labour_Item getEntity_approve_labour_left() {
        return entity_approve_labour_left;
    }

    public void setEntity_approve_labour_left(Entity_Approve_Labour.Entity_Approve_Labour_Item entity_approve_labour_left) {
        this.entity_approve_labour_left = entity_approve_labour_left;
    }

    public Entity_Approve_Labour.Entity_Approve_Labour_Item getEntity_approve_labour_right() {
        return entity_approve_labour_right;
    }

    public void setEntity_approve_labour_right(Entity_Approve_Labour.Entity_Approve_Labour_Item entity_approve_labour_right) {
        this.entity_approve_labour_right = entity_approve_labour_right;
    }
}
