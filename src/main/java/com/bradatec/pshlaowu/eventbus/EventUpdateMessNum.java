/*
 * Event wrapping one untyped data object that is fixed at construction and has no setter.
 */
package com.bradatec.pshlaowu.eventbus;

public class EventUpdateMessNum {
	// 更新消息人数，包括所有的首页底部hintMes,以及动态的黑点显示
	
	private Object data;

	public EventUpdateMessNum(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
	
}
