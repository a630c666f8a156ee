/*
 * Reads the "results" member of a server reply, either as one Entity_Approve_Labour object or as a
 * list of Entity_ApproveSkill, using Gson through GsonUtil. Each getter returns null when
 * getErrCode() is not 0, when results is absent or JSON null, or when reading or converting it
 * throws.
 */
package com.bradatec.pshlaowu.mResponse.approveResponse;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.entity.approveApply.Entity_Approve_Labour;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证劳务列表/劳务认证
 */
public class Response_Approve_List extends Response_Base {

    public Response_Approve_List(BaseHttpResponse obj) {
        super(obj);
    }

    /**
     * 认证劳务列表
     *
     */
    public Entity_Approve_Labour getApprove_List() {
        Entity_Approve_Labour entity_Approve = null;
        // With a non-zero error code, the null is returned at once and nothing is logged.
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                try {
                    // If results is an array rather than an object, optJSONObject gives null and
                    // this toString throws; the catch below turns that into a null return.
                    String entity_Approve_results = jsonObject.optJSONObject("results").toString();
                    MLog.d("认证劳务列表==" + entity_Approve_results);
                    entity_Approve = GsonUtil.getInstance().jsonToObj(entity_Approve_results, Entity_Approve_Labour.class);
                } catch (Exception e) {
                    MLog.d("异常="+e.toString());
                    return null;
                }

            }
        }
        return entity_Approve;
    }

    /**
     * 认证劳务配置
     *
     */
    public List<Entity_ApproveSkill> getApprove_Setting() {
        List<Entity_ApproveSkill> entity_Approve = null;
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                try {
                    // Here results must be an array: a JSON object makes optJSONArray return null,
                    // and the toString call then ends in the catch.
                    String entity_Approve_results = jsonObject.optJSONArray("results").toString();
                    MLog.d("认证劳务配置==" + entity_Approve_results);
                    // The anonymous TypeToken subclass keeps the List<Entity_ApproveSkill> element
                    // type so Gson can build typed elements for the generic list.
                    Type listType = new TypeToken<List<Entity_ApproveSkill>>() {
                    }.getType();
                    entity_Approve = (ArrayList<Entity_ApproveSkill>) GsonUtil.getInstance().jsonToObj(entity_Approve_results, listType);
                } catch (Exception e) {
                    MLog.d("异常="+e.toString());
                    return null;
                }

            }
        }
        return entity_Approve;
    }
}
