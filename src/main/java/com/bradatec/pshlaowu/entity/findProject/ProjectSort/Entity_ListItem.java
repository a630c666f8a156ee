package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

/**
 * One id/name option of the settings lists; isCheck is the tick on screen.
 */
public class Entity_ListItem {
    private String id;
    private String name;
    /**
     * The tick is kept apart from id and name, so resetting a list means clearing isCheck on each
     * item.
     */
    public boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
