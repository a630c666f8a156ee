/*
 * Holds the appraisal list call. Its one key, type, is taken from the constructor as given, and
 * there are no paging fields.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_SkillAuthorH5 extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1129;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Appraisal/getAppraisalList";
    }

    @RequestColumn("type")
    public String type;

    public Request_SkillAuthorH5(String type) {
        this.type = type;
    }
}
