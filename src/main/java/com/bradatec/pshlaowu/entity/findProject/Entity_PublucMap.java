/*
 * Id and name pair for a selectable place. isMyPlace starts false, and the constructor takes id
 * before name.
 */
package com.bradatec.pshlaowu.entity.findProject;

import java.io.Serializable;

public class Entity_PublucMap implements Serializable{
	
	public String id;
	public String name;
	public boolean isMyPlace;
	
	
	public Entity_PublucMap(String id , String name){
		
		this.name = name;
		this.id = id;
	}
	
	

}
