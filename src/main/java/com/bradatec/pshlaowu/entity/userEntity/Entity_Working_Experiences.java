/*
 * A Serializable record of five String fields, each with a getter and setter, so form code can
 * fill it field by field and pass it on as a whole.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.io.Serializable;

/**
 * One work experience of a worker.
 */
public class Entity_Working_Experiences implements Serializable {
    private String project_name;
    private String service_unit;
    private String position;
    /**
     * start_time and end_time are plain Strings and the setters check nothing, so an end before
     * the start, an empty value or null is stored as given.
     */
    private String start_time;
    private String end_time;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getService_unit() {
        return service_unit;
    }

    public void setService_unit(String service_unit) {
        this.service_unit = service_unit;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
