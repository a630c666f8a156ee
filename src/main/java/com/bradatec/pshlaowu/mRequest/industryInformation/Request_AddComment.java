/*
 * Describes the add-comment request as a type id, an endpoint path and six @RequestColumn fields:
 * the commenter, the target id, the target kind, the text, the reply recipient and the parent id.
 * The two constructors differ only in whether parent_id is given.
 */
package com.bradatec.pshlaowu.mRequest.industryInformation;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：添加评论
 */

public class Request_AddComment extends Request_Base {


    @Override
    public int getRequestTypeId() {
        return 1037;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/Comment/addComment";
    }


//        uid	是	 int	用户id
//                aim_id	是	 int	目标id
//                type	是	int	1，表示技能评论，2，表示工单评论，3，表示标签评论，4，表示文章评论
//        desc	是	string	评论的内容
//    to_uid	否	int	被回复的人的id
//    parent_id	否	int	父级id

    @RequestColumn("uid")
    public String uid;

    @RequestColumn("aim_id")
    public String aim_id;

    @RequestColumn("type")
    public String type;

    @RequestColumn("desc")
    public String desc;

    @RequestColumn("to_uid")
    public String to_uid;

    @RequestColumn("parent_id")
    public String parent_id;

    /**
     * Leaves parent_id null, so only the other five parameters carry values.
     */
    public Request_AddComment(String uid, String aim_id, String type, String desc, String to_uid) {
        this.uid = uid;
        this.aim_id = aim_id;
        this.type = type;
        this.desc = desc;
        this.to_uid = to_uid;
    }

    /**
     * Same as the five-argument form, with parent_id set as well.
     */
    public Request_AddComment(String uid, String aim_id, String type, String desc, String to_uid, String parent_id) {
        this.uid = uid;
        this.aim_id = aim_id;
        this.type = type;
        this.desc = desc;
        this.to_uid = to_uid;
        this.parent_id = parent_id;
    }
}
