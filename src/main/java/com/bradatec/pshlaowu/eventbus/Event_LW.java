/*
 * Event carrying one int status, fixed at construction and only readable afterwards.
 */
package com.bradatec.pshlaowu.eventbus;

/**
 * 劳务报名/邀请列表刷新事件
 */
public class Event_LW {
    private int status;

    public Event_LW(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
