/*
 * Holds a call that carries app_id and push_uid exactly as the constructor receives them, under a
 * fixed type id and endpoint. Nothing here reads the current user from UserComm.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_BindApp extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1134;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/User/push_app";
    }
    @RequestColumn("app_id") public String  app_id;

    @RequestColumn("push_uid")public String push_uid;

    public Request_BindApp (String app_id, String push_uid) {
        this.app_id = app_id;
        this.push_uid = push_uid;
    }

}
