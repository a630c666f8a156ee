/*
 * Carries one page of bank-card rows in the same shape as Entity_BankList, a page-info object and
 * a list of DataSet rows, but each row lacks the mb_img_url, is_type and goods_bank_card_exp
 * fields. Values pass through the setters and getters unchanged.
 */
package com.bradatec.pshlaowu.entity.webShop;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;

import java.util.List;

public class Entity_BinkCardList {
	private Entity_PageInfo pageInfo;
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
	 * Because this inner class is non-static, a row can only be built from an existing
	 * Entity_BinkCardList instance. It is a different type from Entity_BankList.DataSet even where
	 * field names match, so rows cannot move between the two lists without copying field by field.
	 */
	public class DataSet {
		private String id;
		private String uid;
		private String goods_bank_name;
		private String goods_bank_card;
		private String is_bank_approve;
		private String is_bank_exp;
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
