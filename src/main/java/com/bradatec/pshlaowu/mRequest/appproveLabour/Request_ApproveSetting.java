/*
 * Parameterless request with request type 1084, the type PublicRequest sends from
 * sendApproveSettingRequest and matches in its response callbacks.
 */
package com.bradatec.pshlaowu.mRequest.appproveLabour;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;

public class Request_ApproveSetting extends Request_Base {

    @Override
    public int getRequestTypeId() {
        return 1084;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Other/getArticleList";
    }
}
