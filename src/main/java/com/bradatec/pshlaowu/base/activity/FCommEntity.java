/*
 * Wraps one value of any type and returns it cast to whatever type the caller expects.
 */
package com.bradatec.pshlaowu.base.activity;

import com.bradatec.pshlaowu.adpter.comm.MyBaseEntity;

public class FCommEntity extends MyBaseEntity {
	protected Object value;
	public FCommEntity(Object value)
	{
		this.value=value;
	}
	@SuppressWarnings("unchecked")
	public <T> T value()
	{
		// Unchecked cast: a wrong T only fails with ClassCastException where the caller uses the
		// result.
		return (T) value;
	}
}
