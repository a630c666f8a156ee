/*
 * Turns a registration reply into a success flag and a message. ResponseAnalysis fills
 * RegisterCode from "errcode" and RegisterResultData from "errmsg" when the status is 200, or sets
 * a network failure otherwise. The two getters then read those fields.
 */
package com.bradatec.pshlaowu.mResponse;

import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.ObserveRespone;

import org.json.JSONObject;

public class Response_Register extends ObserveRespone {
	protected String RegisterResultData = null;
	/**
	 * -101 means "not yet read": errcode is loaded only while the value is still -101, so before
	 * analysis getRegisterState returns false.
	 */
	protected int RegisterCode = -101;
	protected final String Msg_Code ="errcode";
	protected final String Msg_Value ="errmsg";
	protected JSONObject object = null;
	protected final String Err_RegFail_DataError="注册失败";
	protected final String Err_RegFail_NetError="注册失败(网络存在问题)";
	public Response_Register(BaseHttpResponse obj) {
		super(obj);
	}
	/**
	 * 注册返回状态值
	 * @return
	 */
	public boolean getRegisterState(){
		boolean result=false;
		if(RegisterCode==0){  //服务器返回的信息，0表示注册成功
			result=true;
		}
		return result;
	}
	
	/**
	 * 注册返回错误值
	 * @return
	 */
	public String getRegisterResultData(){
		return RegisterResultData;
	}
	

	
	@Override
	protected void ResponseAnalysis() {
		
		MLog.e("Code:"+RegisterCode);
		if(getStatusCode()==200){
			//判断获取json
			if(object==null){
				object=getDataByJsonObject();
			}
			//判断注册错误码
			if(RegisterCode==-101){
				if (object.isNull(Msg_Code)){
					RegisterCode = -1;
				}else {
					RegisterCode=object.optInt(Msg_Code);
				}
			}
			//判断失败原因
			if(RegisterResultData==null){
				if (object.isNull(Msg_Value)){
					RegisterResultData = Err_RegFail_DataError;
				}else {
					RegisterResultData=object.optString(Msg_Value);
				}
			}
		}else{
			RegisterResultData = Err_RegFail_NetError;
			RegisterCode=-1;
		}
        MLog.e("Code:"+RegisterCode);
	}

}
