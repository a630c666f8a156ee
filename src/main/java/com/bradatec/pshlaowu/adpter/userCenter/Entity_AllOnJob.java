/*
 * Holds one labour type: its id, count, sort id, sort title and team member list. Only getters
 * exist, and each returns null until the fields are filled.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import com.bradatec.pshlaowu.entity.userEntity.Entity_AllTeam;

import java.util.List;

/**
 * One labour type of the company with its team members (childrenOne).
 */
public class Entity_AllOnJob {
    private String id;
    private String num;
    private String sort_id;
    private String sort_title;
    /**
     * Returned as held, without copying, so changes to the returned list change this entity.
     */
    private List<Entity_AllTeam> childrenOne;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getSort_title() {
        return sort_title;
    }

    public List<Entity_AllTeam> getChildrenOne() {
        return childrenOne;
    }
}
