/*
 * Parses the "results" array of a team-related reply into one of four element types:
 * Entity_AllTeam, Entity_TeamOrignize, its ChildItem, or Entity_AllOnJob. The type is chosen by
 * which getter the caller uses. Each getter returns null unless the error code is 0 and "results"
 * is present. None of them catches exceptions, so "results" must be a JSON array; an object there
 * makes optJSONArray return null and the toString call throw to the caller.
 */
package com.bradatec.pshlaowu.mResponse.userResponse;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_AllOnJob;
import com.bradatec.pshlaowu.entity.userEntity.Entity_AllTeam;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Response_AllTeam extends Response_Base
{
    public Response_AllTeam(BaseHttpResponse obj) {
        super(obj);
    }


    /**
     * Maps each array element to Entity_AllTeam through an anonymous TypeToken that keeps the
     * generic element type for Gson.
     */
    public List<Entity_AllTeam> getAllOnJob() {
        List<Entity_AllTeam> data = null;

        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONArray("results").toString();
            MLog.d("获取用户在职成员（新）="+info);
            data = (ArrayList) GsonUtil.getInstance().jsonToObj(info,new TypeToken<List<Entity_AllTeam>>(){}.getType());
        }
        return data;

    }

    /**
     * Maps the same array to Entity_TeamOrignize items instead, so the caller must pick the getter
     * that matches the reply's shape.
     */
    public List<Entity_TeamOrignize> getAllTeamOnJob() {
        List<Entity_TeamOrignize> data=null;
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONArray("results").toString();
            MLog.d("获取用户在职成员（新）="+info);
            data = (ArrayList) GsonUtil.getInstance().jsonToObj(info,new TypeToken<List<Entity_TeamOrignize>>(){}.getType());
        }
        return data;
    }

    /**
     * Maps the array to ChildItem entries, the nested type of Entity_TeamOrignize, although the
     * log labels it a single-user detail.
     */
    public List<Entity_TeamOrignize.ChildItem> getOneTeamOnJob() {
        List<Entity_TeamOrignize.ChildItem> data=null;
        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONArray("results").toString();
            MLog.d("获取单个用户详情 ="+info);
            data = (ArrayList) GsonUtil.getInstance().jsonToObj(info,new TypeToken<List<Entity_TeamOrignize.ChildItem>>(){}.getType());
        }
        return data;
    }

    /**
     * Maps the array to Entity_AllOnJob, a type taken from the adapter package rather than the
     * entity package.
     */
    public List<Entity_AllOnJob> getAllCompanyOnJob() {
        List<Entity_AllOnJob> data = null;

        if (getErrCode() == 0&&!jsonObject.isNull("results"))
        {
            String info = jsonObject.optJSONArray("results").toString();
            MLog.d("获取用户在职成员（新）="+info);
            data = (ArrayList) GsonUtil.getInstance().jsonToObj(info,new TypeToken<List<Entity_AllOnJob>>(){}.getType());
        }
        return data;

    }

}
