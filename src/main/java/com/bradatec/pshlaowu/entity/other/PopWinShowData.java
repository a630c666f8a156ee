/*
 * Describes one popup window entry by an integer resource id, a name and a flag for whether a tip
 * is shown.
 */
package com.bradatec.pshlaowu.entity.other;

public class PopWinShowData {
    public int resId;
    public String name;
    public boolean isShowTip;

    public PopWinShowData(int resId, String name, boolean isShowTip) {
        this.resId = resId;
        this.name = name;
        this.isShowTip = isShowTip;
    }
}
