/*
 * Callback for a request's outcome: success, error, or cancellation.
 */
package com.bradatec.pshlaowu.utils.net;

/**
 * 接受set监听事件
 * */
public interface INetEvent {
	public void onResponseOk(BaseHttpResponse resp);

	public void onResponseError(BaseHttpResponse resp);

	public void onCancel(BaseHttpResponse resp);
}
