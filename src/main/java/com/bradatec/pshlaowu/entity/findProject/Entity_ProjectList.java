/*
 * Serializable response model for a paged list, with page data in pageInfo, aggregate counts in
 * stats and the rows in dataset. Each row is a ProjectList, an inner class that mixes project,
 * company and labour-worker fields, carries its own appraisal entries and keeps a few UI flags
 * such as showType, credentialtype and isCheck. Several getters turn empty or flagged values into
 * display defaults. The matching fields are often public, so reading a field directly skips that
 * fallback.
 */
package com.bradatec.pshlaowu.entity.findProject;

import android.text.TextUtils;

import com.bradatec.pshlaowu.utils.Entity_PageInfo;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.io.Serializable;
import java.util.List;

public class Entity_ProjectList implements Serializable{

	/**
	 * Uses the shared Entity_PageInfo type, not the PageInfo class declared below.
	 */
	public Entity_PageInfo pageInfo;
	
	public Stats stats;
	
	/**
	 * Rows of the list. The field is null until set, and getDataset returns this list itself
	 * rather than a copy.
	 */
	public List<ProjectList> dataset;
	
	public Entity_PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(Entity_PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}


	public List<ProjectList> getDataset() {
		return dataset;
	}

	public void setDataset(List<ProjectList> dataset) {
		this.dataset = dataset;
	}
	
	/**
	 * Non-static inner class, so every row holds a reference to its enclosing Entity_ProjectList.
	 * Serializing a row also serializes that outer object, which is why the outer class must stay
	 * Serializable.
	 */
	public class ProjectList implements Serializable{

		/**
		 * The field has the same name as its element type; Java keeps type names and field names
		 * apart, so both resolve.
		 */
		public List<Appraisal_list> Appraisal_list;

		/**
		 * Starts at "0" and holds a 0-1 switch for the skill level animation; unlike most fields
		 * here it has a non-null default.
		 */
		public String showType = "0";//标记技能等级动画开关 0-1
		/**
		 * Defaults to 0; the trailing comment maps its states to not certified, under review and
		 * certified.
		 */
		public int credentialtype = 0;//标记高级资质动画开关 0-1 未认证，审核中，已认证
		public String is_approve;
		public String is_expired;//是否是过期：1->是  0->否
		private String skill_level_newexp;//劳务人员登记，等级
		public String getSkill_level_newexp() {
			// TextUtils.isEmpty treats both null and "" as empty, so either case yields the fixed
			// placeholder character; the field keeps whatever was set.
			return TextUtils.isEmpty(skill_level_newexp) ? "鉴" : skill_level_newexp;
		}

		public void setSkill_level_newexp(String skill_level_newexp) {
			this.skill_level_newexp = skill_level_newexp;
		}

		/**
		 * An int flag, so when it is never set it reads 0, the not-added state described in the
		 * comment.
		 */
		private int has_category;//是否已经添加过劳务身份证件，0：未添加。1：添加过
		public String getIs_approve() {
			return is_approve;
		}

		public void setIs_approve(String is_approve) {
			this.is_approve = is_approve;
		}

		public int getHas_category() {
			return has_category;
		}

		public void setHas_category(int has_category) {
			this.has_category = has_category;
		}

		public List<String> getUser_category_arr() {
			return user_category_arr;
		}

		public void setUser_category_arr(List<String> user_category_arr) {
			this.user_category_arr = user_category_arr;
		}

		public List<String> getScore_img_url() {
			return score_img_url;
		}

		public void setScore_img_url(List<String> score_img_url) {
			this.score_img_url = score_img_url;
		}

		public List<String> getCertificate_url() {
			return certificate_url;
		}

		public void setCertificate_url(List<String> certificate_url) {
			this.certificate_url = certificate_url;
		}

		private List<String> user_category_arr;//证件列表
		private List<String> score_img_url;
		private List<String> certificate_url;
		public String getSynthesize_score() {
			// A value flagged by JudgeUtil.isNull reads back as ""; the protected field keeps the
			// original.
			return JudgeUtil.isNull(synthesize_score) ? "" : synthesize_score;
		}
		public void setSynthesize_score(String synthesize_score) {
			this.synthesize_score = synthesize_score;
		}

		protected String synthesize_score;
		public String getProject_number_exp() {
			// The field is public, so code that reads project_number_exp directly can still see a
			// null that this getter would hide.
			return JudgeUtil.isNull(project_number_exp) ? "" : project_number_exp;
		}

		public void setProject_number_exp(String project_number_exp) {
			this.project_number_exp = project_number_exp;
		}

		public String is_speciality;// 是否为特长干活的人
		public String project_number_exp;//经验参与的项目数量
		public String execution_type_exp;
		public String getExecution_type_exp() {
			// Same fallback as above; direct reads of the public execution_type_exp field bypass
			// it.
			return JudgeUtil.isNull(execution_type_exp) ? "" : execution_type_exp;
		}

		public void setExecution_type_exp(String execution_type_exp) {
			this.execution_type_exp = execution_type_exp;
		}

		/**
		 * Per-row appraisal entry. As an inner class of ProjectList, each one holds a reference to
		 * its row, and through that row to the outer list object.
		 */
		public class Appraisal_list implements Serializable{
			private String mc_id;
			private String id;
			private String uid;

			private String grade;
			private String is_authenticate;
			private String order_id;
			private String video_id;
			private String sort_title;
			private String short_name;
			private String grade_exp;
			private String is_authenticate_exp;
			private String sort_id;
			private String sort_type;
			private String is_skill_approve;
			private String grade_exp_other;//工种等级名词



			public String getGrade_exp_other() {
				return grade_exp_other;
			}

			public void setGrade_exp_other(String grade_exp_other) {
				this.grade_exp_other = grade_exp_other;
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

			public String getSort_type() {
				return sort_type;
			}

			public void setSort_type(String sort_type) {
				this.sort_type = sort_type;
			}

			public String getIs_skill_approve() {
				return is_skill_approve;
			}

			public void setIs_skill_approve(String is_skill_approve) {
				this.is_skill_approve = is_skill_approve;
			}

			public String getMc_id() {
				return mc_id;
			}

			public void setMc_id(String mc_id) {
				this.mc_id = mc_id;
			}

			public String getGrade() {
				return grade;
			}

			public void setGrade(String grade) {
				this.grade = grade;
			}

			public String getIs_authenticate() {
				return is_authenticate;
			}

			public void setIs_authenticate(String is_authenticate) {
				this.is_authenticate = is_authenticate;
			}

			public String getOrder_id() {
				return order_id;
			}

			public void setOrder_id(String order_id) {
				this.order_id = order_id;
			}

			public String getVideo_id() {
				return video_id;
			}

			public void setVideo_id(String video_id) {
				this.video_id = video_id;
			}

			public String getSort_title() {
				return sort_title;
			}

			public void setSort_title(String sort_title) {
				this.sort_title = sort_title;
			}

			public String getShort_name() {
				return short_name;
			}

			public void setShort_name(String short_name) {
				this.short_name = short_name;
			}

			public String getGrade_exp() {
				return grade_exp;
			}

			public void setGrade_exp(String grade_exp) {
				this.grade_exp = grade_exp;
			}

			public String getIs_authenticate_exp() {
				return is_authenticate_exp;
			}

			public void setIs_authenticate_exp(String is_authenticate_exp) {
				this.is_authenticate_exp = is_authenticate_exp;
			}
		}
		
		/**
		 * Defaults to false; unlike the surrounding fields it is a boolean, not a string.
		 */
		public boolean isCheck;
		public String company_name;
		public String pic_url;
		public String id;
		public String price;
		public String nickname;
		public String head_pic_id;
		public String pic_ids;
		public String name;
		public String head_pic;
		public String pic_id;
		public String status;
		/**
		 * Ids packed into one comma-separated string, as in the example "3,4,5"; splitting on
		 * commas gives the individual ids.
		 */
		public String collocet_ids;//副产品集合编号：例如“3,4,5"
		public String apply_num;//劳务员工--申请人数
		
		public String Appraisal_time_exp;// 评价时间
		public String Appraisal_time;// 评价时间
		
		public String labour_type_exp;//人员类型
		
		public String uid;
		public String skill_name;
		public String work_age;// 工种年限
		public String member_contacts;
		public String price_exp;
		public String status_explain;// 人员状态解释
		public String status_explain_value;// 人员状态价格的文字描述
		
		public String type; // 一天还是多天
		public String scale; // 企业规模
		public String scale_exp;
		public String member_type;
		public String member_type_path;// 用户类型字段
		public String skill_exp;
		public String service_exp;
		public String register_fund;//登记资金
		public String register_fund_exp;//登记资金
		public String is_skill_approve;
		public String labour_type;// 劳务方式
		public String work_area;// 工作区域
		public String work_area_exp;// 工作区域解释
		public String need_apply;// 是否需要应招(0否、1是)
		public String approve_num_exp;// 已录取数
		public String need_num;// 需求数
		public String start_time;// 开始时间
		public String start_time_exp;
		public String end_time;
		public String end_time_exp;
		public String project_status;// 项目状态
		public String project_stop;// 活动暂停状态(0生效、1暂停)
		public String construct_area_exp;
		public String period;
		public String school_name;
		public String unit;
		
		public String execution_price;
		public String execution_price_exp;
		
	}
	
	
	/**
	 * Page fields kept as strings; no field in this file has this type.
	 */
	public class PageInfo{
		
		public String page_now;
		public String page_size;
		public String page_count;
		public String total;
		
	}
	
	/**
	 * Aggregate counts, each held as a display string. It implements Serializable so a stats
	 * object can be serialized along with the outer list.
	 */
	public class Stats implements Serializable {
		
		public String project_num_exp;
		public String goods_num_exp;
		public String member_num_exp;
		public String labour_num_exp;
		public String projectshop_num_exp;
		
	}
	
	
}
