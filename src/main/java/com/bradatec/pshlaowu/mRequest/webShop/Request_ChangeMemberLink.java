/*
 * Member-link update request that takes both uid and id from the caller rather than from UserComm,
 * so it works whether or not a user is online; the type id and endpoint are fixed.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 *     更新会员链接
 */

public class Request_ChangeMemberLink extends Request_Base {

    @RequestColumn("uid")          public String uid ;
    @RequestColumn("id")           public String id ;
    @Override
    public int getRequestTypeId() {
        return 1169;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/ShopUser/updateMemberLink";
    }
    public Request_ChangeMemberLink(String uid, String id){
        this.uid = uid ;
        this.id = id ;
    }
}
