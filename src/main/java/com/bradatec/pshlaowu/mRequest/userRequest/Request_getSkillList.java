/*
 * Fetches a skill list from the getskillList endpoint. The uid is read straight from the
 * UserComm.userInfo.uid field when the object is constructed, and project_id stays null until the
 * caller assigns it.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/** 获取技能列表
 * 
 * uid 用户id project_id 工作类型id
 * 
 */
public class Request_getSkillList extends Request_Base {

	@Override
	public int getRequestTypeId() {
		return 1047;
	}

	@Override
	public String getUrl() {
		return "http://www.service-host.example/apiShop/User/getskillList";
	}

	@RequestColumn(value = "uid")
	public String uid = UserComm.userInfo.uid;

	@RequestColumn(value = "project_id")
	public String project_id;

}
