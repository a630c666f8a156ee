/*
 * Base for event handlers that hold a parent of type T and answer child-fragment events through
 * the abstract onChildFragmentEvent.
 */
package com.bradatec.pshlaowu.eventHandle.base;

import com.bradatec.pshlaowu.base.fragment.BaseFragment;

public abstract  class BaseEventHandle<T> {
	protected T ParntObj;

 public	abstract  Object onChildFragmentEvent(BaseFragment baseFragment, int EventCode, Object obj);

	public BaseEventHandle(T parntObj) {
		ParntObj = parntObj;
	}

	public T getParntObj() {
		return ParntObj;
	}

	public void setParntObj(T parntObj) {
		ParntObj = parntObj;
	}
	
}
