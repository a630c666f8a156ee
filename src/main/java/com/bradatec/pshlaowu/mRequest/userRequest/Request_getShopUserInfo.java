/*
 * Requests the full business member profile from the getUserInfoAll endpoint, extending
 * Request_UserBase rather than Request_Base. The constructor takes is_format, uid and uid_child in
 * that order and stores each one unchanged. According to the field comments, is_format selects a
 * section from 0 to 3, and uid_child is needed only when reading another member.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_UserBase;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取工商会员个人资料
 * 
 * is_format：0：所有 1：工商执照、身份证 2：主营项目 3：其它资料 uid
 * uid_child：返回获取的子会员id，获取非自己id时，才需要
 */
public class Request_getShopUserInfo extends Request_UserBase {
	@Override
	public int getRequestTypeId() {
		return 1003;
	}

	@Override
	public String getUrl() {
		return "http://www.service-host.example/apiShop/ShopUser/getUserInfoAll";
	}

	@RequestColumn(value = "is_format")
	public String is_format;// 0：所有 1：工商执照、身份证 2：主营项目 3：其它资料
	@RequestColumn(value = "uid")
	public String uid;// 用户id
	@RequestColumn(value = "uid_child")
	public String uid_child;// 返回获取的子会员id，获取非自己id时，才需要;

	public Request_getShopUserInfo(String is_format, String uid, String uid_child) {
		super();
		this.is_format = is_format;
		this.uid = uid;
		this.uid_child = uid_child;
	}



}
