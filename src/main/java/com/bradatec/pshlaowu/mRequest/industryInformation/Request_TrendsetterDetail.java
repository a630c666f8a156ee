/*
 * Describes the detail request for one item, keyed by id and sent together with the user's uid.
 */
package com.bradatec.pshlaowu.mRequest.industryInformation;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.app.MLog;

/**
 * <p/>
 * 说明：网络请求对应接口文档[get详情]
 */

public class Request_TrendsetterDetail extends Request_Base {


    @Override
    public int getRequestTypeId() {
        return 1011;

    }

    @Override
    public String getUrl() {

        // Logs the endpoint at debug level on every call, before returning the same path.
        MLog.d("aaaaa", "url====http://www.api-service.example/apiShop/Trendsetter/getDetail");

        return "http://www.api-service.example/apiShop/Trendsetter/getDetail";
    }

    //        uid	是	string	用户id
//
//            id	是	string	详情id

    @RequestColumn("uid")
    public String uid;

    @RequestColumn("id")
    public String id;

    /**
     * Argument order is uid first, then id.
     */
    public Request_TrendsetterDetail(String uid, String id) {
        this.id = id;
        this.uid = uid;
    }

    /**
     * Fills uid from the session when online. When offline it sends an empty string, unlike the
     * null that the change-collect-status request uses.
     */
    public Request_TrendsetterDetail(String id) {
        this.id = id;
        this.uid = UserComm.IsOnLine() ? UserComm.userInfo.getUid() : "";
    }


}
