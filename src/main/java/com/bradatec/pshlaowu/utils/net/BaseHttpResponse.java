/*
 * Holds the outcome of one network request: status code, headers, timing, cancel flag, the
 * request's type id and tag, and the raw body in `data`, with `httpResponseMode` saying what type
 * `data` has. The `getDataBy*` readers branch on that mode to cast or parse `data` into a String,
 * JSONArray, JSONObject, byte array or, through GsonUtil, a typed object. The two static factories
 * build error responses with status -1.
 */
package com.bradatec.pshlaowu.utils.net;

import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseHttpResponse {
	protected boolean IsCancel;

	public boolean isCancel() {
		return IsCancel;
	}

	public void setCancel(boolean isCancel) {
		IsCancel = isCancel;
	}

	protected int RequestTypeId;
	public String RequestKey = "@null";
	protected String errorMsg;

	public String getErrorMsg() {
		return errorMsg == null ? "网络连接失败" : "网络未连接";
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	protected int statusCode;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
		// A null mode defaults to mString, so a mode set before `setData` is kept, and a mode set
		// afterwards replaces the default.
		if (httpResponseMode == null)
			httpResponseMode = IRequest.HttpResponseMode.mString;
	}

	protected Object data;
	protected Map<String, String> heands;

	public Map<String, String> getHeands() {
		return heands;
	}

	public void setHeands(Map<String, String> heands) {
		this.heands = heands;
	}

	public void addHeans(String Key, String value) {
		// This class never creates the header map, so `setHeands` must have supplied a non-null
		// map before this call.
		heands.put(Key, value);
	}

	protected IRequest.HttpResponseMode httpResponseMode;

	public IRequest.HttpResponseMode getHttpResponseMode() {
		return httpResponseMode;
	}

	public void setHttpResponseMode(IRequest.HttpResponseMode httpResponseMode) {
		this.httpResponseMode = httpResponseMode;
	}

	protected long RequestExpendTime;

	public long getRequestExpendTime() {
		return RequestExpendTime;
	}

	public void setRequestExpendTime(long requestExpendTime) {
		RequestExpendTime = requestExpendTime;
	}

	public String getDataByString() {
		// Stays "@null" when the mode or the data is null, when the mode has no case here, or when
		// byte decoding fails. Each cast needs `data` to match its mode, or a ClassCastException
		// is thrown.
		String re = "@null";
		if (getHttpResponseMode() != null && data != null)
			switch (getHttpResponseMode()) {
			case mJsonArray:
				re = ((JSONArray) data).toString();
				break;
			case mJsonObject:
				re = ((JSONObject) data).toString();
				break;
			case mString:
				re = (String) data;
				break;
			case mBytes:
				try {
					re = new String((byte[]) data, BaseHttpResponse.Code_UTF8);
				} catch (UnsupportedEncodingException e) {
					MLog.e("byte to String 错误（getDataByString）");
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		return re;
	}

	public JSONArray getDataByJsonArray() {
		JSONArray re = null;
		// Never returns null: a parse failure, missing data, or a mode without a case here (such
		// as mJsonObject) gives an empty JSONArray.
		if (getHttpResponseMode() != null && data != null)
			switch (getHttpResponseMode()) {
			case mJsonArray:
				re = (JSONArray) data;
				break;
			case mString:
				try {
					re = new JSONArray((String) data);
				} catch (JSONException e) {
					MLog.e("获取JsonArray数据失败");
					e.printStackTrace();
				}
				break;
			case mBytes:
				try {
					re = new JSONArray(new String((byte[]) data, Code_UTF8));
				} catch (JSONException e) {
					MLog.e("获取JsonObject_Byte数据失败");
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					MLog.e("获取JsonObject_Byte数据失败");
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		if (re == null)
			re = new JSONArray();
		return re;
	}

	public JSONObject getDataByJsonObject() {
		JSONObject re = null;
		// Works like `getDataByJsonArray`: a parse failure, missing data, or mJsonArray mode gives
		// an empty JSONObject instead of null.
		if (getHttpResponseMode() != null && data != null)
			switch (getHttpResponseMode()) {
			case mJsonObject:
				re = (JSONObject) data;
				break;
			case mString:
				try {
					re = new JSONObject((String) data);
				} catch (JSONException e) {
					MLog.e("获取JsonObject_String数据失败");
					e.printStackTrace();
				}
				break;
			case mBytes:
				try {
					re = new JSONObject(new String((byte[]) data, Code_UTF8));
				} catch (JSONException e) {
					MLog.e("获取JsonObject_Byte数据失败");
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					MLog.e("获取JsonObject_Byte数据失败");
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		if (re == null) {
			re = new JSONObject();
		}
		return re;
	}

	public byte[] getDataByBytes() {
		// Returns null when there is no data, and throws ClassCastException when `data` holds
		// anything other than a byte array.
		if (data != null) {
			return (byte[]) data;
		}
		return (byte[]) data;
	}

	public int getRequestTypeId() {
		return RequestTypeId;
	}

	public void setRequestTypeId(int requestTypeId) {
		this.RequestTypeId = requestTypeId;
	}

	public Object requestTag;

	/** 返回一个错误响应信息 */
	public static BaseHttpResponse defalueErrRespone() {
		// A type id of -1 ties this error response to no request type.
		BaseHttpResponse re = new BaseHttpResponse();
		re.setStatusCode(-1);
		re.setErrorMsg("访问网络失败");
		re.setRequestTypeId(-1);
		return re;
	}

	/** 返回一个错误响应信息 */
	public static BaseHttpResponse InRequestToErrRespone(IRequest r) {
		// Unlike `defalueErrRespone`, this copies the failed request's type id and tag into the
		// response.
		BaseHttpResponse re = new BaseHttpResponse();
		re.setStatusCode(-1);
		re.setErrorMsg("访问网络失败");
		re.setRequestTypeId(r.getRequestTypeId());
		re.requestTag = r.tag;
		return re;
	}

	public String getDataByString(String OriginalCode, String NewCode) {
		String re = getDataByString();
		if (re != null) {
			try {
				// Encodes the text in OriginalCode, then decodes those bytes as NewCode. For
				// example, Code_ISO to Code_UTF8 turns UTF-8 bytes that were read as ISO-8859-1
				// back into the right characters. On an unknown charset name the unconverted text
				// is returned.
				re = new String(re.getBytes(OriginalCode), NewCode);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				MLog.e("getDataByString", "编码转换错误");
			}
		}
		return re;
	}

	public <T> T getDataByT(Class<T> classOfT) {
		T t = null;
		// With no data this is the text "@null", and that text is what gets passed to the Gson
		// conversion.
		String json = getDataByString();
		if (json != null) {
			t = GsonUtil.getInstance().jsonToObj(json, classOfT);
		}
		return t;
	}

	public static final String Code_UTF8 = "UTF-8";
	public static final String Code_ISO = "iso8859-1";
}
