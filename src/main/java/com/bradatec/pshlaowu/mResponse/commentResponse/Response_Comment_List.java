/*
 * Converts the "results" object of a server reply into an Entity_Comment from the entity.comment
 * package via GsonUtil. It returns null when getErrCode() is not 0, when results is absent or JSON
 * null, or when reading or converting it throws.
 */
package com.bradatec.pshlaowu.mResponse.commentResponse;

import com.bradatec.pshlaowu.entity.comment.Entity_Comment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 用户评论列表
 */
public class Response_Comment_List extends Response_Base {


    public Response_Comment_List(BaseHttpResponse response) {
        super(response);
    }

    /**
     * 获取用户评论列表
     *
     */
    public Entity_Comment getComment_List() {
        Entity_Comment entity_comment = null;
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                try {
                    // An array or other non-object results makes optJSONObject return null; this
                    // toString call then throws, and the catch returns null.
                    String projectDetail_results = jsonObject.optJSONObject("results").toString();
                    MLog.d("用户评论列表==" + projectDetail_results);
                    entity_comment = GsonUtil.getInstance().jsonToObj(projectDetail_results, Entity_Comment.class);
                } catch (Exception e) {
                    MLog.d("异常="+e.toString());
                    return null;
                }

            }
        }
        return entity_comment;
    }

}
