package com.bradatec.pshlaowu.mRequest.industryInformation;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：获取评论
 */

public class Request_Comment extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1012;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/Comment/getComment";
    }

//    uid	否	 int	用户id
//            type	是	int	1，表示技能评论，2，表示工单评论，3，表示标签评论，4，表示文章评论
//    aim_id	是	string	目标id
//        is_hot	否	int	1，表示获取热门评论
//    p	否	int	第几页，默认1
//    page_size	否	int	每页多少条评论，默认5

    @RequestColumn("uid")
    public String uid;

    @RequestColumn("type")
    public String type;

    @RequestColumn("aim_id")
    public String aim_id;//对应文章或者技能的id

    @RequestColumn("is_hot")
    public String is_hot;

    @RequestColumn("p")
    public String p;

    @RequestColumn("page_size")
    public String page_size;

    /**
     * uid is filled only for an online user and is otherwise left null, since the notes mark it
     * optional. is_hot, p and page_size stay unset unless assigned, and the notes give page 1 and
     * 5 per page as defaults.
     */
    public Request_Comment(String type, String aim_id) {
        if (UserComm.IsOnLine()) {
            this.uid = UserComm.userInfo.uid;
        }
        this.type = type;
        this.aim_id = aim_id;
    }
}
