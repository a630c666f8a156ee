/*
 * Describes the version-check request: the full update endpoint, a fixed request type id and a
 * "type" parameter of "2" bound through RequestColumn.
 */
package com.bradatec.pshlaowu.utils.other.appUpdata.upRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.other.appUpdata.AppUpInfo;

public class Request_versionCheck  extends Request_Base {
    /**
     * Returned by getRequestTypeId to identify this request.
     */
    public final static int UpAppTypeId=107821;
    @RequestColumn("type")
    public String type="2";
    @Override
    public int getRequestTypeId() {
        return UpAppTypeId;
    }

    @Override
    public String getUrl() {
        return AppUpInfo.UpAppUrl;
    }
}
