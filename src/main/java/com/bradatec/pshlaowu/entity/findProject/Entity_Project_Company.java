/*
 * Serializable profile of a publishing company. It holds identity, contact and tax details, scale
 * and funding fields with their _exp counterparts, collect and share data, image URLs, team types
 * and two lists of project cases. Most accessors return fields as stored, but a few normalize
 * empty values. getCollect_num and getCompany_name write their default back into the field, while
 * getProject_number_exp, getCorporate and getCompany_is_collect substitute a value only in what
 * they return. The fields are protected, so subclasses and classes in the same package can read
 * them without those defaults.
 */
package com.bradatec.pshlaowu.entity.findProject;

import android.text.TextUtils;

import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.io.Serializable;
import java.util.List;

public class Entity_Project_Company implements Serializable{

	protected String uid;//发布人ID
	protected String company_name;
	protected String corporate;
	protected String contact_mobile;
	protected String charter;
	protected String address;
	protected String scale;
	protected String register_fund;
	protected String company_intelligence;
	protected String sale;
	protected String ratepaying;
	protected String vat_number;//纳税人识别码
	protected String bank;
	protected String account;
	protected String head_pic;
	protected String qrcode;
	/**
	 * Raw collect flag that getIs_collect returns unchanged; company_is_collect below is a
	 * separate flag whose getter defaults to "0".
	 */
	protected String is_collect;
	protected String collect_num;
	protected String share_title;
	protected String share_url;
	protected String company_is_collect;
	protected String resource_id;
	protected String resource_name;
	protected String resource_url;
	protected String location;
	protected String share_content;
	protected String member_type_path;
	protected String is_approve;
	protected String scale_exp;
	protected String sale_exp;
	protected String ratepaying_exp;
	protected String company_intelligence_exp;
	protected String register_fund_exp;
	protected String project_number_exp;//项目组--经验--参与项目 ，单位：套
	protected String comment_all_exp;
	protected String date;//企业成立时间
	protected String member_contacts;//联系人
	
	protected String abstracts;
	
	/**
	 * Team type entries from the user entity package. They are stored and returned by reference
	 * and never copied.
	 */
	protected List<Entity_TeamOrignize> team_type_new;

	protected List<String> imgurl;
	/**
	 * Both case lists share the ProjectCase entry type and stay null until set.
	 */
	protected List<Entity_ProjectCaseList.ProjectCase> participationList;
	protected List<Entity_ProjectCaseList.ProjectCase> caseList;
	
	
	
	public List<Entity_TeamOrignize> getTeam_type_new() {
		return team_type_new;
	}

	public void setTeam_type_new(List<Entity_TeamOrignize> team_type_new) {
		this.team_type_new = team_type_new;
	}

	public String getIs_approve() {
		return is_approve;
	}

	public void setIs_approve(String is_approve) {
		this.is_approve = is_approve;
	}

	public String getMember_type_path() {
		return member_type_path;
	}

	public void setMember_type_path(String member_type_path) {
		this.member_type_path = member_type_path;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getComment_all_exp() {
		return comment_all_exp;
	}

	public void setComment_all_exp(String comment_all_exp) {
		this.comment_all_exp = comment_all_exp;
	}

	public String getProject_number_exp() {
		// Only null is replaced with ""; the field itself stays null.
		return project_number_exp == null ? "" : project_number_exp;
	}

	public void setProject_number_exp(String project_number_exp) {
		this.project_number_exp = project_number_exp;
	}

	public String getCollect_num() {
		// A null or empty count is overwritten with "0" in the field itself, so after the first
		// call a direct read or serialization also sees "0". For example, a profile that arrived
		// with collect_num "" reports "0" from then on.
		if (TextUtils.isEmpty(collect_num)) {
			collect_num = "0";
		}
		return collect_num;
	}

	public void setCollect_num(String collect_num) {
		this.collect_num = collect_num;
	}

	public String getMember_contacts() {
		return member_contacts;
	}

	public void setMember_contacts(String member_contacts) {
		this.member_contacts = member_contacts;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}





	public List<String> getImgurl() {
		return imgurl;
	}

	public void setImgurl(List<String> imgurl) {
		this.imgurl = imgurl;
	}

	public String getScale_exp() {
		return scale_exp;
	}

	public void setScale_exp(String scale_exp) {
		this.scale_exp = scale_exp;
	}

	public String getSale_exp() {
		return sale_exp;
	}

	public void setSale_exp(String sale_exp) {
		this.sale_exp = sale_exp;
	}

	public String getRatepaying_exp() {
		return ratepaying_exp;
	}

	public void setRatepaying_exp(String ratepaying_exp) {
		this.ratepaying_exp = ratepaying_exp;
	}

	public String getCompany_intelligence_exp() {
		return company_intelligence_exp;
	}

	public void setCompany_intelligence_exp(String company_intelligence_exp) {
		this.company_intelligence_exp = company_intelligence_exp;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public String getAbstracts() {
		return abstracts;
	}

	public void setAbstracts(String abstracts) {
		this.abstracts = abstracts;
	}


	public String getResource_id() {
		return resource_id;
	}

	public void setResource_id(String resource_id) {
		this.resource_id = resource_id;
	}

	public String getResource_url() {
		return resource_url;
	}

	public void setResource_url(String resource_url) {
		this.resource_url = resource_url;
	}

	public String getResource_name() {
		return resource_name;
	}

	public void setResource_name(String resource_name) {
		this.resource_name = resource_name;
	}
	
	public String getShare_title() {
		return share_title;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	
	public String getCompany_is_collect() {
		// Anything JudgeUtil.isNull flags reads back as "0"; unlike getCollect_num, the field is
		// not rewritten.
		return JudgeUtil.isNull(company_is_collect) ? "0" : company_is_collect;
	}

	public void setCompany_is_collect(String company_is_collect) {
		this.company_is_collect = company_is_collect;
	}

	public String getCompany_name() {
		// A null or empty name is stored back as "", so after this call the field is not null. A
		// later setCompany_name(null) restores the null until the next get.
		if (TextUtils.isEmpty(company_name)) {
			company_name = "";
		}
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getCorporate() {
		// TextUtils.isEmpty covers both null and "", and the returned "" is not stored, so the
		// field may still be null.
		return TextUtils.isEmpty(corporate) ? "" : corporate;
	}

	public void setCorporate(String corporate) {
		this.corporate = corporate;
	}

	public String getContact_mobile() {
		return contact_mobile;
	}

	public void setContact_mobile(String contact_mobile) {
		this.contact_mobile = contact_mobile;
	}

	public String getCharter() {
		return charter;
	}

	public void setCharter(String charter) {
		this.charter = charter;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getRegister_fund() {
		return register_fund;
	}
	
	/**
	 * Display form of the registered fund. getRegister_fund returns the raw value, and the two
	 * fields are set independently.
	 */
	public String getRegister_fund_exp() {
		return register_fund_exp;
	}

	public void setRegister_fund_exp(String register_fund_exp) {
		this.register_fund_exp = register_fund_exp;
	}

	public void setRegister_fund(String register_fund) {
		this.register_fund = register_fund;
	}

	public String getCompany_intelligence() {
		return company_intelligence;
	}

	public void setCompany_intelligence(String company_intelligence) {
		this.company_intelligence = company_intelligence;
	}

	public String getSale() {
		return sale;
	}

	public void setSale(String sale) {
		this.sale = sale;
	}

	public String getRatepaying() {
		return ratepaying;
	}

	public void setRatepaying(String ratepaying) {
		this.ratepaying = ratepaying;
	}

	public String getVat_number() {
		return vat_number;
	}

	public void setVat_number(String vat_number) {
		this.vat_number = vat_number;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}


	/**
	 * Returns the stored list itself, so callers that add or remove cases change this profile.
	 */
	public List<Entity_ProjectCaseList.ProjectCase> getCaseList() {
		return caseList;
	}

	public void setCaseList(List<Entity_ProjectCaseList.ProjectCase> caseList) {
		this.caseList = caseList;
	}

	public List<Entity_ProjectCaseList.ProjectCase> getParticipationList() {
		return participationList;
	}

	public void setParticipationList(List<Entity_ProjectCaseList.ProjectCase> participationList) {
		this.participationList = participationList;
	}
	
	
	
	
}
