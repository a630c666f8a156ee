/*
 * Holds one page of bank-card records: a page-info object plus a list of inner DataSet rows, each
 * a flat set of String fields with plain getters and setters. No method checks or converts
 * anything, so the strings and list that are set come back unchanged. Nothing ties the page info
 * to the list's size.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

public class Entity_BankList {
	private Entity_PageInfo pageInfo;
	/**
	 * Null until setDataset is called; the getter hands back this same list reference, so changes
	 * a caller makes to it are seen by every other holder of this object.
	 */
	private List<DataSet> dataset;

	public Entity_PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(Entity_PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public List<DataSet> getDataset() {
		return dataset;
	}

	public void setDataset(List<DataSet> dataset) {
		this.dataset = dataset;
	}

	/**
	 * Not static, so each row needs an enclosing Entity_BankList instance: outside this class it
	 * is created as outer.new DataSet(), not new Entity_BankList.DataSet().
	 */
	public class DataSet {
		private String id;
		private String uid;
		private String goods_bank_name;
		private String goods_bank_card;
		/**
		 * Flag-like fields such as this one are kept as text, so callers test them with string
		 * equality, and an unset one is null rather than false.
		 */
		private String is_bank_approve;
		private String is_type;
		private String mb_img_url;
		private String is_bank_exp;
		private String goods_bank_card_exp;
		private String bank_info;
		private String bank_status;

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

		public String getGoods_bank_name() {
			return goods_bank_name;
		}

		public void setGoods_bank_name(String goods_bank_name) {
			this.goods_bank_name = goods_bank_name;
		}

		public String getGoods_bank_card() {
			return goods_bank_card;
		}

		public void setGoods_bank_card(String goods_bank_card) {
			this.goods_bank_card = goods_bank_card;
		}

		public String getIs_bank_approve() {
			return is_bank_approve;
		}

		public void setIs_bank_approve(String is_bank_approve) {
			this.is_bank_approve = is_bank_approve;
		}

		public String getIs_type() {
			return is_type;
		}

		public void setIs_type(String is_type) {
			this.is_type = is_type;
		}

		public String getMb_img_url() {
			return mb_img_url;
		}

		public void setMb_img_url(String mb_img_url) {
			this.mb_img_url = mb_img_url;
		}

		public String getGoods_bank_card_exp() {
			return goods_bank_card_exp;
		}

		public void setGoods_bank_card_exp(String goods_bank_card_exp) {
			this.goods_bank_card_exp = goods_bank_card_exp;
		}

		public String getIs_bank_exp() {
			return is_bank_exp;
		}

		public void setIs_bank_exp(String is_bank_exp) {
			this.is_bank_exp = is_bank_exp;
		}

		public String getBank_info() {
			return bank_info;
		}

		public void setBank_info(String bank_info) {
			this.bank_info = bank_info;
		}

		public String getBank_status() {
			return bank_status;
		}

		public void setBank_status(String bank_status) {
			this.bank_status = bank_status;
		}
	}

}
