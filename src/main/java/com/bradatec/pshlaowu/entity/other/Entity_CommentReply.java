/*
 * Holds reply text (desc) and its author's uid; Serializable, with getters only and no setters.
 */
package com.bradatec.pshlaowu.entity.other;

import java.io.Serializable;

/**
 * One reply under a comment.
 */
public class Entity_CommentReply implements Serializable {
    private String desc;
    private String uid;

    public String getDesc() {
        return desc;
    }

    public String getUid() {
        return uid;
    }
}
