/*
 * Holds one user record as a flat set of mostly String fields, plus three inner record types for
 * crafts, nested permissions and linked login entries. Nearly every field is public and also has a
 * plain getter and setter, so callers can read a value either through the field or through its
 * accessor. A small set of getters add behaviour. Some return "" in place of missing text, using a
 * null check, TextUtils.isEmpty or JudgeUtil.isNull. Two create an empty list on first read, and
 * one turns the stored member type string into an int. No method calls another, and no call order
 * is required.
 */
package com.bradatec.pshlaowu.entity.userEntity;

import android.text.TextUtils;

import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Renaming or retyping a public field breaks any caller that reads it directly, because most
 * fields are reachable both as fields and through accessors. The defaulting getters further down
 * only apply when a caller goes through them; reading the public field returns the raw value, null
 * included.
 */
public class Entity_UserInfo {
    public String id;
    public String uid_child;
    /**
     * getUid returns "" when this is null, but code that reads the public field still sees null,
     * so the two ways of reading can disagree on a fresh object.
     */
    public String uid;
    public String nickname;
    /**
     * Stored as text and set as text, but getMember_type parses it to an int, with -1 for null or
     * "". No accessor returns the raw string; only the public field does.
     */
    public String member_type;
    public String sex;
    /**
     * Read through getSex_exp, which gives "" when JudgeUtil.isNull reports it as null. The
     * neighbouring sex field has no such fallback and returns whatever was stored.
     */
    public String sex_exp;
    public String member_type_exp;
    public String member_type_path;
    public String rank_points;
    public String pay_points;
    public String score;
    public String local_province_exp;
    public String local_city_exp;
    public String provice_ids;
    public String session_id;

    /**
     * These local_* ids are separate from province_id and city_id further down. No method copies
     * one set into the other, so setting one leaves the other unchanged.
     */
    public String local_province_id;
    public String local_city_id;
    public String current_area;

    public String province_exp;
    public String city_exp;
    public String location;
    /**
     * All six score fields are Strings with plain accessors and no default. Each stays null until
     * assigned, and any numeric use needs the caller to parse it.
     */
    public String synthesize_score;
    public String degree_score;
    public String plan_score;
    public String labour_score;
    public String manage_score;
    public String quality_score;
    public String status;
    /**
     * Counters kept as text with no initial value, so each reads as null, not "0", until set.
     */
    public String commentnum;
    public String consultnum;
    public String viewnum;

    /**
     * Separate from identity_cards and from its _exp and _imageUrl lists below. Setting any one of
     * these leaves the others untouched.
     */
    public String identity_card; // 身份证
    public String execution_type;
    public String execution_price;
    public String skill_certificate;
    public String sort_id;
    public String sort_exp; // 工种
    public String work_age;
    public String work_area;
    public String work_area_exp;
    public String native_place;
    public String is_approve;

    public String push_uid;
    public String company_fund; // 注册资金
    public String execution_power;
    public String execution_performance;
    public String other_demand;

    public String entry_time; // 入职时间
    /**
     * Starts as "" rather than null, so getEntry_time_exp returns "" on a fresh object.
     * setEntry_time_exp can still store null afterwards.
     */
    public String entry_time_exp = "";
    public String operating_period;
    public String main_business;
    public String corporate;
    public String unit;
    public String duty;
    public String empirical_mode;

    /**
     * apply_num and invite_num are ints and start at 0. job_num, collect_num and zan_num below are
     * Strings and start as null, so the two kinds of counter need different empty checks.
     */
    public int apply_num;
    public int invite_num;
    public String job_num;
    public String collect_num;
    public String zan_num;
    /**
     * Private, unlike most fields here, so it can only be read through getIs_collect.
     */
    private String is_collect;

    /**
     * has_category starts at 0. It is stored independently of user_category_arr and user_category;
     * nothing here keeps the flag, the list and the string consistent with each other.
     */
    private int has_category;// 是否有品类
    private List<String> user_category_arr;// 品类数组
    private String user_category; // 品类

    /**
     * getCompany_name turns null or an empty value into "" by way of TextUtils.isEmpty. The field
     * itself keeps whatever was assigned.
     */
    public String company_name;
    public String skill_name;
    /**
     * A separate field from head_pic further down. Each has its own accessor pair, and neither is
     * derived from the other.
     */
    public String head_pic_id;
    /**
     * charters and charter are two distinct fields with separate accessors, and charters also has
     * list companions below. Setting one does not affect the other.
     */
    public String charters;
    public String charter;
    public String execution_intelligence;
    public String financial_statement;
    public String identity_cards;
    public String other_information;
    public String contact_mobile;
    public String is_open;
    public String is_skill_approve; // 技能认证
    public String is_complete;

    public String agreement_img;
    public String agreement_desc;
    public String is_recommend;

    /**
     * Read through getAge, which substitutes "" when JudgeUtil.isNull reports the value as null.
     */
    public String age;
    public String is_shop;
    public String birthday;
    public String province_id;
    public String city_id;
    public String head_pic;

    /**
     * Private list of the inner Login_group records. It is reachable only through getLogin_group
     * and setLogin_group, which hand the same list reference in and out without copying it.
     */
    private List<Login_group> login_group; // 社交信息
    public String wx_openid;
    public String qq_openid;
    public String wb_openid;

    /**
     * Top level of a recursive structure: each Permission holds further Permission objects in its
     * next list. Starts as null until setGroup_permission is called.
     */
    private List<Permission> group_permission;

    /**
     * The accessors for these lists store and return the caller's list reference as given, null
     * included. Nothing here relates the sizes of lists such as pic_id_exp and imgurl.
     */
    public List<String> pic_id_exp;
    public List<String> imgurl;
    public List<String> pic_gallery_id_exp;
    public List<String> imggalleryurl;

    /**
     * Bank-related values are all Strings with plain getters and setters and no defaults.
     */
    public String is_bank;
    public String is_bank_exp;
    public String bank_info;
    public String bank_status;
    public String member_contacts;
    public String user_agreement;

    /**
     * Like the other _exp and _imageUrl lists, both start as null, and their getters return null
     * until a list is set.
     */
    public List<String> other_information_exp;
    public List<String> other_information_imageUrl;

    /**
     * Text counts with no default value, so each reads as null until assigned.
     */
    public String manager_num;
    public String contractor_num;
    public String worker_num;
    public String group_num;

    public String execution_type_exp; // 执业类型
    public String execution_price_exp; // 执业价格
    public String company_intelligence;
    /**
     * Each list keeps the reference its setter received, so a caller that later changes that list
     * changes what this object reports.
     */
    public List<String> charters_exp;
    public List<String> charters_imageUrl;
    public List<String> execution_intelligence_exp;
    public List<String> financial_statement_exp;
    public List<String> identity_cards_exp;

    public List<String> execution_intelligence_imageUrl;
    public List<String> financial_statement_imageUrl;
    public List<String> identity_cards_imageUrl;
    public List<String> skill_certificate_exp;
    public List<String> skill_certificate_imageUrl;

    public String company_intelligence_exp;

    /**
     * Field name starts with a capital letter. Its accessors are setCraftList and getCraftList,
     * and setCraftList assigns without this. because the parameter name differs only in case.
     */
    public List<Craft> CraftList;
    /**
     * Element type Entity_Skill is used here without an import, so it comes from this same
     * package.
     */
    public List<Entity_Skill> SkillList;
    /**
     * Reuses the inner Craft type, so its elements are built the same way as those in CraftList.
     */
    public List<Craft> onjobList;

    /**
     * Private, and created lazily: getScore_img_url and getCertificate_url put a new empty
     * ArrayList here when they find null.
     */
    private List<String> score_img_url;
    private List<String> certificate_url;

    public String vat_code;
    public String ratepaying;
    public String register_fund;
    public String vat_number;
    public String bank;
    public String account;
    public String sale;
    public String scale;
    public String date;
    public String address;
    public String email;
    public String mobile;
    public String username;
    public String login;
    public String qrcode;

    public String parent_id;
    public String login_uid;

    public String bill_type;
    public String bill_type_exp;

    /**
     * All nine counters start as "0" rather than null, so a fresh object reports zero in each
     * slot. They are Strings, so callers must parse them before doing arithmetic, for example
     * Integer.parseInt(getOrder_num3()).
     */
    public String order_num1 = "0";
    public String order_num2 = "0";
    public String order_num3 = "0";
    public String order_num4 = "0";
    public String order_num5 = "0";
    public String order_num6 = "0";
    public String order_num7 = "0";
    public String order_num8 = "0";
    public String order_num9 = "0";

    /**
     * Login and registration metadata kept as plain Strings with no parsing or defaults.
     */
    public String last_login_time;
    public String m_address;
    public String last_login_ip;
    public String reg_ip;
    public String reg_time;
    public String job_number; // 工号
    public String business_scope; // 经营范围

    public String goods_bank_name; // 开户银行
    public String goods_bank_card; // 银行账号
    /**
     * A public boolean that shares its name with the isCheck() method, which Java allows. It
     * defaults to false and is also reachable through setCheck.
     */
    public boolean isCheck;

    /**
     * Stores null unchanged. Only getUid, further down, converts null to "".
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLogin_uid() {
        return login_uid;
    }

    public void setLogin_uid(String login_uid) {
        this.login_uid = login_uid;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    /**
     * An int setter, unlike the String setters for the other counters such as setCollect_num.
     */
    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public void setHead_pic_id(String head_pic_id) {
        this.head_pic_id = head_pic_id;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setCharters(String charters) {
        this.charters = charters;
    }

    public void setExecution_intelligence(String execution_intelligence) {
        this.execution_intelligence = execution_intelligence;
    }

    public void setFinancial_statement(String financial_statement) {
        this.financial_statement = financial_statement;
    }

    public void setIdentity_cards(String identity_cards) {
        this.identity_cards = identity_cards;
    }

    public void setSkill_certificate(String skill_certificate) {
        this.skill_certificate = skill_certificate;
    }

    public void setOther_information(String other_information) {
        this.other_information = other_information;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public void setRank_points(String rank_points) {
        this.rank_points = rank_points;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    /**
     * Accepts any string without checking it. A value that is not an integer, such as "abc" or "
     * 2", is stored quietly but makes a later getMember_type call throw NumberFormatException.
     */
    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setLocal_city_id(String local_city_id) {
        this.local_city_id = local_city_id;
    }

    public void setSynthesize_score(String synthesize_score) {
        this.synthesize_score = synthesize_score;
    }

    public void setQuality_score(String quality_score) {
        this.quality_score = quality_score;
    }

    public void setPlan_score(String plan_score) {
        this.plan_score = plan_score;
    }

    public void setDegree_score(String degree_score) {
        this.degree_score = degree_score;
    }

    public void setManage_score(String manage_score) {
        this.manage_score = manage_score;
    }

    public void setLabour_score(String labour_score) {
        this.labour_score = labour_score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExecution_type(String execution_type) {
        this.execution_type = execution_type;
    }

    public void setExecution_price(String execution_price) {
        this.execution_price = execution_price;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    /**
     * Plain accessor pair. The stored value passes through unchanged in both directions.
     */
    public String getPush_uid() {
        return push_uid;
    }

    public void setPush_uid(String push_uid) {
        this.push_uid = push_uid;
    }

    public void setOther_demand(String other_demand) {
        this.other_demand = other_demand;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setRegister_fund(String register_fund) {
        this.register_fund = register_fund;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setRatepaying(String ratepaying) {
        this.ratepaying = ratepaying;
    }

    public void setVat_number(String vat_number) {
        this.vat_number = vat_number;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setManager_num(String manager_num) {
        this.manager_num = manager_num;
    }

    public void setContractor_num(String contractor_num) {
        this.contractor_num = contractor_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public void setWorker_num(String worker_num) {
        this.worker_num = worker_num;
    }

    public void setCompany_fund(String company_fund) {
        this.company_fund = company_fund;
    }

    public void setExecution_power(String execution_power) {
        this.execution_power = execution_power;
    }

    public void setExecution_performance(String execution_performance) {
        this.execution_performance = execution_performance;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getIs_skill_approve() {
        return is_skill_approve;
    }

    public void setIs_skill_approve(String is_skill_approve) {
        this.is_skill_approve = is_skill_approve;
    }

    public void setWork_age(String work_age) {
        this.work_age = work_age;
    }

    public void setWork_area(String work_area) {
        this.work_area = work_area;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public void setApply_num(int apply_num) {
        this.apply_num = apply_num;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setMember_type_path(String member_type_path) {
        this.member_type_path = member_type_path;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public void setExecution_type_exp(String execution_type_exp) {
        this.execution_type_exp = execution_type_exp;
    }

    public void setExecution_price_exp(String execution_price_exp) {
        this.execution_price_exp = execution_price_exp;
    }

    public void setSort_exp(String sort_exp) {
        this.sort_exp = sort_exp;
    }

    public String getVat_code() {
        return vat_code;
    }

    public void setVat_code(String vat_code) {
        this.vat_code = vat_code;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * through getIdentity_cards_exp.
     */
    public void setIdentity_cards_exp(List<String> identity_cards_exp) {
        this.identity_cards_exp = identity_cards_exp;
    }

    public void setCharters_exp(List<String> charters_exp) {
        this.charters_exp = charters_exp;
    }

    public void setExecution_intelligence_exp(List<String> execution_intelligence_exp) {
        this.execution_intelligence_exp = execution_intelligence_exp;
    }

    public void setFinancial_statement_exp(List<String> financial_statement_exp) {
        this.financial_statement_exp = financial_statement_exp;
    }

    public void setSkill_certificate_exp(List<String> skill_certificate_exp) {
        this.skill_certificate_exp = skill_certificate_exp;
    }

    public void setOther_information_exp(List<String> other_information_exp) {
        this.other_information_exp = other_information_exp;
    }

    /**
     * Gallery lists have both getters and setters up here, unlike most list fields, whose getters
     * appear further down. Both sides pass the reference through as is.
     */
    public List<String> getPic_gallery_id_exp() {
        return pic_gallery_id_exp;
    }

    public void setPic_gallery_id_exp(List<String> pic_gallery_id_exp) {
        this.pic_gallery_id_exp = pic_gallery_id_exp;
    }

    public List<String> getImggalleryurl() {
        return imggalleryurl;
    }

    public void setImggalleryurl(List<String> imggalleryurl) {
        this.imggalleryurl = imggalleryurl;
    }

    public void setWork_area_exp(String work_area_exp) {
        this.work_area_exp = work_area_exp;
    }

    /**
     * Stored as given, with no trimming or check for an empty value.
     */
    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setProvice_ids(String provice_ids) {
        this.provice_ids = provice_ids;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Stores the value as given. getAge, further down, maps a value that JudgeUtil.isNull reports
     * as null to "".
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getCompany_intelligence_exp() {
        return company_intelligence_exp;
    }

    public void setCompany_intelligence_exp(String company_intelligence_exp) {
        this.company_intelligence_exp = company_intelligence_exp;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getJob_number() {
        return job_number;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getConsultnum() {
        return consultnum;
    }

    public void setConsultnum(String consultnum) {
        this.consultnum = consultnum;
    }

    public String getEmpirical_mode() {
        return empirical_mode;
    }

    public void setEmpirical_mode(String empirical_mode) {
        this.empirical_mode = empirical_mode;
    }

    public String getCurrent_area() {
        return current_area;
    }

    public void setCurrent_area(String current_area) {
        this.current_area = current_area;
    }

    public String getMain_business() {
        return main_business;
    }

    public void setMain_business(String main_business) {
        this.main_business = main_business;
    }

    /**
     * The matching getMember_contacts returns "" for null or empty input through
     * TextUtils.isEmpty.
     */
    public void setMember_contacts(String member_contacts) {
        this.member_contacts = member_contacts;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public void setCharter(String charter) {
        this.charter = charter;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public void setCompany_intelligence(String company_intelligence) {
        this.company_intelligence = company_intelligence;
    }

    public String getOperating_period() {
        return operating_period;
    }

    public void setOperating_period(String operating_period) {
        this.operating_period = operating_period;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getIs_bank() {
        return is_bank;
    }

    public void setIs_bank(String is_bank) {
        this.is_bank = is_bank;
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

    public String getIs_bank_exp() {
        return is_bank_exp;
    }

    public void setIs_bank_exp(String is_bank_exp) {
        this.is_bank_exp = is_bank_exp;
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

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public String getBill_type_exp() {
        return bill_type_exp;
    }

    public void setBill_type_exp(String bill_type_exp) {
        this.bill_type_exp = bill_type_exp;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getAgreement_img() {
        return agreement_img;
    }

    public void setAgreement_img(String agreement_img) {
        this.agreement_img = agreement_img;
    }

    public String getAgreement_desc() {
        return agreement_desc;
    }

    public void setAgreement_desc(String agreement_desc) {
        this.agreement_desc = agreement_desc;
    }

    /**
     * Each order_num getter returns the current value, which is "0" until its setter is called, or
     * null if a setter stored null.
     */
    public String getOrder_num1() {
        return order_num1;
    }

    public void setOrder_num1(String order_num1) {
        this.order_num1 = order_num1;
    }

    public String getOrder_num2() {
        return order_num2;
    }

    public void setOrder_num2(String order_num2) {
        this.order_num2 = order_num2;
    }

    public String getOrder_num3() {
        return order_num3;
    }

    public void setOrder_num3(String order_num3) {
        this.order_num3 = order_num3;
    }

    public String getOrder_num4() {
        return order_num4;
    }

    public void setOrder_num4(String order_num4) {
        this.order_num4 = order_num4;
    }

    public String getOrder_num5() {
        return order_num5;
    }

    public void setOrder_num5(String order_num5) {
        this.order_num5 = order_num5;
    }

    public String getOrder_num6() {
        return order_num6;
    }

    public void setOrder_num6(String order_num6) {
        this.order_num6 = order_num6;
    }

    public String getOrder_num7() {
        return order_num7;
    }

    public void setOrder_num7(String order_num7) {
        this.order_num7 = order_num7;
    }

    public String getOrder_num8() {
        return order_num8;
    }

    public void setOrder_num8(String order_num8) {
        this.order_num8 = order_num8;
    }

    public String getOrder_num9() {
        return order_num9;
    }

    public void setOrder_num9(String order_num9) {
        this.order_num9 = order_num9;
    }

    public String getUid_child() {
        return uid_child;
    }

    public void setUid_child(String uid_child) {
        this.uid_child = uid_child;
    }

    /**
     * Reads the boolean field of the same name. The setter below uses the bean-style name
     * setCheck, not setIsCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns 0 when nothing has been set, since int fields default to zero.
     */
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

    /**
     * Returns "" on a fresh object because of the field initializer, and null only if null was set
     * explicitly.
     */
    public String getEntry_time_exp() {
        return entry_time_exp;
    }

    public void setEntry_time_exp(String entry_time_exp) {
        this.entry_time_exp = entry_time_exp;
    }

    public void setCharters_imageUrl(List<String> charters_imageUrl) {
        this.charters_imageUrl = charters_imageUrl;
    }

    public void setExecution_intelligence_imageUrl(List<String> execution_intelligence_imageUrl) {
        this.execution_intelligence_imageUrl = execution_intelligence_imageUrl;
    }

    public void setFinancial_statement_imageUrl(List<String> financial_statement_imageUrl) {
        this.financial_statement_imageUrl = financial_statement_imageUrl;
    }

    public void setOther_information_imageUrl(List<String> other_information_imageUrl) {
        this.other_information_imageUrl = other_information_imageUrl;
    }

    public void setImgurl(List<String> imgurl) {
        this.imgurl = imgurl;
    }

    public void setPic_id_exp(List<String> pic_id_exp) {
        this.pic_id_exp = pic_id_exp;
    }

    public void setIdentity_cards_imageUrl(List<String> identity_cards_imageUrl) {
        this.identity_cards_imageUrl = identity_cards_imageUrl;
    }

    public List<String> getSkill_certificate_imageUrl() {
        return skill_certificate_imageUrl;
    }

    /**
     * Keeps the passed list itself, so the getter returns that same reference.
     */
    public void setSkill_certificate_imageUrl(
            List<String> skill_certificate_imageUrl) {
        this.skill_certificate_imageUrl = skill_certificate_imageUrl;
    }

    /**
     * Assigns to the capitalised CraftList field. Passing null leaves getCraftList returning null.
     */
    public void setCraftList(List<Craft> craftList) {
        CraftList = craftList;
    }

    public void setSkillList(List<Entity_Skill> skillList) {
        SkillList = skillList;
    }

    public void setOnjobList(List<Craft> onjobList) {
        this.onjobList = onjobList;
    }

    public String getUser_category() {
        return user_category;
    }

    public void setUser_category(String user_category) {
        this.user_category = user_category;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in user.new
     * Craft(title, gradeExp, sortId). Its constructor sets three fields; grade, id, num and uid
     * stay null until assigned through the public fields.
     */
    public class Craft {
        public String grade;
        public String id;
        public String num;
        public String uid;
        public String sort_title;
        public String grade_exp;
        public String sort_id;

        /**
         * Arguments map in order to sort_title, grade_exp and sort_id. All three are String, so a
         * swapped order still compiles and silently puts values in the wrong fields. There is no
         * no-argument constructor.
         */
        public Craft(String sort_title, String grade_exp, String sort_id) {
            this.sort_title = sort_title;
            this.grade_exp = grade_exp;
            this.sort_id = sort_id;
        }
    }

    /**
     * Recursive node: next holds further Permission objects. A walk starting from group_permission
     * has to recurse into next and handle a null next, which has no default. It is also a
     * non-static inner class tied to an enclosing Entity_UserInfo.
     */
    public class Permission {
        private String id;
        private String module;
        private String type;
        private String parent_id;
        private String name;
        private String title;
        private String status;
        private String is_click;
        private String condition;
        private List<Permission> next;

        /**
         * Returns the stored child list or null. No empty list is created here, unlike
         * getScore_img_url.
         */
        public List<Permission> getNext() {
            return next;
        }

        public void setNext(List<Permission> next) {
            this.next = next;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_click() {
            return is_click;
        }

        public void setIs_click(String is_click) {
            this.is_click = is_click;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public List<Permission> getGroup_permission() {
        return group_permission;
    }

    public void setGroup_permission(List<Permission> group_permission) {
        this.group_permission = group_permission;
    }

    /**
     * Record of seven private Strings with plain accessors. It is non-static like the other inner
     * classes, and its instances reach the outer object only through setLogin_group.
     */
    public class Login_group {
        private String id;
        private String uid;
        private String uid_child;
        private String is_login;
        private String add_time;
        private String head_pic;
        private String nickname;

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

        public String getUid_child() {
            return uid_child;
        }

        public void setUid_child(String uid_child) {
            this.uid_child = uid_child;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Returns the stored reference, or null when nothing was set. Changes made through the
     * returned list also change this object's list.
     */
    public List<Login_group> getLogin_group() {
        return login_group;
    }

    public void setLogin_group(List<Login_group> login_group) {
        this.login_group = login_group;
    }

    public String getMember_type_exp() {
        return member_type_exp;
    }

    public void setMember_type_exp(String member_type_exp) {
        this.member_type_exp = member_type_exp;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getWb_openid() {
        return wb_openid;
    }

    public void setWb_openid(String wb_openid) {
        this.wb_openid = wb_openid;
    }

    /**
     * When the field is null, creates an empty ArrayList, stores it and returns it, so callers can
     * add to the result without a null check. Items added through it are seen by later calls.
     * After setScore_img_url(null), the next call creates a fresh empty list.
     */
    public List<String> getScore_img_url() {
        if (score_img_url == null) {
            score_img_url = new ArrayList<>();
        }
        return score_img_url;
    }

    public void setScore_img_url(List<String> score_img_url) {
        this.score_img_url = score_img_url;
    }

    /**
     * Same lazy creation as getScore_img_url. The first call on a fresh object stores a new empty
     * list, and later calls return that same list.
     */
    public List<String> getCertificate_url() {
        if (certificate_url == null) {
            certificate_url = new ArrayList<>();
        }
        return certificate_url;
    }

    public void setCertificate_url(List<String> certificate_url) {
        this.certificate_url = certificate_url;
    }

    /**
     * Returns "" whenever JudgeUtil.isNull reports sex_exp as null, so callers can concatenate or
     * show the result without checking it first. Any other value is returned unchanged.
     */
    public String getSex_exp() {
        return JudgeUtil.isNull(sex_exp) ? "" : sex_exp;
    }

    public void setSex_exp(String sex_exp) {
        this.sex_exp = sex_exp;
    }

    /**
     * Same fallback as getSex_exp, applied to the value stored by setAge.
     */
    public String getAge() {
        return JudgeUtil.isNull(age) ? "" : age;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * Only a plain null check, unlike the JudgeUtil-based getters: null becomes "", and any other
     * string, "" included, is returned as is.
     */
    public String getM_address() {
        return m_address == null ? "" : m_address;
    }

    public void setM_address(String m_address) {
        this.m_address = m_address;
    }

    /**
     * Falls back to "" when JudgeUtil.isNull reports province_exp as null. getCity_exp below
     * applies the same rule to city_exp.
     */
    public String getProvince_exp() {
        return JudgeUtil.isNull(province_exp) ? "" : province_exp;
    }

    public void setProvince_exp(String province_exp) {
        this.province_exp = province_exp;
    }

    public String getCity_exp() {
        return JudgeUtil.isNull(city_exp) ? "" : city_exp;
    }

    public void setCity_exp(String city_exp) {
        this.city_exp = city_exp;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The local_* text getters have no fallback, unlike getProvince_exp and getCity_exp, so they
     * can return null.
     */
    public String getLocal_province_exp() {
        return local_province_exp;
    }

    public void setLocal_province_exp(String local_province_exp) {
        this.local_province_exp = local_province_exp;
    }

    public String getLocal_city_exp() {
        return local_city_exp;
    }

    public void setLocal_city_exp(String local_city_exp) {
        this.local_city_exp = local_city_exp;
    }

    /**
     * Reads a field that is declared after its accessors, which Java allows. The field is public
     * and has no default.
     */
    public String getLocal_location() {
        return local_location;
    }

    public void setLocal_location(String local_location) {
        this.local_location = local_location;
    }

    /**
     * Public String with no initial value, so getLocal_location returns null until it is set.
     */
    public String local_location;

    public String getNickname() {
        return nickname;
    }

    /**
     * Parses the stored string to an int. For example, "3" gives 3, while null or "" gives -1
     * without parsing. Any other non-integer text, including text with spaces such as " 3", makes
     * Integer.parseInt throw NumberFormatException. The check is done again on every call, and
     * nothing is cached.
     */
    public int getMember_type() {
        return member_type != null && !member_type.equals("") ? Integer
                .parseInt(member_type) : -1;
    }

    /**
     * null gives "", and every other value is returned unchanged, so "" and a real id both come
     * back as stored.
     */
    public String getUid() {
        return uid == null ? "" : uid;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string. Either case gives "", so in
     * practice only null is changed.
     */
    public String getCompany_name() {
        return TextUtils.isEmpty(company_name) ? "" : company_name;
    }

    /**
     * Same TextUtils.isEmpty fallback as getCompany_name.
     */
    public String getMember_contacts() {
        return TextUtils.isEmpty(member_contacts) ? "" : member_contacts;
    }

    /**
     * Plain getter with no default, so it returns null until setCollect_num is called. The
     * neighbouring invite and apply counters are ints and read 0 instead.
     */
    public String getCollect_num() {
        return collect_num;
    }

    public String getZan_num() {
        return zan_num;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public String getHead_pic_id() {
        return head_pic_id;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getCharters() {
        return charters;
    }

    public String getExecution_intelligence() {
        return execution_intelligence;
    }

    public String getFinancial_statement() {
        return financial_statement;
    }

    public String getIdentity_cards() {
        return identity_cards;
    }

    public String getSkill_certificate() {
        return skill_certificate;
    }

    public String getOther_information() {
        return other_information;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getScore() {
        return score;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getRank_points() {
        return rank_points;
    }

    public String getLogin() {
        return login;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getLocal_city_id() {
        return local_city_id;
    }

    public String getLocal_province_id() {
        return local_province_id;
    }

    public void setLocal_province_id(String local_province_id) {
        this.local_province_id = local_province_id;
    }

    public String getSynthesize_score() {
        return synthesize_score;
    }

    public String getQuality_score() {
        return quality_score;
    }

    public String getPlan_score() {
        return plan_score;
    }

    public String getDegree_score() {
        return degree_score;
    }

    public String getManage_score() {
        return manage_score;
    }

    public String getLabour_score() {
        return labour_score;
    }

    public String getStatus() {
        return status;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getId() {
        return id;
    }

    public String getExecution_type() {
        return execution_type;
    }

    public String getExecution_price() {
        return execution_price;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getOther_demand() {
        return other_demand;
    }

    public String getCorporate() {
        return corporate;
    }

    public String getCharter() {
        return charter;
    }

    /**
     * Returns "" when JudgeUtil.isNull reports address as null. This is one of the few getters in
     * this block with a fallback.
     */
    public String getAddress() {
        return JudgeUtil.isNull(address) ? "" : address;
    }

    public String getScale() {
        return scale;
    }

    public String getRegister_fund() {
        return register_fund;
    }

    public String getCompany_intelligence() {
        return company_intelligence;
    }

    public String getSale() {
        return sale;
    }

    public String getRatepaying() {
        return ratepaying;
    }

    public String getVat_number() {
        return vat_number;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }

    public String getManager_num() {
        return manager_num;
    }

    public String getContractor_num() {
        return contractor_num;
    }

    public String getGroup_num() {
        return group_num;
    }

    public String getWorker_num() {
        return worker_num;
    }

    public String getDate() {
        return date;
    }

    public String getCompany_fund() {
        return company_fund;
    }

    public String getExecution_power() {
        return execution_power;
    }

    public String getExecution_performance() {
        return execution_performance;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getWork_age() {
        return work_age;
    }

    public String getWork_area() {
        return work_area;
    }

    /**
     * Same JudgeUtil.isNull fallback to "" as getAddress.
     */
    public String getNative_place() {
        return JudgeUtil.isNull(native_place) ? "" : native_place;
    }

    /**
     * An int getter, so an unset value reads as 0, not null.
     */
    public int getApply_num() {
        return apply_num;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getMember_type_path() {
        return member_type_path;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public String getExecution_type_exp() {
        return execution_type_exp;
    }

    public String getExecution_price_exp() {
        return execution_price_exp;
    }

    public String getSort_exp() {
        return sort_exp;
    }

    /**
     * The _exp and _imageUrl list getters in this block return the stored reference or null. None
     * of them creates an empty list the way getScore_img_url does.
     */
    public List<String> getIdentity_cards_exp() {
        return identity_cards_exp;
    }

    public List<String> getCharters_exp() {
        return charters_exp;
    }

    public List<String> getExecution_intelligence_exp() {
        return execution_intelligence_exp;
    }

    public List<String> getFinancial_statement_exp() {
        return financial_statement_exp;
    }

    public List<String> getSkill_certificate_exp() {
        return skill_certificate_exp;
    }

    public List<String> getOther_information_exp() {
        return other_information_exp;
    }

    public String getWork_area_exp() {
        return work_area_exp;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getProvice_ids() {
        return provice_ids;
    }

    public String getViewnum() {
        return viewnum;
    }

    public String getUnit() {
        return unit;
    }

    public List<String> getCharters_imageUrl() {
        return charters_imageUrl;
    }

    public List<String> getExecution_intelligence_imageUrl() {
        return execution_intelligence_imageUrl;
    }

    public List<String> getFinancial_statement_imageUrl() {
        return financial_statement_imageUrl;
    }

    public List<String> getOther_information_imageUrl() {
        return other_information_imageUrl;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public List<String> getPic_id_exp() {
        return pic_id_exp;
    }

    public List<String> getIdentity_cards_imageUrl() {
        return identity_cards_imageUrl;
    }

    /**
     * Returns the capitalised CraftList field, or null when setCraftList was never called.
     */
    public List<Craft> getCraftList() {
        return CraftList;
    }

    public List<Entity_Skill> getSkillList() {
        return SkillList;
    }

    public List<Craft> getOnjobList() {
        return onjobList;
    }

    /**
     * Plain accessor pair placed at the end of the class. The stored value is returned exactly as
     * it was set.
     */
    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

}
