/*
 * Permission tree node: child and operator hold nodes of the same type, so the levels nest.
 * checked comes from the data as a string. checkA, checkB and checkC are UI ticks that start
 * false; checkC has no setter and is set through its public field.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import java.util.List;

/**
 * One permission entry; child and operator hold the next two levels, checkA/B/C the ticks of each level.
 */
public class Entity_SetLimmit {
    private String id;
    private String title;
    private String checked;
    private List<Entity_SetLimmit> child;
    private List<Entity_SetLimmit> operator;
    public boolean checkA;
    public boolean checkB;
    public boolean checkC;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChecked() {
        return checked;
    }

    public List<Entity_SetLimmit> getChild() {
        return child;
    }

    public List<Entity_SetLimmit> getOperator() {
        return operator;
    }

    public void setCheckA(boolean checkA) {
        this.checkA = checkA;
    }

    public void setCheckB(boolean checkB) {
        this.checkB = checkB;
    }
}
