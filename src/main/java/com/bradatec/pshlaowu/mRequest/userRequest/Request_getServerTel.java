/*
 * Targets the getServiceTel endpoint with no request fields, exposing its type id as a public
 * static constant so other code can read it without an instance.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;

/**
 * 商务电话拨打开放接口
 */
public class Request_getServerTel  extends Request_Base{
	public static final int getServerTelType = 921135;

	@Override
	public int getRequestTypeId() {
		return getServerTelType;
	}

	@Override

	public String getUrl() {
		return "http://www.service-host.example/apiShop/Public/getServiceTel";
	}
	

}
