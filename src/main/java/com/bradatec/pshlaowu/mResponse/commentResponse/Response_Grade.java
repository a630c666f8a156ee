/*
 * Converts the "results" object of a grading reply into an Entity_UserGrade via GsonUtil. The
 * getter yields null when getErrCode() is not 0, when results is absent or JSON null, or when
 * reading or converting throws.
 */
package com.bradatec.pshlaowu.mResponse.commentResponse;

import com.bradatec.pshlaowu.entity.comment.Entity_UserGrade;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Response_Grade extends Response_Base {

    public Response_Grade(BaseHttpResponse response) {
        super(response);
    }

    /**
     * 获取评分
     *
     */
    public Entity_UserGrade getGrade_Entity() {
        Entity_UserGrade entity_Grade = null;
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                try {
                    // If results is not a JSON object, optJSONObject gives null and toString
                    // throws; the catch turns that into a null return.
                    String projectDetail_results = jsonObject.optJSONObject("results").toString();
                    MLog.d("评分结果==" + projectDetail_results);
                    entity_Grade = GsonUtil.getInstance().jsonToObj(projectDetail_results, Entity_UserGrade.class);
                } catch (Exception e) {
                    MLog.d("异常="+e.toString());
                    return null;
                }

            }
        }
        return entity_Grade;
    }

}
