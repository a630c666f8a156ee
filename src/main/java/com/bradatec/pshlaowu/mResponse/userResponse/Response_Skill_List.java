/*
 * Turns the "results" array of a skills reply into a list of either Entity_Skill or Entity_skills,
 * depending on the getter called. Both getters return null when the error code is non-zero or
 * "results" is absent. When mapping throws, they log the exception and return null at once from
 * the catch.
 */
package com.bradatec.pshlaowu.mResponse.userResponse;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.entity.userEntity.Entity_skills;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.List;

public class Response_Skill_List extends Response_Base
{
    public Response_Skill_List(BaseHttpResponse obj) {
        super(obj);
    }


    public List<Entity_Skill> getSkill_List() {
        List<Entity_Skill> entity_skill = null;
        if (getErrCode() == 0 && !jsonObject.isNull("results"))
        {
            try {
                // Results must be an array here. An object gives a null from optJSONArray, and the
                // resulting exception lands in the catch and returns null.
                String projectDetail_results = jsonObject.optJSONArray("results").toString();
                MLog.d("用户技能列表==" + projectDetail_results);
                entity_skill = GsonUtil.getInstance().jsonToObj(projectDetail_results, new TypeToken<List<Entity_Skill>>() {
                }.getType());
            } catch (Exception e)
            {
                MLog.d("异常=" + e.toString());
                return null;
            }
        }
        return entity_skill;
    }

    public List<Entity_skills> getLabourSkill_List() {
        List<Entity_skills> entity_skill = null;
        if (getErrCode() == 0 && !jsonObject.isNull("results"))
        {
            try {
                // Same flow and log label as getSkill_List, except that each element becomes
                // Entity_skills. The two getters differ only in the target element type.
                String projectDetail_results = jsonObject.optJSONArray("results").toString();
                MLog.d("用户技能列表==" + projectDetail_results);
                entity_skill = GsonUtil.getInstance().jsonToObj(projectDetail_results, new TypeToken<List<Entity_skills>>() {
                }.getType());
            } catch (Exception e)
            {
                MLog.d("异常=" + e.toString());
                return null;
            }
        }
        return entity_skill;
    }
}
