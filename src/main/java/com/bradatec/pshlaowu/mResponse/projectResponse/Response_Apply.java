/*
 * Reads the integer "jump_status" field from the top level of a reply, after first calling the
 * base class's ResponseAnalysis.
 */
package com.bradatec.pshlaowu.mResponse.projectResponse;

import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import org.json.JSONException;

public class Response_Apply extends Response_Base
{
    public Response_Apply(BaseHttpResponse obj) {
        super(obj);
    }

    public int getJump_status() {
        ResponseAnalysis();
        int result=0;
        try {
            // The key is read at the top level, not under "results". If it is missing or not a
            // number, getInt throws and 0 is returned.
            result = jsonObject.getInt("jump_status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
