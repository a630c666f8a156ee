/*
 * Holds one comment for display: the author's picture and name, an icon, the origin, time text, a
 * like count, two text fields and a flag.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * Description: 行业资料评论实体类
 */
public class Entity_Industry_Comment {

    public String picUrl;
    public String userName;
    public String commentIcon;
    public String fromAddress;
    public String timeBefore;
    public String zan_num;
    public String comment_desc;
    public String commentContent;
    public boolean isShowBanana;

    /**
     * Sets all nine fields at once. isShowBanana is the only boolean, and the other eight are
     * strings taken in the declared order.
     */
    public Entity_Industry_Comment(String picUrl, String userName, String commentIcon, String fromAddress, String timeBefore, String zan_num, String comment_desc, String commentContent, boolean isShowBanana) {
        this.picUrl = picUrl;
        this.userName = userName;
        this.commentIcon = commentIcon;
        this.fromAddress = fromAddress;
        this.timeBefore = timeBefore;
        this.zan_num = zan_num;
        this.comment_desc = comment_desc;
        this.commentContent = commentContent;
        this.isShowBanana = isShowBanana;
    }
}
