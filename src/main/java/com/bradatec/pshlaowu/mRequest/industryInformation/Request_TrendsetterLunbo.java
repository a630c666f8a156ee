/*
 * Describes a request whose only parameter, trendsetter_id, is set once by the constructor. It
 * sends no uid, unlike the detail and list requests.
 */
package com.bradatec.pshlaowu.mRequest.industryInformation;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：ad
 */

public class Request_TrendsetterLunbo extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1070;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/Trendsetter/getLunbo";
    }

    @RequestColumn("trendsetter_id")
    public String trendsetter_id;

    /**
     * Stored exactly as passed, with no session lookup.
     */
    public Request_TrendsetterLunbo(String trendsetter_id) {
        this.trendsetter_id = trendsetter_id;
    }
}
