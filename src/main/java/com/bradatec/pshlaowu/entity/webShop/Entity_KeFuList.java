/*
 * Holds one row of contact data, a gs_id, uid, gs_name, gs_phone, sort value and gs_qq, each a
 * String with a getter and setter that store and return it unchanged.
 */
package com.bradatec.pshlaowu.entity.webShop;

public class Entity_KeFuList {

	private String gs_id;
	private String uid;
	private String gs_name;
	private String gs_phone;
	/**
	 * sort is text; any numeric ordering needs the caller to parse it, and an unset value is null.
	 */
	private String sort;
	private String gs_qq;

	public String getGs_qq() {
		return gs_qq;
	}

	public void setGs_qq(String gs_qq) {
		this.gs_qq = gs_qq;
	}

	public String getGs_id() {
		return gs_id;
	}

	public void setGs_id(String gs_id) {
		this.gs_id = gs_id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getGs_name() {
		return gs_name;
	}

	public void setGs_name(String gs_name) {
		this.gs_name = gs_name;
	}

	public String getGs_phone() {
		return gs_phone;
	}

	public void setGs_phone(String gs_phone) {
		this.gs_phone = gs_phone;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

}
