/*
 * Builds the request for fetching full user info, with type id 1003, a fixed endpoint URL and
 * three String fields tagged with @RequestColumn keys. It extends Request_UserBase, not
 * Request_Base like the other request classes here.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_UserBase;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取个人信息
 */

public class Request_getUserInfo extends Request_UserBase {
    @Override
    public int getRequestTypeId() {
        return 1003;
    }


    @RequestColumn("is_format")
    public String is_format;
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("uid_child")
    public String uid_child;


    /**
     * Stores the three arguments as given, with no null checks.
     */
    public Request_getUserInfo(String is_format, String uid, String uid_child) {
        this.is_format = is_format;
        this.uid = uid;
        this.uid_child = uid_child;
    }


    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/ShopUser/getUserInfoAll";
    }
}
