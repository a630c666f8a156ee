/*
 * Sends requests with listeners, closes them by key, and exposes the underlying network object.
 */
package com.bradatec.pshlaowu.utils.net;

/**
 * 网络请求工具
 * 
 * */

public interface INetUtil {
	/**返回： 当前请求的关键字*/
	public String SendRequest(IRequest request,INetEvent neteven);
	
	public boolean CloseRequest(String key);
	
	public Object getNetObj();
}
