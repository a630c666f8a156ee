/*
 * Request that adds a user category for the signed-in user: the constructor takes the category,
 * and uid comes from UserComm when the object is built.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 添加用户分类
 */
public class Request_AddUsertype extends Request_Base {
    public Request_AddUsertype(String user_category) {
        this.user_category = user_category;
    }

    /**
     * Field initializers run before the constructor body, so uid is already set when user_category
     * is assigned, whatever the order the fields are written in.
     */
    @RequestColumn("user_category")
    public String user_category;
    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @Override
    public int getRequestTypeId() {
        return 1172;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/User/addUsertype";
    }
}
