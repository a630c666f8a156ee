/*
 * Requests one page of a user's comments. It uses its own type id and endpoint but the same fields
 * and paging rule as the comment detail request.
 */
package com.bradatec.pshlaowu.mRequest.commentRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 *
 * Fragment2:用户评价接口Request
 */
public class Request_GetMyCommentList extends Request_Base {
    /**
     * 评价人
     */
    @RequestColumn("uid")
    public String uid;

    /**
     * 页码
     */
    @RequestColumn("p")
    public String p;
    /**
     * 类型
     */
    @RequestColumn("type")
    public String type;
    /**
     * 每页个数
     */
    @RequestColumn("page_size")
    public String page_size;
    /**
     * 项目ID
     */
    @RequestColumn("project_id")
    public String project_id;
    /**
     * 评价方向：评价我的或我评价他人
     */
    @RequestColumn("to_my")
    public String to_my;
    /**
     * 评论类型
     */
    @RequestColumn("comment_type")
    public String comment_type;

    /**
     * This PageSize is separate from the other comment requests' PageSize fields, so changing it
     * leaves theirs alone.
     */
    public static int PageSize = 6;

    @Override
    public int getRequestTypeId() {
        return 1049;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/User/getMyComment";
    }

    /**
     * page_size is fixed here from PageSize, for example "6". project_id, to_my and comment_type
     * stay null unless set.
     */
    public Request_GetMyCommentList(String uid,String p,String type) {
        this.uid = uid;
        this.p = p;
        this.type = type;
        this.page_size = PageSize+"";
    }
}
