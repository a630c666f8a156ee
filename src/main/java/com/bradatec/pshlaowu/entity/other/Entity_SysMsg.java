/*
 * Models one system message with time, title, body and reply strings. It is created either empty
 * or with all four values at once, and each value is then read or changed through a getter and
 * setter.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 系统消息到对象
 */
public class Entity_SysMsg {

    /**
     * The fields are protected, so subclasses and classes in the same package can also reach them
     * directly.
     */
    protected String msg_Time;
    protected String msg_Title;
    protected String msg_Value;
    protected String msg_reply;

    public Entity_SysMsg() {
    }

    /**
     * The reply comes first here, unlike the field order, so callers must pass reply, time, title
     * and value in that order.
     */
    public Entity_SysMsg(String msg_reply, String msg_Time, String msg_Title, String msg_Value) {
        this.msg_reply = msg_reply;
        this.msg_Time = msg_Time;
        this.msg_Title = msg_Title;
        this.msg_Value = msg_Value;
    }

    public String getMsg_reply() {
        return msg_reply;
    }

    public void setMsg_reply(String msg_reply) {
        this.msg_reply = msg_reply;
    }

    public String getMsg_Time() {
        return msg_Time;
    }

    public void setMsg_Time(String msg_Time) {
        this.msg_Time = msg_Time;
    }

    public String getMsg_Title() {
        return msg_Title;
    }

    public void setMsg_Title(String msg_Title) {
        this.msg_Title = msg_Title;
    }

    public String getMsg_Value() {
        return msg_Value;
    }

    public void setMsg_Value(String msg_Value) {
        this.msg_Value = msg_Value;
    }
}
