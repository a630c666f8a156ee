/*
 * Maps the "results" part of one reply into either a case-and-experience page object or a list of
 * project cases, depending on which getter the caller picks. Both getters read the base class's
 * parsed JSON and error code. They return null unless the error code is 0 and "results" is
 * present, and any exception during mapping is logged and becomes null.
 */
package com.bradatec.pshlaowu.mResponse.labourResponse;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.List;

public class Response_Case_And_Experience_List extends Response_Base
{
    public Response_Case_And_Experience_List(BaseHttpResponse obj) {
        super(obj);
    }


    public Entity_ProjectCaseList getCase_And_Experience_List() {
        Entity_ProjectCaseList case_And_Experience_List = null;

        // Here "results" must be a JSON object. If it is an array, optJSONObject gives null, the
        // toString call throws, and the catch yields null.
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            try {
                String projectDetail_results = jsonObject.optJSONObject("results").toString();
                MLog.d("全部案例或工程经历列表=="+projectDetail_results);
                case_And_Experience_List = GsonUtil.getInstance().jsonToObj(projectDetail_results,Entity_ProjectCaseList.class);
            } catch (Exception e) {
                MLog.d("异常="+e.toString());
                case_And_Experience_List = null;
            }
        }
        return case_And_Experience_List;
    }

    public List<Entity_ProjectCaseList.ProjectCase> getInviteList() {
        List<Entity_ProjectCaseList.ProjectCase> InviteList = null;

        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            try {
                // This getter reads the same key as an array of ProjectCase items, so a reply
                // whose "results" is an object fails the same way and returns null. The anonymous
                // TypeToken keeps the generic element type for Gson.
                String projectDetail_results = jsonObject.optJSONArray("results").toString();
                MLog.d("在招项目列表=="+projectDetail_results);
                InviteList = GsonUtil.getInstance().jsonToObj(projectDetail_results,new TypeToken<List<Entity_ProjectCaseList.ProjectCase>>(){}.getType());
            } catch (Exception e) {
                MLog.d("异常="+e.toString());
                return null;
            }
        }
        return InviteList;
    }
}
