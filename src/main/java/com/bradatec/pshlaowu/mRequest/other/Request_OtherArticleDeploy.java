/*
 * Request that fetches an article setting by name, with the single name parameter sent under the
 * key name.
 */
package com.bradatec.pshlaowu.mRequest.other;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_OtherArticleDeploy extends Request_Base {
    @RequestColumn("name")
    public String name;

    /**
     * There is no no-arg constructor, so a name must be supplied, and a null name is stored
     * unchanged.
     */
    public Request_OtherArticleDeploy(String name) {
        this.name = name;
    }

    @Override
    public int getRequestTypeId() {
        return 1071;
    }

    @Override
    public String getUrl() {
        return "http://www.api-host.example/apiShop/Other/getArticleDeploy";
    }
}
