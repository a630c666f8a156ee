/*
 * Read-only extra data of a push message: an int type and a uid string.
 */
package com.bradatec.pshlaowu.utils.JPushPlug.receiver;

/**
 * 推送附加数据
 */
public class Entity_JPush {
    private int type;
    private String uid;

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }
}
