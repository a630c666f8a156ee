/*
 * Represents a serializable worker type with name, count, id and grade, compared by value through
 * equals and hashCode.
 */
package com.bradatec.pshlaowu.entity.other;

import java.io.Serializable;

/**
 * 工人类型
 */

public class WorkerPerson implements Serializable{
    public String name;
    public String nums;
    public String id;
    public String grade;

    /**
     * grade is not an argument here and stays null until assigned; equals then matches it only
     * against another null grade.
     */
    public WorkerPerson(String name, String nums, String id) {
        this.name = name;
        this.nums = nums;
        this.id = id;
    }

    /**
     * Two entries are equal when name, id and grade all match, with null matching only null; nums
     * is ignored, so the same worker type with different counts collapses to one entry in a set or
     * map key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkerPerson)) return false;

        WorkerPerson person = (WorkerPerson) o;

        return (name != null ? name.equals(person.name) : person.name == null)
                && (id != null ? id.equals(person.id) : person.id == null) && (grade != null ? grade.equals(person.grade) : person.grade == null);

    }

    @Override
    public int hashCode() {
        // nums is not part of equals, so it stays out of the hash too
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (grade != null ? grade.hashCode() : 0);
        return result;
    }
}
