/*
 * Describes a request to the delSkill endpoint carrying a single id field. The one-argument
 * constructor fills that id, while the no-argument constructor leaves it null for later
 * assignment.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除技能
 * @param id 主键id
 */
public class Request_delSkill extends Request_Base
{
	@RequestColumn(value = "id")
	public String id;
	@Override
	public int getRequestTypeId()
	{
		return 1064;
	}

	@Override
	public String getUrl()
	{
		return "http://www.service-host.example/apiShop/User/delSkill";
	}
	
	public Request_delSkill(String id) {
		super();
		this.id = id;
	}
	
	public Request_delSkill()
	{
		
	}

}
