/*
 * Converts the "results" array of a server reply into a list of Entity_IndexList.LunboSlide
 * objects through GsonUtil. The list is built only when getErrCode() is 0 and results is present
 * and not JSON null. Otherwise, or when reading or converting throws, the getter returns null.
 */
package com.bradatec.pshlaowu.mResponse.approveResponse;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Response_Approve_Slide extends Response_Base {

    public Response_Approve_Slide(BaseHttpResponse obj) {
        super(obj);
    }

    public List<Entity_IndexList.LunboSlide> getSlide_List() {
        List<Entity_IndexList.LunboSlide> lunboSlides = null;
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                try {
                    // A results value that is an object rather than an array makes optJSONArray
                    // return null, so toString throws and the catch returns null.
                    String entity_Approve_results = jsonObject.optJSONArray("results").toString();
                    MLog.d("轮播列表==" + entity_Approve_results);
                    // The TypeToken carries the element type into Gson for the generic list.
                    Type listType = new TypeToken<List<Entity_IndexList.LunboSlide>>() {
                    }.getType();
                    lunboSlides = (ArrayList<Entity_IndexList.LunboSlide>) GsonUtil.getInstance().jsonToObj(entity_Approve_results, listType);
                } catch (Exception e) {
                    MLog.d("异常="+e.toString());
                    return null;
                }

            }
        }
        return lunboSlides;
    }

}
