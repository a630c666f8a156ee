/*
 * Carries a member profile update in public String fields tagged with @RequestColumn names, much
 * like Request_UpdateShopUserInfo. It adds bill_type and vat_code and lacks goods_bank_card,
 * goods_bank_name, job_num and shop_type. Unlike that class, it chooses its endpoint each time
 * getUrl runs: when a user is online and UserComm.userInfo reports member type 6 it targets the
 * ShopUser endpoint, otherwise the User endpoint. Only uid is set by the constructor. Most setters
 * turn "" into null, while the duty, age, sex and location setters keep values as given.
 */
package com.bradatec.pshlaowu.mRequest.userRequest;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 更改个人或者工长会员资料 uid
 */
public class Request_UpdateUserInfo extends Request_Base {

	/**
	 * Returns 1007 whichever URL getUrl picks, so callers cannot tell the two endpoints apart by
	 * this id.
	 */
	@Override
	public int getRequestTypeId() {
		return 1007;
	}

	/**
	 * The URL is decided at call time, not at construction, so a login or member type change
	 * between building and sending the request changes the target. For example, online with type 6
	 * gives the ShopUser URL, while online with type 2, or offline, gives the User URL.
	 */
	@Override
	public String getUrl() {
		// IsOnLine() is checked first, so UserComm.userInfo is read only when it returns true.
		if (UserComm.IsOnLine())
		{
			// Any member type other than 6 falls through to the User endpoint.
			if (6 == UserComm.userInfo.getMember_type())
			{
				return "http://www.service-host.example/apiShop/ShopUser/updateUserInfo";
			} else
			{
				return "http://www.service-host.example/apiShop/User/updateUserInfo";
			}
		} else
		{
			// Offline callers get the same User endpoint as online members whose type is not 6.
			return "http://www.service-host.example/apiShop/User/updateUserInfo";
		}
	}

	/**
	 * Every field below is public and starts null by Java default until a setter or a direct
	 * assignment fills it.
	 */
	@RequestColumn(value = "nickname")
	public String nickname; // ：可选 昵称
	@RequestColumn(value = "pic_ids")
	public String pic_ids; // 多图ID
	@RequestColumn(value = "execution_price")
	public String execution_price; // 执行概念架构单价
	@RequestColumn(value = "sort_id")
	public String sort_id; // 服务类型ID
	@RequestColumn(value = "other_demand")
	public String other_demand; // 其他需求
	@RequestColumn(value = "corporate")
	public String corporate; // 法定代表人
	@RequestColumn(value = "company_name")
	public String company_name; // 企业名称
	@RequestColumn(value = "charter")
	public String charter; // 基本情况
	@RequestColumn(value = "address")
	public String address; // 公司地址
	@RequestColumn(value = "scale")
	public String scale; // 公司规模
	@RequestColumn(value = "register_fund")
	public String register_fund; // 注册资金
	@RequestColumn(value = "company_intelligence")
	public String company_intelligence; // 公司知识产权 intellectual_property
	@RequestColumn(value = "sale")
	public String sale; // 销售额
	@RequestColumn(value = "ratepaying")
	public String ratepaying; // 纳税户类型
	@RequestColumn(value = "vat_number")
	public String vat_number; // 增值税号
	@RequestColumn(value = "bank")
	public String bank; // 开户银行
	@RequestColumn(value = "account")
	public String account; // 账号
	@RequestColumn(value = "manager_num")
	public String manager_num; // 管理人数
	@RequestColumn(value = "contractor_num")
	public String contractor_num; // 专业承包人数
	@RequestColumn(value = "group_num")
	public String group_num; // 作业队数量
	@RequestColumn(value = "worker_num")
	public String worker_num; // 技工数量
	@RequestColumn(value = "date")
	public String date; // 安全生产许可证截至日期
	@RequestColumn(value = "company_fund")
	public String company_fund; // 公司资金征信记录

	@RequestColumn(value = "execution_power")
	public String execution_power; // 执行力
	@RequestColumn(value = "execution_performance")
	public String execution_performance; // 执行业绩
	@RequestColumn(value = "empirical_mode")
	public String empirical_mode; // 经验方式
	@RequestColumn(value = "main_business")
	public String main_business; // 主营业务
	@RequestColumn(value = "business_scope")
	public String business_scope; // 经营范围
	@RequestColumn(value = "execution_intelligence")
	public String execution_intelligence; // 执行地知识产权
	@RequestColumn(value = "other_information")
	public String other_information; // 其他参考信息
	@RequestColumn(value = "identity_card")
	public String identity_card; // 身份证号码
	@RequestColumn(value = "identity_cards")
	public String identity_cards; // 身份证照片
	@RequestColumn(value = "duty")
	public String duty; // 职务

	@RequestColumn(value = "member_contacts")
	public String member_contacts; // 成员联系人
	@RequestColumn(value = "contact_mobile")
	public String contact_mobile; // 成员联系电话
	/**
	 * setIs_open maps "" to null and passes "0", "1" or any other text through unchecked.
	 */
	@RequestColumn(value = "is_open")
	public String is_open;// 工商会员资料 已提交 ，是否开放为求职者个人会员 0关闭 1开启

	@RequestColumn(value = "work_age")
	public String work_age; // 从业年限

	@RequestColumn(value = "on_job")
	public String on_job; // 目前是否在职

	@RequestColumn(value = "craft")
	public String craft; // 主导工艺

	@RequestColumn(value = "sex")
	public String sex; // 性别

	@RequestColumn(value = "local_province_id")
	public String local_province_id; // 户籍所在地_id

	@RequestColumn(value = "local_city_id")
	public String local_city_id; // 户籍所在地_id

	@RequestColumn(value = "age")
	public String age; /*
						 * 工人年龄
						 */
	@RequestColumn(value = "m_address")
	public String m_address; // 详细地址

	@RequestColumn(value = "city_id")
	public String city_id; // 所在地：市id
	@RequestColumn(value = "province_id")
	public String province_id; // 所在地：省id

	@RequestColumn(value = "provice_ids")
	public String provice_ids; // 工作服务地点
	/**
	 * The constructor assigns uid directly, bypassing setUid, so an empty uid given to the
	 * constructor stays "".
	 */
	@RequestColumn(value = "uid")
	public String uid;

	/**
	 * There is no setter, so the 1 or 2 code in the comment is neither checked nor converted and
	 * must be assigned as a string.
	 */
	@RequestColumn(value = "bill_type")
	public String bill_type; // 发票类型 1增值税专用，2普通发票

	/**
	 * This field is separate from vat_number above. vat_number has an empty-to-null setter, but
	 * vat_code has none, so "" assigned here is kept.
	 */
	@RequestColumn(value = "vat_code")
	public String vat_code;

	/** 技术技能资格证书 */
	@RequestColumn(value = "skill_certificate")
	public String skill_certificate;

	@RequestColumn(value = "financial_statement")
	public String financial_statement; // 财务报表

	@RequestColumn(value = "skill_sort_id")
	public String skill_sort_id; // 技能类型ID

	/**
	 * The unit code is held as text such as "1", "2" or "3"; nothing in this class limits it to
	 * those values.
	 */
	@RequestColumn(value = "unit")
	public String unit; // 单位(可选)（1元/㎡ 2元/天 3元/项目）

	@RequestColumn(value = "execution_type")
	public String execution_type; // 执行类型
	/** 营业执照/身份证 */
	@RequestColumn(value = "charters")
	public String charters;

	/**
	 * Both period fields and pic_gallery_id have no setters and are filled only by direct
	 * assignment.
	 */
	@RequestColumn(value = "period_etime")
	public String period_etime;

	@RequestColumn(value = "period_ftime")
	public String period_ftime;

	@RequestColumn(value = "pic_gallery_id")
	public String pic_gallery_id;

	/**
	 * The accessors from here through setSex copy values straight in and out, with no empty-string
	 * conversion.
	 */
	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public String getLocal_province_id() {
		return local_province_id;
	}

	public void setLocal_province_id(String local_province_id) {
		this.local_province_id = local_province_id;
	}

	public String getLocal_city_id() {
		return local_city_id;
	}

	public void setLocal_city_id(String local_city_id) {
		this.local_city_id = local_city_id;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Stores age as text with no conversion, so an empty or non-numeric age is kept exactly as
	 * passed.
	 */
	public void setAge(String age ) {
		this.age = age;
	}

	public String getM_address() {
		return m_address;
	}

	public void setM_address(String m_address) {
		this.m_address = m_address;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * This setter and each one after it store null for exactly "", keep null as null, and store
	 * any other value unchanged. For example, setNickname("") clears nickname, while setNickname("
	 * ") keeps the space.
	 */
	public void setUid(String uid) {
		// Comparing from the literal side keeps a null argument from throwing; null reaches the
		// else branch and is stored as null.
		if ("".equals(uid)) {
			this.uid = null;
		} else {
			this.uid = uid;
		}
	}

	public void setNickname(String nickname) {
		if ("".equals(nickname)) {
			this.nickname = null;
		} else {
			this.nickname = nickname;
		}
	}

	public void setPic_ids(String pic_ids) {
		if ("".equals(pic_ids)) {
			this.pic_ids = null;
		} else {
			this.pic_ids = pic_ids;
		}
	}

	public void setExecution_price(String execution_price) {
		if ("".equals(execution_price)) {
			this.execution_price = null;
		} else {
			this.execution_price = execution_price;
		}
	}

	public void setSort_id(String sort_id) {
		if ("".equals(sort_id)) {
			this.sort_id = null;
		} else {
			this.sort_id = sort_id;
		}
	}

	public void setOther_demand(String other_demand) {
		if ("".equals(other_demand)) {
			this.other_demand = null;
		} else {
			this.other_demand = other_demand;
		}
	}

	public void setCorporate(String corporate) {
		if ("".equals(corporate)) {
			this.corporate = null;
		} else {
			this.corporate = corporate;
		}
	}

	public void setCompany_name(String company_name) {
		if ("".equals(company_name)) {
			this.company_name = null;
		} else {
			this.company_name = company_name;
		}
	}

	public void setCharter(String charter) {
		if ("".equals(charter)) {
			this.charter = null;
		} else {
			this.charter = charter;
		}
	}

	public void setAddress(String address) {
		if ("".equals(address)) {
			this.address = null;
		} else {
			this.address = address;
		}
	}

	public void setScale(String scale) {
		if ("".equals(scale)) {
			this.scale = null;
		} else {
			this.scale = scale;
		}
	}

	public void setRegister_fund(String register_fund) {
		if ("".equals(register_fund)) {
			this.register_fund = null;
		} else {
			this.register_fund = register_fund;
		}
	}

	public void setCompany_intelligence(String company_intelligence) {
		if ("".equals(company_intelligence)) {
			this.company_intelligence = null;
		} else {
			this.company_intelligence = company_intelligence;
		}
	}

	public void setSale(String sale) {
		if ("".equals(sale)) {
			this.sale = null;
		} else {
			this.sale = sale;
		}
	}

	public void setRatepaying(String ratepaying) {

		if ("".equals(ratepaying)) {
			this.ratepaying = null;
		} else {
			this.ratepaying = ratepaying;
		}
	}

	public void setVat_number(String vat_number) {
		if ("".equals(vat_number)) {
			this.vat_number = null;
		} else {
			this.vat_number = vat_number;
		}
	}

	public void setBank(String bank) {
		if ("".equals(bank)) {
			this.bank = null;
		} else {
			this.bank = bank;
		}
	}

	public void setAccount(String account) {

		if ("".equals(account)) {
			this.account = null;
		} else {
			this.account = account;
		}
	}

	public void setManager_num(String manager_num) {

		if ("".equals(manager_num)) {
			this.manager_num = null;
		} else {
			this.manager_num = manager_num;
		}
	}

	public void setContractor_num(String contractor_num) {
		if ("".equals(contractor_num)) {
			this.contractor_num = null;
		} else {
			this.contractor_num = contractor_num;
		}
	}

	public void setGroup_num(String group_num) {

		if ("".equals(group_num)) {
			this.group_num = null;
		} else {
			this.group_num = group_num;
		}
	}

	public void setWorker_num(String worker_num) {

		if ("".equals(worker_num)) {
			this.worker_num = null;
		} else {
			this.worker_num = worker_num;
		}
	}

	/**
	 * The date is kept as a plain string. Its format is not checked here, and only an exact "" is
	 * cleared.
	 */
	public void setDate(String date) {

		if ("".equals(date)) {
			this.date = null;
		} else {
			this.date = date;
		}
	}

	public void setCompany_fund(String company_fund) {

		if ("".equals(company_fund)) {
			this.company_fund = null;
		} else {
			this.company_fund = company_fund;
		}
	}

	public void setExecution_power(String execution_power) {

		if ("".equals(execution_power)) {
			this.execution_power = null;
		} else {
			this.execution_power = execution_power;
		}
	}

	public void setExecution_performance(String execution_performance) {

		if ("".equals(execution_performance)) {
			this.execution_performance = null;
		} else {
			this.execution_performance = execution_performance;
		}
	}

	public void setMember_contacts(String member_contacts) {

		if ("".equals(member_contacts)) {
			this.member_contacts = null;
		} else {
			this.member_contacts = member_contacts;
		}
	}

	public void setContact_mobile(String contact_mobile) {

		if ("".equals(contact_mobile)) {
			this.contact_mobile = null;
		} else {
			this.contact_mobile = contact_mobile;
		}
	}

	public void setIs_open(String is_open) {

		if ("".equals(is_open)) {
			this.is_open = null;
		} else {
			this.is_open = is_open;
		}
	}

	/**
	 * Only the card number is cleared on ""; identity_cards has no setter and keeps whatever is
	 * assigned to it.
	 */
	public void setIdentity_card(String identity_card) {

		if ("".equals(identity_card)) {
			this.identity_card = null;
		} else {
			this.identity_card = identity_card;
		}
	}

	public void setWork_age(String work_age) {

		if ("".equals(work_age)) {
			this.work_age = null;
		} else {
			this.work_age = work_age;
		}
	}

	public void setOn_job(String on_job) {

		if ("".equals(on_job)) {
			this.on_job = null;
		} else {
			this.on_job = on_job;
		}
	}

	public void setCraft(String craft) {

		if ("".equals(craft)) {
			this.craft = null;
		} else {
			this.craft = craft;
		}
	}

	/**
	 * Last of the empty-to-null setters. Fields without a setter, such as bill_type or unit, get
	 * no such conversion.
	 */
	public void setProvice_ids(String provice_ids) {

		if ("".equals(provice_ids)) {
			this.provice_ids = null;
		} else {
			this.provice_ids = provice_ids;
		}
	}

	/**
	 * super() runs the Request_Base no-argument constructor first. Every field other than uid
	 * stays null until set.
	 */
	public Request_UpdateUserInfo(String uid) {
		super();
		this.uid = uid;
	}
}
