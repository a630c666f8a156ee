/*
 * Describes the request that clears a user's search records, taking its uid from the current
 * session rather than from an argument.
 */
package com.bradatec.pshlaowu.mRequest.home.search;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：删除所有搜索记录
 */

public class Request_UserRecord extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1061;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/SearchRecord/clearUserRecord";
    }

//    uid	是	int类型	用户id


    @RequestColumn("uid")
    public String uid = UserComm.userInfo.uid;

    /**
     * The uid field initializer runs here and dereferences UserComm.userInfo with no online check,
     * so a null userInfo makes construction throw.
     */
    public Request_UserRecord() {
    }
}
