/*
 * Plain data holder whose public fields are all strings, including ids, timestamps, flags and
 * template names, so every numeric or boolean value arrives as text and must be parsed by whoever
 * reads it; it has no methods and no defaults, so unset fields stay null.
 */
package com.bradatec.pshlaowu.entity.findLabour;

public class Entity_PublicSort {
	public String list_row;
	public String extend;
	public String sell_type_name;
	public String id;
	public String meta_title;
	public String reply_model;
	public String color;
	public String title;
	public String description;
	public String update_time;
	public String type;
	public String template_index;
	public String pid;
	public String model;
	public String display;
	public String sell_type_id;
	public String template_lists;
	public String link_id;
	public String status;
	public String keywords;
	public String check;
	public String shop_id;
	public String sort;
	public String name;
	public String reply;
	public String allow_publish;
	public String icon;
	public String create_time;
	public String template_detail;
	public String template_edit;
	
}
