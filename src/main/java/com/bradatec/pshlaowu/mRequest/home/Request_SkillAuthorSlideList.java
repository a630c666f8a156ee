/*
 * Holds the slide list call for a given type, under a fixed type id and endpoint.
 */
package com.bradatec.pshlaowu.mRequest.home;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_SkillAuthorSlideList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1128;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/Appraisal/getCarousellList";
    }

    @RequestColumn("type")
    public String type;
    @RequestColumn("p")
    public int p;
    /**
     * page_size starts at 6. The constructor never sets p, so it stays at the int default 0 unless
     * the caller assigns it.
     */
    @RequestColumn("page_size")
    public int page_size = 6;

    public Request_SkillAuthorSlideList(String type) {
        this.type = type;
    }
}
