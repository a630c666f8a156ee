/*
 * Keeps a worker type name together with a checked flag and a selected index held as text, all set
 * by the constructor.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 工人类型
 */

public class WorkerTypeInfo {
    public String name;
    public boolean isCheck;
    public String selectedIndex;

    public WorkerTypeInfo(String name, boolean isCheck, String selectedIndex) {
        this.name = name;
        this.isCheck = isCheck;
        this.selectedIndex = selectedIndex;
    }
}
