/*
 * Serializable record for one work-type requirement: an id, owner, sort and parent ids, a
 * headcount, an age and work-age pair, public grade and approval fields, and a list of skill
 * items. The getters for age and work age replace any value flagged by JudgeUtil.isNull with an
 * empty string. The other accessors return fields as stored. getTestList builds fixed sample skill
 * entries instead of reading any stored state.
 */
package com.bradatec.pshlaowu.entity.findProject;

import com.bradatec.pshlaowu.adpter.findlabour.Entity_LabourSkill;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Entity_OnJobItem implements Serializable{
	
	protected String id;
	protected String uid;
	protected String sort_id;
	protected String type;
	protected String num;//数量
	protected String parent_id;
	protected String name;
	protected String age;// 年龄
	protected String work_age;// 工种年限
	public String sort_exp;
	protected String age_exp;// 年龄范围
	protected String work_age_exp;// 工种年限范围
	
	public String grade_title;//工种等级
	public String is_skill_approve;//等级是否认证
	public String grade;
	public List<String> grade_authenticate;
	public String grade_exp;
	public List<String> grade_key;
	public List<String> grade_key_name;
	public String is_approve;
	public String is_authenticate;
	public String sort_title;
	
	
	
	
	
	/**
	 * Skill items from the labour detail model. getChildren returns this same list rather than a
	 * copy, so changes made through it alter this object. It stays null until setChildren is
	 * called.
	 */
	private List<Entity_LabourDetail.CraftNewList.SkillAuthor> children;

	
	public List<Entity_LabourDetail.CraftNewList.SkillAuthor> getChildren() {
		return children;
	}




	public void setChildren(List<Entity_LabourDetail.CraftNewList.SkillAuthor> children) {
		this.children = children;
	}
	
	/**
	 * 测试数据
	 */
	
	private List<Entity_LabourSkill> testList;
	
	/**
	 * Returns a new list of six fixed Entity_LabourSkill entries on every call, each paired with a
	 * "0" or "1" string, so edits to a returned list are lost on the next call.
	 */
	public List<Entity_LabourSkill> getTestList() {
		
		List<Entity_LabourSkill> list = new ArrayList<>();
		list.add(new Entity_LabourSkill("初级", "0"));
		list.add(new Entity_LabourSkill("中级", "1"));
		list.add(new Entity_LabourSkill("高级", "0"));
		list.add(new Entity_LabourSkill("洞石", "1"));
		list.add(new Entity_LabourSkill("砂岩", "1"));
		list.add(new Entity_LabourSkill("石灰石", "0"));
		
		return list;
	}




	public String getSort_exp() {
		return sort_exp;
	}


	public void setSort_exp(String sort_exp) {
		this.sort_exp = sort_exp;
	}
	
	public String getWork_age_exp() {
		return work_age_exp;
	}




	public void setWork_age_exp(String work_age_exp) {
		this.work_age_exp = work_age_exp;
	}




	public String getAge_exp() {
		return age_exp;
	}




	public void setAge_exp(String age_exp) {
		this.age_exp = age_exp;
	}

	
	
	/**
	 * new输入构造方法
	 */
	
	public Entity_OnJobItem(String name, String age, String work_age){
		
		// Only name, age and work age are set here; every other field, including children, starts
		// null until a setter or direct assignment fills it.
		super();
		this.name = name;
		this.age = age;
		this.work_age = work_age;
		
	}

	public Entity_OnJobItem(){
		
	}

	public String getId() {
		return id;
	}




	public void setId(String id) {
		this.id = id;
	}



	public String getUid() {
		return uid;
	}




	public void setUid(String uid) {
		this.uid = uid;
	}


	public String getSort_id() {
		return sort_id;
	}




	public void setSort_id(String sort_id) {
		this.sort_id = sort_id;
	}




	public String getType() {
		return type;
	}




	public void setType(String type) {
		this.type = type;
	}




	public String getNum() {
		return num;
	}




	public void setNum(String num) {
		this.num = num;
	}




	public String getParent_id() {
		return parent_id;
	}




	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}




	public String getName() {
		return name;
	}




	public void setName(String name) {
		this.name = name;
	}




	public String getAge() {
		
		// Callers get "" instead of any value JudgeUtil.isNull flags, so they can display or
		// concatenate the age without a null check; the stored field itself is left unchanged.
		return JudgeUtil.isNull(age) ? "" : age;
	}




	public void setAge(String age) {
		this.age = age;
	}




	public String getWork_age() {
		// Same fallback as getAge: a flagged work age reads back as "" while the field keeps its
		// stored value.
		return JudgeUtil.isNull(work_age) ? "" : work_age;
	}




	public void setWork_age(String work_age) {
		this.work_age = work_age;
	}

	
	
	
	
}
