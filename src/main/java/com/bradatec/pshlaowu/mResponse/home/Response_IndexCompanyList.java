/*
 * Converts the "results" object of a server reply into an Entity_CompanyMore via GsonUtil. It
 * returns null when getErrCode() is not 0 or when results is absent or JSON null.
 */
package com.bradatec.pshlaowu.mResponse.home;

import com.bradatec.pshlaowu.entity.home.Entity_CompanyMore;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 首页更多 工程承包商
 */
public class Response_IndexCompanyList extends Response_Base {
    public Response_IndexCompanyList(BaseHttpResponse obj) {
        super(obj);
    }

    public Entity_CompanyMore getIndexCompanyList() {
        Entity_CompanyMore data = null;
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                // Nothing here catches exceptions: if results is not an object, the null from
                // optJSONObject makes toString throw NullPointerException to the caller.
                String info = jsonObject.optJSONObject("results").toString();
                MLog.d("获取工程商列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_CompanyMore.class);
            }
        }
        return data;
    }
}
