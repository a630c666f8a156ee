/*
 * Builds a labour detail entity from the "results" object of a reply. It first maps the object
 * with Gson, then copies the "abstract" text across by hand.
 */
package com.bradatec.pshlaowu.mResponse.labourResponse;

import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import org.json.JSONObject;

public class Response_LabourDetail extends Response_Base
{
    /**
     * JSON key of the summary text. Since abstract is a Java keyword, no entity field can carry
     * that exact name.
     */
    private String abstracts="abstract";
    public Response_LabourDetail(BaseHttpResponse obj) {
        super(obj);
    }


    public Entity_LabourDetail getLabourDetail() {
        Entity_LabourDetail entity_LabourDetail = null;

        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            try {
                String projectDetail_results = jsonObject.optJSONObject("results").toString();
                MLog.d("劳务详情=="+projectDetail_results);
                entity_LabourDetail = GsonUtil.getInstance().jsonToObj(projectDetail_results,Entity_LabourDetail.class);

                // The results string is parsed a second time with org.json to read that key, and
                // when the key is absent or JSON null the Gson value is kept. Any exception in
                // either step, including a null entity from Gson meeting the setter, is logged and
                // makes the method return null.
                JSONObject jsonObject_desc=new JSONObject(projectDetail_results);
                if(!jsonObject_desc.isNull(abstracts))
                {
                    entity_LabourDetail.setAbstracts(jsonObject_desc.optString(abstracts));
                }
            } catch (Exception e) {
                MLog.d("异常="+e.toString());
                entity_LabourDetail = null;
            }
        }
        return entity_LabourDetail;
    }
}
