/*
 * Converts the "results" object of a server reply into an Entity_Message through GsonUtil; absent
 * or null results, or a non-zero getErrCode(), give null.
 */
package com.bradatec.pshlaowu.mResponse.home.message;

import com.bradatec.pshlaowu.entity.other.Entity_Message;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

/**
 * 获取消息列表
 */
public class Respose_Message extends Response_Base {

    public Respose_Message(BaseHttpResponse obj) {
        super(obj);
    }

    public Entity_Message getMessage() {
        Entity_Message data = null;
        if (getErrCode() == 0) {
            if (!jsonObject.isNull("results")) {
                // No try-catch guards this read, so a results value that is not an object makes
                // this toString throw NullPointerException out of getMessage.
                String info = jsonObject.optJSONObject("results").toString();
                MLog.d("获取消息列表==" + info);
                data = GsonUtil.getInstance().jsonToObj(info, Entity_Message.class);
            }
        }
        return data;
    }
}
