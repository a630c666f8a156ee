/*
 * Ties a kind id and sort_title to its list of Entity_TwoItem sorts; with getters only, unset
 * fields read as null.
 */
package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

import java.util.List;

/**
 * One labour kind with its sorts.
 */
public class Entity_KindItem {
    private String id;
    private String sort_title;
    private List<Entity_TwoItem> list;

    public String getId() {
        return id;
    }

    public String getSort_title() {
        return sort_title;
    }

    public List<Entity_TwoItem> getList() {
        return list;
    }
}
