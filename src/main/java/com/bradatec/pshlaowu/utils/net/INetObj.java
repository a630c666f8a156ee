/*
 * Handle for an in-flight request that can be cancelled.
 */
package com.bradatec.pshlaowu.utils.net;

/**
 * 相对于requst事件
 * */
public interface INetObj {
	/**
	 * A field in an interface is implicitly static and final, so this is always null.
	 */
	public Object obj = null;

	public void cancle();
}
