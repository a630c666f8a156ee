/*
 * Converts the "results" object of a reply into a location entity with Gson. It returns null when
 * the reply has a non-zero error code or no results, or when it cannot be mapped.
 */
package com.bradatec.pshlaowu.mResponse.locationResponse;

import com.bradatec.pshlaowu.entity.userEntity.Entity_Location;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Response_Location extends Response_Base
{
    public Response_Location(BaseHttpResponse obj) {
        super(obj);
    }


    public Entity_Location getLocation() {
        Entity_Location entity_location = null;

        // For example, an error code of 1 or "results": null skips the block and returns null. An
        // exception inside the block is logged and also gives null.
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            try {
                String entity_Approve_results = jsonObject.optJSONObject("results").toString();
                MLog.d("地理位置=="+entity_Approve_results);
                entity_location = GsonUtil.getInstance().jsonToObj(entity_Approve_results,Entity_Location.class);
            } catch (Exception e) {
                MLog.d("异常="+e.toString());
                entity_location = null;
            }
        }
        return entity_location;
    }
}
