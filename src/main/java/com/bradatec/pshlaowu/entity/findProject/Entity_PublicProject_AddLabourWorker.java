/*
 * Work-type entry for a project, holding a name, a required headcount and an id. Equality covers
 * all three fields, so entries can be compared and deduplicated in collections.
 */
package com.bradatec.pshlaowu.entity.findProject;

import java.io.Serializable;

public class Entity_PublicProject_AddLabourWorker implements Serializable{

	public String name;//工种名称
	public String num;//工种所需要人数
	public String id;//工种id
	
	
	
	
	public Entity_PublicProject_AddLabourWorker(String name, String num) {
		this.name = name;
		this.num = num;
	}




	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Entity_PublicProject_AddLabourWorker)) return false;

		Entity_PublicProject_AddLabourWorker that = (Entity_PublicProject_AddLabourWorker) o;

		// Null-safe comparison of each field. Because the constructor leaves id null, two entries
		// built with the same name and num compare equal until one of them gets an id.
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (num != null ? !num.equals(that.num) : that.num != null) return false;
		return id != null ? id.equals(that.id) : that.id == null;

	}

	@Override
	public int hashCode() {
		// Hashes the same three fields as equals with the usual multiplier of 31, so equal objects
		// land in the same bucket. Changing a field after the entry is put in a HashSet leaves it
		// in the wrong bucket.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (num != null ? num.hashCode() : 0);
		result = 31 * result + (id != null ? id.hashCode() : 0);
		return result;
	}
}
