/*
 * Parses the version-check reply into an Entity_NewRes. ResponseAnalysis reads the body as JSON,
 * and dataInit maps its "results" object through Gson. When the body yields no JSON object, an
 * empty object and a default entity are stored instead. Callers read the result through
 * getNewDatas.
 */
package com.bradatec.pshlaowu.utils.other.appUpdata.upResponse;

import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.ObserveRespone;
import com.bradatec.pshlaowu.utils.other.appUpdata.upEntity.Entity_NewRes;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_versionCheck  extends ObserveRespone {
    protected  Entity_NewRes NewDatas;
    public final static String results="results";
    public final static String errcode="errcode";

    /**
     * Creates a default entity on demand, so callers never receive null even when parsing failed.
     */
    public Entity_NewRes getNewDatas(){
        if(NewDatas==null) {
            NewDatas = new Entity_NewRes();
        }
        return  NewDatas;
    }

    public Response_versionCheck(BaseHttpResponse obj) {
        super(obj);
    }

    protected JSONObject jsonObject;
    /**
     * Needs ResponseAnalysis to have set jsonObject first. Returns -1 when errcode is absent or
     * not an integer.
     */
    public int getErrCode(){
        int result=-1;
        try {
            result=jsonObject.getInt(errcode);
        } catch (JSONException e) {
            e.printStackTrace();
            MLog.e("getErrCode Error:"+e.getMessage());
        }
        return result;
    }

    @Override
    protected void ResponseAnalysis() {
        jsonObject=getDataByJsonObject();
        dataInit();
    }

    protected void dataInit() {
        try {
            if(jsonObject!=null ){
                // A missing "results" key throws JSONException, which is caught below. NewDatas
                // then stays null until getNewDatas fills in a default.
                String newdata=jsonObject.getJSONObject("results").toString();
                NewDatas=GsonUtil.getInstance().jsonToObj(newdata,Entity_NewRes.class);
            }else{
                // The empty object makes later getErrCode calls return -1 instead of failing on
                // null.
                jsonObject =new JSONObject();
                NewDatas=new Entity_NewRes();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
