/*
 * Maps the "results" object of a reply into the project sort entity with Gson. It gives null on a
 * non-zero error code, missing results, or any mapping exception.
 */
package com.bradatec.pshlaowu.mResponse.projectResponse;

import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Response_ProjectSort extends Response_Base
{
    public Response_ProjectSort(BaseHttpResponse obj) {
        super(obj);
    }


    @Override
    public Entity_Project_Sort getProjectSort() {
        Entity_Project_Sort project_sort = null;

        if (getErrCode() == 0 && !jsonObject.isNull("results")) {
            try {
                String projectDetail_results = jsonObject.optJSONObject("results").toString();
                MLog.d("最新找工程分类数据==" + projectDetail_results);
                project_sort = GsonUtil.getInstance().jsonToObj(projectDetail_results, Entity_Project_Sort.class);
            } catch (Exception e) {
                MLog.d("最新找工程分类数据异常=" + e.toString());
                project_sort = null;
            }
        }
        return project_sort;
    }
}
