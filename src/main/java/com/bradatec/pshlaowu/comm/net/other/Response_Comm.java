/*
 * Reads the "results" field of a parsed HTTP response and turns it into typed objects through the
 * shared Gson helper, using the jsonObject and getErrCode() inherited from Response_Base. Every
 * getter returns null unless the error code is 0 and "results" is present.
 */
package com.bradatec.pshlaowu.comm.net.other;

import com.google.gson.reflect.TypeToken;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Response_Comm<T> extends Response_Base {
	public Response_Comm(BaseHttpResponse obj) {
		super(obj);
	}

	/**
	 * Expects "results" to be a JSON object. A parse failure is logged and swallowed, so the
	 * caller gets null, just as with a failed request.
	 */
	public T getDataToObj(Class<T> t) {
		T data = null;
		if (getErrCode() == 0 && !jsonObject.isNull("results")) {
			try {
				String info = jsonObject.optJSONObject("results").toString();
				MLog.d("获取请求数据=="+info);
				data = GsonUtil.getInstance().jsonToObj(info, t);
			} catch (Exception e) {
				MLog.e("获取请求数据异常=="+e.toString());
			}
		}
		return data;
	}

	public <T> List<T> getDataToList(Class<T[]> cls) {
		List<T> data = null;
		if (getErrCode() == 0 && !jsonObject.isNull("results")) {
			try {
				String info = jsonObject.optJSONArray("results").toString();
				MLog.d("获取请求数据=="+info);
				data = GsonUtil.getInstance().jsonToList(info, cls);
			} catch (Exception e) {
				MLog.e("获取请求数据异常=="+e.toString());
			}
		}
		return data;
	}

	/**
	 * There is no try block here, so a Gson failure reaches the caller instead of yielding null.
	 */
	public List<T> getDataToList(TypeToken<List<T>> typeToken) {
		List<T> data = null;
		if (getErrCode() == 0 && !jsonObject.isNull("results")) {
			String info = jsonObject.optJSONArray("results").toString();
			MLog.d("获取请求数据="+info);
			data = (ArrayList<T>) GsonUtil.getInstance().jsonToObj(info, typeToken.getType());
		}

		return data;
	}
}
