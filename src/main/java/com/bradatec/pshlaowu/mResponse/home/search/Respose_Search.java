/*
 * Maps the "results" object of a hot-search reply into its entity with Gson, using the error code
 * and parsed JSON held by the base class.
 */
package com.bradatec.pshlaowu.mResponse.home.search;

import com.bradatec.pshlaowu.entity.home.search.Entity_HotSearch;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Respose_Search extends Response_Base
{
    public Respose_Search(BaseHttpResponse obj) {
        super(obj);
    }


    public Entity_HotSearch getHotSearch() {
        Entity_HotSearch data = null;
        // Only error code 0 with a non-null "results" is mapped, and any other reply returns null.
        // Nothing here catches exceptions, so one thrown while mapping reaches the caller.
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONObject("results").toString();
            MLog.d("获取热门搜索=="+info);
            data = GsonUtil.getInstance().jsonToObj(info,Entity_HotSearch.class);
        }
        return data;
    }
}
