/*
 * Flat material category node with a type, parent id and sort key, all strings.
 */
package com.bradatec.pshlaowu.entity.findProject;

public class Entity_ProjectMaterial {
	
	
	public String type;//为1是管材，为2是管件
	public String id;
	public String name;
	public String parent_id;
	public String sort;
	
	
	
}
