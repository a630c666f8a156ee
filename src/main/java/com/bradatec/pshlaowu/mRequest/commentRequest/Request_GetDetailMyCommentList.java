/*
 * Requests one page of a user's comment details. The page size is taken from PageSize.
 */
package com.bradatec.pshlaowu.mRequest.commentRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 *
 * Fragment2:评价项目
 *
 */
public class Request_GetDetailMyCommentList extends Request_Base {


    /** 需要查询的用户 */
    @RequestColumn("uid")
    public String uid;
    /** 是否是我的评价 */
    @RequestColumn("to_my")
    public String to_my;
    /** 项目ID */
    @RequestColumn("project_id")
    public String project_id;
    /** 评论类型 */
    @RequestColumn("comment_type")
    public String comment_type;
    /** 分页参数 */
    @RequestColumn("p")
    public String p;
    /** 每页返回个数 */
    @RequestColumn("page_size")
    public String page_size;
    /** 用户类型 */
    @RequestColumn("type")
    public String type;

    /**
     * Sets a page size of 6. The constructor reads it, so a change affects only requests built
     * after it.
     */
    public static int PageSize = 6;

    @Override
    public int getRequestTypeId() {
        return 1100;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/User/getCommentInfo";
    }

    /**
     * Sets uid, p, type and page_size, with 6 becoming "6". to_my, project_id and comment_type
     * stay null until they are assigned directly.
     */
    public Request_GetDetailMyCommentList(String uid, String p, String type) {
        this.uid = uid;
        this.p = p;
        this.type = type;
        this.page_size = PageSize+"";
    }
}
