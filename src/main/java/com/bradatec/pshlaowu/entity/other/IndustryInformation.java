/*
 * Holds one industry news entry as five public strings set by the constructor; comment_num and
 * zan_num are text too, so nothing checks that they are numeric.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 行业资讯
 */

public class IndustryInformation {
    public String picUrl;
    public String title;
    public String desc;
    public String comment_num;
    public String zan_num;

    public IndustryInformation(String picUrl, String title, String desc, String comment_num, String zan_num) {
        this.picUrl = picUrl;
        this.title = title;
        this.desc = desc;
        this.comment_num = comment_num;
        this.zan_num = zan_num;
    }
}
