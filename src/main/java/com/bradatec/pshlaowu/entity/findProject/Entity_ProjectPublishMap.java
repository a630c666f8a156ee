/*
 * Option lists for publishing a project, each one a list of Charge_mode entries with an id, name
 * and title.
 */
package com.bradatec.pshlaowu.entity.findProject;

import java.util.List;

public class  Entity_ProjectPublishMap {

	/**
	 * 发布项目--需求量/工种构造地图
	 */
	public List<Charge_mode> sortlist;//无条件查询，显示第一层级   (类似于发布商品的大类目)
	public List<Charge_mode> labour_type;//用工方式
	public List<Charge_mode> charge_mode ;//收费模式
	public List<Charge_mode> guarantee_period ;//保修时限
	public List<Charge_mode> guarantee_price ;//保修金比例
	public List<Charge_mode> plan_pay ;//交款计划

	


	
	/**
	 * Shared entry shape for every option list. It is non-static, so each entry refers to an
	 * enclosing map object.
	 */
	public class Charge_mode {
		public String id;
		public String name;
		public String title;
	}
	

	
}
