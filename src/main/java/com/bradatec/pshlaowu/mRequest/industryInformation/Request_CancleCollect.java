/*
 * Describes the request that cancels a collect entry under type id 1030. It uses the same four
 * parameters (uid, type, aim_id, relevance_type) as the collect and change-status requests.
 */
package com.bradatec.pshlaowu.mRequest.industryInformation;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：取消收藏
 */

public class Request_CancleCollect extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1030;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/Collect/cancelCollect";
    }


//        uid	是	 int	用户id
//                type	是	int	1，表示技能，2，表示工单，3，表示标签，4，表示文章
//        aim_id	是	int	目标id
//    relevance_type	否	int	1:最优，2：快捷


    @RequestColumn("uid")
    public String uid;

    @RequestColumn("type")
    public String type;

    @RequestColumn("aim_id")
    public String aim_id;

    @RequestColumn("relevance_type")
    public String relevance_type;

    /**
     * Every field comes straight from the caller with no defaults. relevance_type can be passed as
     * null, since the parameter table marks it optional.
     */
    public Request_CancleCollect(String uid, String type, String aim_id, String relevance_type) {
        this.uid = uid;
        this.type = type;
        this.aim_id = aim_id;
        this.relevance_type = relevance_type;
    }
}
