/*
 * Builds the request that changes a user's head picture. The constructor fills uid and
 * head_pic_id, each tagged with its @RequestColumn name, and the overrides supply the request type
 * id and the endpoint URL.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 更改头像
 * uid 
 * head_pic_id   //  图片表id
 */
public class Request_UpdateHeadPic extends Request_Base{
	
	   @RequestColumn(value = "uid")
	public String uid;
	
	   @RequestColumn(value = "head_pic_id")
	public String head_pic_id;

	@Override
	public int getRequestTypeId() {
		return 1006;
	}

	@Override
	public String getUrl() {
		
		return "http://www.service-host.example/apiShop/User/updateHeadPic";
	}
	
	/**
	 * Stores both arguments exactly as given, so a null or empty uid or picture id passes through
	 * unchanged.
	 */
	public Request_UpdateHeadPic(String uid, String head_pic_id) {
		super();
		this.uid = uid;
		this.head_pic_id = head_pic_id;
	}

}
