/*
 * Event carrying one string, fixed at construction, for subscribers to read.
 */
package com.bradatec.pshlaowu.eventbus;

/**
 * 扫码结果事件
 */
public class Event_Scan {
    private String data;

    public Event_Scan(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
