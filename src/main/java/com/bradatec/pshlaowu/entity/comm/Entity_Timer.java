/*
 * Holds a start and an end time as plain strings, set together in the constructor.
 */
package com.bradatec.pshlaowu.entity.comm;

public class Entity_Timer {
    public String startTime;

    public Entity_Timer(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String endTime;
}
