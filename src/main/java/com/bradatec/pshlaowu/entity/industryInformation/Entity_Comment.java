/*
 * Carries one page of comments: dataset holds the Comment rows, and pageInfo reuses the paging
 * type from Entity_ProjectList. Each Comment keeps its own text, author and like fields, and may
 * also hold child replies and a lunboData object.
 */
package com.bradatec.pshlaowu.entity.industryInformation;

import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.entity.other.Entity_TrendsetterLunbo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：评论实体类
 */
public class Entity_Comment implements Serializable {

    public List<Comment> dataset;
    public Entity_ProjectList.PageInfo pageInfo;

    /**
     * Comment is an inner, non-static class, so a new one needs an enclosing Entity_Comment; this
     * factory uses this instance as that enclosing object.
     */
    public Comment CreateItem() {
        return new Comment();
    }


    public class Comment implements Serializable {
        public String id;
        public String uid;
        public String type;
        public String aim_id;
        public String parent_id;
        public String member_type_path;//地址
        public String desc;
        public String head_pic;
        public String nickname;
        public String create_time;
        public String format_time;
        public String zan_num;
        public String is_zan;
        public boolean isShowBanana;
        public List<Entity_CommentReply> children;
        public String is_hot; // 1 热3 精（只会显示1个，一条保存）
        public Entity_TrendsetterLunbo lunboData;// 作为mark用
    }


}
