/*
 * Maps the "results" object of a content-configuration reply into its entity with Gson, using the
 * error code and parsed JSON kept by the base class.
 */
package com.bradatec.pshlaowu.mResponse.other;

import com.bradatec.pshlaowu.entity.other.Entity_OtherArticleDeploy;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

//================================================================获取内容配置相关========================================
public class Response_OtherArticleDeploy extends Response_Base
{
    public Response_OtherArticleDeploy(BaseHttpResponse obj) {
        super(obj);
    }

    public Entity_OtherArticleDeploy getOtherArticleDeploy() {
        Entity_OtherArticleDeploy data = null;
        // A null return means a non-zero error code or missing results. No exception is caught
        // here, so a mapping failure reaches the caller.
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONObject("results").toString();
            MLog.d("获取内容配置=="+info);
            data = GsonUtil.getInstance().jsonToObj(info,Entity_OtherArticleDeploy.class);

        }
        return data;
    }
}
