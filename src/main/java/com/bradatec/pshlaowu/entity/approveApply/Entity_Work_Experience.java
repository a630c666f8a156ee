/*
 * Holds one work-experience entry: when, where, which project and the position held, each with
 * plain accessors.
 */
package com.bradatec.pshlaowu.entity.approveApply;

import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;

public class Entity_Work_Experience {
    /**
     * Kept as text with no parsing or date check, so any format passes through unchanged.
     */
    protected String date;
    protected String work_palce;
    protected String project_name;
    protected Entity_PublicSort position;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWork_palce() {
        return work_palce;
    }

    public void setWork_palce(String work_palce) {
        this.work_palce = work_palce;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public Entity_PublicSort getPosition() {
        return position;
    }

    public void setPosition(Entity_PublicSort position) {
        this.position = position;
    }
}
