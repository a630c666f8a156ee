/*
 * A Serializable value holder for a work type: five private strings with getters only, never
 * assigned inside the class, so they are filled from outside, for example by reflection-based
 * deserialization.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import java.io.Serializable;

/**
 * One work type a project needs.
 */
public class Entity_WorkType implements Serializable {
    private String id;
    private String name;
    private String num_exp;
    private String desc;
    private String sort_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum_exp() {
        return num_exp;
    }

    public String getDesc() {
        return desc;
    }

    public String getSort_id() {
        return sort_id;
    }
}
