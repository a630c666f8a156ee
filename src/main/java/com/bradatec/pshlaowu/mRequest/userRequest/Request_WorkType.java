/*
 * Asks the getProjectOnJobList endpoint for data keyed by uid and project_id. The uid is copied
 * from UserComm.userInfo when the object is built, and project_id is assigned afterwards by the
 * caller.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 用 这个接口获取worktype
 */
public class Request_WorkType extends Request_Base{
	@Override
	public int getRequestTypeId() {
		return 1118;
	}
	
	@Override
	public String getUrl() {
		return "http://www.service-host.example/apiShop/User/getProjectOnJobList";
	}
	
	//uid 
	@RequestColumn(value="uid")
	public  String uid=UserComm.userInfo.getUid();
	
	//project_id
	@RequestColumn(value="project_id")
	public String project_id;
	
	

}
