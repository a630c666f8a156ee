/*
 * Maps the "results" object of a login reply into the user info entity with Gson, relying on the
 * error code and JSON held by the base class.
 */
package com.bradatec.pshlaowu.mResponse.userResponse;

import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Response_login extends Response_Base
{
    public Response_login(BaseHttpResponse obj) {
        super(obj);
    }


    public Entity_UserInfo getUserInfo() {
        Entity_UserInfo data = null;

        // A null return means the error code was not 0 or "results" was missing or JSON null. No
        // exception is caught, so mapping failures reach the caller.
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONObject("results").toString();
            MLog.d("用户信息=="+info);
            data = GsonUtil.getInstance().jsonToObj(info,Entity_UserInfo.class);
        }
        return data;
    }
}
