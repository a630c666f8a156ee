/*
 * Carries four public strings for one item of the outer scrolling list, assigned once through the
 * constructor and read directly.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 垂直+水平 外层滑动列表实体类
 */
public class HorizationScrollItem {
    public String name;
    public String desc;
    public String back;
    public String type;

    public HorizationScrollItem(String name, String desc, String back, String type) {
        this.name = name;
        this.desc = desc;
        this.back = back;
        this.type = type;
    }
}
