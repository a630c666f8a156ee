/*
 * Request that submits a project comment: five separate scores, text, picture ids and links to the
 * project, application, target user and parent comment. Every field is a public String set by the
 * caller, except uid, which is taken from UserComm at construction.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_DoProjectComment extends Request_Base {
    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Project/doProjectComment";
    }

    //登录成功才有
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.uid;
    @RequestColumn("id")
    public String id;
    /**
     * The five scores are sent as Strings, and no range is enforced here.
     */
    @RequestColumn("quality_score")
    public String quality_score;
    @RequestColumn("labour_score")
    public String labour_score;
    @RequestColumn("plan_score")
    public String plan_score;
    @RequestColumn("manage_score")
    public String manage_score;
    @RequestColumn("degree_score")
    public String degree_score;
    @RequestColumn("desc")
    public String desc;
    @RequestColumn("pic_id")
    public String pic_id;
    @RequestColumn("comment_type")
    public String comment_type;
    @RequestColumn("apply_id")
    public String apply_id;
    @RequestColumn("project_id")
    public String project_id;
    @RequestColumn("is_show_type")
    public String is_show_type;
    @RequestColumn("is_edit")
    public String is_edit;
    @RequestColumn("to_uid")
    public String to_uid;
    @RequestColumn("parent_id")
    public String parent_id;

    @Override
    public int getRequestTypeId() {
        return 1058;
    }
}
