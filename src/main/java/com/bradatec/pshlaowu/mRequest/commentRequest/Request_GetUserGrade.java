/*
 * Requests the grade of the user given by uid.
 */
package com.bradatec.pshlaowu.mRequest.commentRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取用户评分
 */
public class Request_GetUserGrade  extends Request_Base{

    /**需要查询的用户*/
    @RequestColumn("uid")
    public String uid;
    /** 类型*/
    @RequestColumn("type")
    public String type;

    /**
     * Returns the fixed id 1048, which is distinct from the ids of the other request classes shown
     * here.
     */
    @Override
    public int getRequestTypeId() {
        return 1048;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Public/getUserGrade";
    }

    /**
     * Sets only uid; type stays null unless the caller assigns it.
     */
    public Request_GetUserGrade(String uid) {
        this.uid = uid;
    }
}
