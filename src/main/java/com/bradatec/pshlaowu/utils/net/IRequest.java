/*
 * Base for one request: subclasses give its type id and URL and may override the HTTP method
 * (default POST) and the response mode (default mString). Parameters go into one shared map as
 * String, File or byte array values, and adding a file or bytes marks the request multipart.
 * `StartTime`, `EndTime` and `SendCount` are public and are set by whatever sends the request.
 */
package com.bradatec.pshlaowu.utils.net;

import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求数据实体
 * 
 * 
 */
public abstract class IRequest {

	public long StartTime = -1;// 网络响应起始毫秒
	public long EndTime = -1;// 网络响应结束毫秒

	/**
	 * Set by `putFileParmeter` and `putBytesParmeter`, and reset only by `clearParmeter`.
	 */
	public boolean IsMultipar = false;

	public int AutoParameterCount = 0;// 内部参数累计被注解次数
	public int SendCount = 0;// 发送次数

	/** 获取请求Id */
	public abstract int getRequestTypeId();

	/** 获取请求地址 */
	public abstract String getUrl();

	/** 是否在发生网络错误时候调用 INetEvent.onResponseError */
	protected boolean AutoDisposeNetError = false;

	/**
	 * 在发生网络错误时候是否调用 INetEvent.onResponseError
	 * 
	 */
	public boolean isAutoDisposeNetError() {
		return AutoDisposeNetError;
	}

	/**
	 * 设置在发生网络错误时候是否调用 INetEvent.onResponseError
	 * 
	 */
	public void setAutoDisposeNetError(boolean autoDisposeNetError) {
		AutoDisposeNetError = autoDisposeNetError;
	}

	/**
	 * 网络请求耗时（未结束时以当前时间作为结束时间）
	 */
	public long getExpendTime() {
		// The first call while unfinished freezes EndTime at the current time, so later calls
		// return the same value. For example, StartTime 1000 with a first call at 1500 gives 500
		// from then on.
		if (EndTime == -1) {
			EndTime = System.currentTimeMillis();
		}
		return EndTime - StartTime;
	}

	public Object tag;

	/*
	 * 设置请求方式
	 */
	public HttpRequestMode getHttpRequestMode() {
		return HttpRequestMode.POST;
	}

	public HttpResponseMode _ResponseMode() {
		// A multipart request is always read as a String, whatever the subclass's
		// `getHttpResponseMode` says.
		if (IsMultipar) {
			return HttpResponseMode.mString;
		} else {
			return getHttpResponseMode();
		}
	}

	/*
	 * 设置返回参数类型
	 */
	public HttpResponseMode getHttpResponseMode() {
		return HttpResponseMode.mString;
	}

	/**
	 * A HashMap, so putting a key that is already present replaces its earlier value.
	 */
	protected Map<String, Object> Parameter = new HashMap<String, Object>();

	public Map<String, Object> getHttpRequestParameter() {
		return Parameter;
	}

	public void putStringParmeter(String key, String value) {
		Parameter.put(key, value);
		MLog.e("IRequest-String", key + "=" + value);
	}

	public void putFileParmeter(String key, File file) {
		Parameter.put(key, file);
		IsMultipar = true;
		MLog.e("IRequest-file", key + "=" + file.getAbsoluteFile());

	}

	public void putBytesParmeter(String key, byte[] bytes) {
		Parameter.put(key, bytes);
		IsMultipar = true;
		// The bytes must not be null: the value is stored first, and then this log line reads its
		// length.
		MLog.e("IRequest-byte", key + "={length=" + bytes.length + "}");

	}

	public void clearParmeter() {
		Parameter.clear();
		IsMultipar = false;
		MLog.e("IRequest-Anntation", "clearParmeter By "
				+ this.getClass().getSimpleName() + "\n");
	}

	/**
	 * 参数初始化
	 * */
	protected void ParameterInit() {
	}

	/**
	 * 此处对通过注解评估过的对象进行注解属性注解
	 */
	public void AutoAnntationParmeter() {
		
			MLog.e("IRequest-Anntation","\n"+ this.getClass().getSimpleName()  );
			AnnotationUtil.IRequestToParmes(this, this);		
		// Counts the calls to this method, and the count is never reset here.
		AutoParameterCount++;
	}

	/**
	 * 请求方式
	 */
	public static enum HttpRequestMode {
		GET, POST
	}

	/**
	 * httpResponseMode 代表返回的请求类型 mJsonObject - 用 jsonObject 形式处理请求结果 mJsonArray -
	 * 用 JSONArray 形式处理请求结果 mString - 用 String 形式处理请求结果 mBytes -
	 * 用byte形式处理请求结果
	 * 
	 */
	public static enum HttpResponseMode {
		mJsonObject, mJsonArray, mString, mBytes
	}

	/**
	 * 参数类型
	 * */
	public static enum RequestParameterType {
		mFile, mString, mBytes
	}
}
