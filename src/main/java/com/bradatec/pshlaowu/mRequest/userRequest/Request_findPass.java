/*
 * Packs mobile, verify, new_password and repassword for the resetPasswordByMobile endpoint. No
 * constructor is declared, so callers assign the public fields directly. The two password fields
 * carry IsMd5=true on their @RequestColumn; mobile and verify do not.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 密码找回
 * 
 */
public class Request_findPass extends Request_Base{
	
	@RequestColumn(value = "mobile")
	public String mobile;//手机号码

	@RequestColumn(value = "verify")
	public String verify;//验证码
	
	
	@RequestColumn(IsMd5=true ,value = "new_password")
	public String new_password;//密码

	@RequestColumn(IsMd5=true,value = "repassword")
	public String repassword;//重复密码

	@Override
	public int getRequestTypeId() {
		return 1004;
	}

	@Override
	public String getUrl() {
		return "http://www.service-host.example/apiShop/User/resetPasswordByMobile";
	}
	


}
