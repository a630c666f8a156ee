/*
 * Reads the "count" value from a server reply after running the inherited ResponseAnalysis,
 * falling back to "0".
 */
package com.bradatec.pshlaowu.mResponse.collectZanResponse;

import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import org.json.JSONException;

public class Response_Collect_Zan extends Response_Base {
    protected final String Count_Code = "count";

    public Response_Collect_Zan(BaseHttpResponse response) {
        super(response);
    }

    public String getZanCount() {
        // Each call of this getter runs the inherited analysis again before reading.
        ResponseAnalysis();
        String result = "0";
        try {
            // getString throws JSONException when "count" is absent, which leaves the "0" default
            // in place.
            result = jsonObject.getString(Count_Code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
