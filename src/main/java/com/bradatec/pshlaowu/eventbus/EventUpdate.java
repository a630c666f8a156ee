/*
 * Generic refresh event whose payload is an untyped Object, so subscribers must check and cast it.
 */
package com.bradatec.pshlaowu.eventbus;

/**
 * 通用刷新事件；data 可为空、页码(Integer)、"Reflash"、id 或 Bundle
 */
public class EventUpdate {
    private Object data;

    public EventUpdate() {
    }

    public EventUpdate(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
