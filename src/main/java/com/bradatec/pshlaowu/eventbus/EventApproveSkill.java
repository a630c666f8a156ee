/*
 * Event object carrying a list of Entity_ApproveSkill items in a public field set by the
 * constructor.
 */
package com.bradatec.pshlaowu.eventbus;

import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;

import java.util.List;

public class EventApproveSkill {
  
	public List<Entity_ApproveSkill> approveSkills;

	public EventApproveSkill(List<Entity_ApproveSkill> approveSkills) {
		this.approveSkills = approveSkills;
	}
	
}
