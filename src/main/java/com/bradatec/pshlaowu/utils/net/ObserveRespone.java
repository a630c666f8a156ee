/*
 * Copies every field of a wrapped response except timing and cancel state, then runs the
 * subclass's `ResponseAnalysis` from inside the constructor.
 */
package com.bradatec.pshlaowu.utils.net;

/**
 * 包装另一个响应，复制其数据后调用 ResponseAnalysis 进行解析
 * 
 * 
 * */
public abstract class ObserveRespone extends BaseHttpResponse {
	private BaseHttpResponse ObserveObj;

	public ObserveRespone(BaseHttpResponse obj) {
		ObserveObj = obj;
		setData(ObserveObj.data);
		setStatusCode(ObserveObj.statusCode);
		setErrorMsg(ObserveObj.errorMsg);
		setHeands(ObserveObj.getHeands());
		// This runs after `setData`, so the copied mode (even null) replaces the mString default
		// that `setData` may set.
		setHttpResponseMode(ObserveObj.httpResponseMode);
		setRequestTypeId(ObserveObj.RequestTypeId);
		requestTag = ObserveObj.requestTag;
		// Subclass field initializers have not run yet at this point, so `ResponseAnalysis` cannot
		// depend on them.
		ResponseAnalysis();
	}

	/**
	 * 响应解析
	 */
	protected abstract void ResponseAnalysis();
}
