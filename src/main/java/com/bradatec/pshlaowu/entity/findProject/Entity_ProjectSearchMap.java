/*
 * Filter condition for project search: one outer record with a min_val to max_val range and sort
 * ids, holding a nested list of Content entries of the same shape.
 */
package com.bradatec.pshlaowu.entity.findProject;

import java.util.List;

public class Entity_ProjectSearchMap {

	/**
	 * 用来描述项目专用筛选条件的实体
	 */
	
	//外部数据
	public String id;
	public String sort_order;
	public String create_time;
	public String sell_type_id;
	public String name;
	public String max_val;
	public String min_val;
	public String sort_title;
	public String sort_id;
	
	//内部数据
	public List<Content> list;
	
	
	/**
	 * Inner entry shape; its bounds are strings, so parse them before comparing them as numbers.
	 */
	public class Content {
		
		public String id;
		public String name;
		public String max_val;
		public String min_val;
		public String sell_type_id;
		public String create_time;
		public String sort_id;
		public String sort_order;
		
	}
	
}
