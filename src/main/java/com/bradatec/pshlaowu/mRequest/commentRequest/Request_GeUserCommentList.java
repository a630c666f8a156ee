/*
 * Requests one page of comments for a target identified by type and aim_id. The page size is
 * always taken from PageSize.
 */
package com.bradatec.pshlaowu.mRequest.commentRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取用户的评价列表
 * <p/>
 */
public class Request_GeUserCommentList extends Request_Base {
    /**
     * 评论类型
     */
    @RequestColumn("type")
    public String type;
    /**
     * 评论目标id
     */
    @RequestColumn("aim_id")
    public String aim_id;

    /**
     * 每页返回个数，取 PageSize
     */
    @RequestColumn("page_size")
    public String page_size;
    /**
     * 页码
     */
    @RequestColumn("p")
    public String p;
    /**
     * 是否筛选热门
     */
    @RequestColumn("is_hot")
    public String is_hot;

    /**
     * 当前登陆uid
     */
    @RequestColumn("uid")
    public String uid;


    /**
     * The constructor reads this value, so changing it affects only requests built after the
     * change.
     */
    public static int PageSize = 10;


    @Override
    public int getRequestTypeId() {
        return 1054;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Comment/getComment";
    }

    public Request_GeUserCommentList(String type, String aim_id, String p) {
        this.type = type;
        this.aim_id = aim_id;
        // The page size is turned into text at construction, so 10 becomes "10". is_hot and uid
        // stay null unless the caller sets them.
        this.page_size = PageSize + "";
        this.p = p;
    }
}
