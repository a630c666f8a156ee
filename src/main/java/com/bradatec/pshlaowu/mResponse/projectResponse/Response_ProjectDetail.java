/*
 * Offers two readings of one reply's "results" object: a project detail entity and a project
 * company entity. Both need error code 0 and a present "results", and they return null otherwise
 * or on any exception. Only the company reading also copies the "abstract" text from the raw JSON
 * onto the entity after Gson mapping.
 */
package com.bradatec.pshlaowu.mResponse.projectResponse;

import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_Project_Company;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import org.json.JSONObject;

public class Response_ProjectDetail extends Response_Base
{
    /**
     * JSON key of the summary text, copied by hand because abstract is a Java keyword and cannot
     * be a field name.
     */
    private String abstracts="abstract";
    public Response_ProjectDetail(BaseHttpResponse obj) {
        super(obj);
    }


    public Entity_ProjectDetail getProjectDetail() {
        Entity_ProjectDetail entity_projectDetail = null;

        // Gson alone fills this entity, and no "abstract" copy happens in this getter. Mapping
        // errors are logged and turned into null.
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            try {
                String projectDetail_results = jsonObject.optJSONObject("results").toString();
                MLog.d("工程详情点赞列表=="+projectDetail_results);
                entity_projectDetail = GsonUtil.getInstance().jsonToObj(projectDetail_results,Entity_ProjectDetail.class);
            } catch (Exception e) {
                MLog.d("异常="+e.toString());
                entity_projectDetail = null;
            }
        }
        return entity_projectDetail;
    }

    public Entity_Project_Company getProjectCompanyDetail() {
        Entity_Project_Company entity_projectDetail = null;

        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            try {
                String projectDetail_results = jsonObject.optJSONObject("results").toString();
                MLog.d("工程商详情=="+projectDetail_results);
                entity_projectDetail = GsonUtil.getInstance().jsonToObj(projectDetail_results,Entity_Project_Company.class);

                // A second org.json parse of the same string reads the key, and JSON null or an
                // absent key leaves the Gson value in place. If Gson returned null, the setter
                // call throws and the catch returns null.
                JSONObject jsonObject_desc=new JSONObject(projectDetail_results);
                if(!jsonObject_desc.isNull(abstracts))
                {
                    entity_projectDetail.setAbstracts(jsonObject_desc.optString(abstracts));
                }
            } catch (Exception e) {
                MLog.d("aaaaa","异常="+e.toString());
                entity_projectDetail = null;
            }
        }
        return entity_projectDetail;
    }
}
