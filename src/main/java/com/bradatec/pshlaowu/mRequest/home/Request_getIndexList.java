/*
 * Holds the index list call with one key, city_id. Its initializer copies UserComm.AppCity each
 * time an instance is created, so picking up a later city change needs a new request object.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_getIndexList extends Request_Base {


    @Override
    public int getRequestTypeId() {
        return 1017;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Index/getListNew";
    }


    @RequestColumn("city_id")
    public String city_id = UserComm.AppCity;
}
