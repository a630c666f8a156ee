/*
 * Holds one sort's id, name, title and Entity_ListItem options; isCheck is public and written
 * directly, while the other fields have getters only and stay null until set reflectively.
 */
package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

import java.util.List;

/**
 * One sort with its options.
 */
public class Entity_TwoItem {
    private String id;
    private String name;
    private String title;
    private List<Entity_ListItem> list;
    public boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<Entity_ListItem> getList() {
        return list;
    }
}
