/*
 * Callback receiving a title ID and left and right list positions.
 */
package com.bradatec.pshlaowu.popwind.findproject;

/**
 * 找项目 弹出框事件回调
 * 参数: 第一个是标题的ID，第二个是左边ListView的位置，第三个是右边的
 */
public interface PopWindowListener {
    void onEvent(int TitileID,int leftListViewID,int rightListViewID);
}
