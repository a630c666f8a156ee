package com.bradatec.pshlaowu.entity.approveApply;

import java.io.Serializable;

/**
 * One approval setting; contenturl is the page that explains it.
 */
public class Entity_ApproveSkill implements Serializable {
    /**
     * There is no setter, so this stays null unless reflection or deserialization fills it.
     */
    private String contenturl;

    public String getContenturl() {
        return contenturl;
    }
}
