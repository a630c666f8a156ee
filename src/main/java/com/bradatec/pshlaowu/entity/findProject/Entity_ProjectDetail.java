/*
 * Holds one project-detail record as string fields, string lists and a few nested objects, with
 * fields named for the project, a company, contacts, comments, similar projects and sharing data.
 * It implements Serializable so the whole object graph can be serialized as a unit. Almost every
 * field has a getter and setter with no logic, and no call order is needed. Some getters
 * substitute a value when the field is absent: an empty string, "0", "暂无", "暂未设置" or "工人", a new
 * empty ArrayList for four list fields, and an int parsed with a default of 2 for getDetail_apply.
 * Setters store whatever they receive, so a field can still be null even when its getter never
 * returns null.
 */
package com.bradatec.pshlaowu.entity.findProject;

import android.text.TextUtils;

import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null object reachable from its
 * fields is itself serializable. That includes each element in the lists of Entity_ types and the
 * nested Demand_Info and Contractee objects. Most fields are protected, so a subclass reads them
 * directly and bypasses the defaulting done in getters such as getName or getDesc.
 */
public class Entity_ProjectDetail implements Serializable {

    /**
     * Like most fields here, this starts as null and stays null until its setter runs; the getter
     * returns it unchanged, so callers must handle null themselves.
     */
    protected String project_num;
    protected String project_number_exp;//项目编号
    protected String other_demand;//其他要求
    protected String demand_num;//需要人数
    protected String construct_project;//是否需要自建项目部
    protected String demand_remark;//工种需求备注
    protected String assure_exp;//担保说明
    protected String uid;//用户ID
    /**
     * The field shares its name with the nested type Contractee. In expressions the name resolves
     * to the field, and in type positions it resolves to the class, which is why setContractee can
     * assign to it with no "this." prefix.
     */
    protected Contractee Contractee;
    protected String location;//定位省市区
    /**
     * The getter returns this list unchanged, so a record whose materials were never set gives
     * null rather than an empty list.
     */
    protected List<Entity_Material_List_Item> materialList;
    /**
     * Each element is an instance of the inner class Demand_Info declared below. The getter
     * returns null when nothing was set.
     */
    protected List<Demand_Info> demand_exp;
    protected String construct_project_exp;
    protected String is_complete;
    protected String execution_type;//项目执行方式 1总包2分包3劳务
    protected String execution_price;//项目执行资金
    protected String sort_id;
    protected String construct_area_exp;//施工区域说明
    protected String plan_pay_exp;//付款说明
    protected String guarantee_period_exp;//担保周期说明
    protected String guarantee_price_exp;//担保金额说明
    protected String corporate;//法人
    protected String charter;
    protected String address;
    protected String scale;
    protected String is_shows;
    protected String register_fund;
    protected String company_intelligence;
    protected String sale;
    protected String ratepaying;
    protected String vat_number;//税务登记号
    protected String bank;
    protected String account;
    protected String manager_num;//经理人数
    protected String contractor_num;//承包商数量
    protected String group_num;//施工班组数量
    protected String worker_num;//工人数量
    protected String date;//成立日期，月份
    protected String company_fund;
    protected String execution_power;//执行能力
    protected String execution_performance;//执行业绩
    /**
     * Public and initialised to "", so callers that read it directly can call equals on it without
     * a null check unless something assigns null. There is no getter or setter for it.
     */
    public String member_type = "";
    protected String member_type_name;
    protected String is_open;//是否公开联系方式
    protected String contact_mobile;//联系人电话
    protected String identity_card;//身份证照
    protected String work_age;//工龄
    protected String work_area;//工种
    protected String native_place;//籍贯
    protected String company_collect;
    protected String is_approve;//认证状态1已认证
    protected String company_name;//实名企业名称
    protected String synthesize_score;//综合评分
    protected String id;
    protected String name;
    protected String type;
    protected String collect_num;
    protected String apply_num;
    protected String pic_id;
    protected String project_type;
    protected String project_type_exp;
    protected String labour_type;//需求类别:工人，分包
    protected String price;
    protected String unit;
    protected String charge_mode;
    protected String charge_mode_exp;
    protected String scale_exp;
    protected String register_fund_exp;
    protected String company_intelligence_exp;
    protected String m_address;
    protected String execution_type_exp;
    protected String member_contacts;
    protected String province_exp;//省市区
    /**
     * Declares two fields on one line; the trailing comment on the line above covers only
     * province_exp.
     */
    protected String city_exp, labour_category_exp;
    protected String maddress;
    protected String mlocation;
    protected String sale_exp;
    protected String ratepaying_exp;
    protected String plan_pay;
    protected String construct_area;
    protected String start_time;
    protected String end_time;
    protected String guarantee_period;
    protected String guarantee_price;
    protected String developers;
    protected String province_id;
    protected String city_id;

    protected String desc;//须知
    protected List<Entity_TeamOrignize> team_type_new;//施工类别
    protected String p_cpmpany_name;
    protected String p_contractor_num;
    protected String p_group_num;//施工班组
    protected String p_worker_num;//施工人数
    protected String request;//企业要求
    protected String contacts;//对接人
    protected String phone;
    protected String is_recommend;
    protected String project_stop;
    protected String status;
    protected String project_status;
    protected String refuse;//审核不通过原因
    protected String create_time;//创建时间
    protected String start_time_exp;
    protected String end_time_exp;
    protected String period;
    protected String labour_category;//用工类型
    protected String effective_time;//有效时间
    /**
     * Read through getImgurl, which turns null into a new empty list.
     */
    protected List<String> imgurl;
    /**
     * Public as well as exposed through a getter and setter, and unlike imgurl it is returned as
     * is, so it can come back null.
     */
    public List<String> imgintelligenceurl;//优势介绍图片
    /**
     * Returned unchanged by getImggalleryurl, so it may be null.
     */
    protected List<String> imggalleryurl;//案例图片
    /**
     * The only private field here besides none of the others, so a subclass must go through
     * getProject_onjob, which substitutes an empty list for null.
     */
    private List<Entity_WorkType> project_onjob;//入场证
    protected List<Entity_ProjectList.ProjectList> similarList;//类似
    protected List<Entity_ProjectCaseList.ProjectCase> caseList;//项目案例
    protected String project_info;//项目进程
    protected String comment_all_exp;//评价明细
    protected String detail_apply;//是否允许应聘 1能2否
    protected List<Entity_Comment.Comment> project_comment;//项目评价
    protected String project_is_collect;//项目收藏
    protected String company_is_collect;//企业收藏
    protected String qrcode;
    protected String share_title;
    protected String share_url;
    /**
     * Public with an initial value of "" and no accessors; it is read and written directly.
     */
    public String content_desc = "";
    protected String share_content;
    protected String price_exp;//价格说明
    protected String is_expired;//过期状态
    protected List<String> pic_id_exp;//头像
    protected String demand_num_exp;//需求人数说明
    protected String is_open_exp;//是否公开联系方式说明
    protected String is_inivoice_exp;//发票说明
    protected String is_insurance_exp;//保险说明
    protected String tip_num;//项目申请提示数量
    /**
     * A non-static inner class, so creating one in code needs an enclosing instance (outer.new
     * Demand_Info()), and each instance keeps a reference to that enclosing Entity_ProjectDetail.
     * Serializing a Demand_Info therefore also serializes its enclosing object. Every field is a
     * public String, including num, so any arithmetic on it needs parsing first.
     */
    public class Demand_Info implements Serializable{
        public String create_time;
        public String id;
        public String labour_type;
        public String num;
        public String project_id;
        public String sort_id;
        public String sort_title;
    }
    /**
     * Also a non-static inner class with public String fields, so it carries a reference to its
     * enclosing instance in the same way as Demand_Info.
     */
    public class Contractee implements Serializable{
        public String contacts;
        public String mobile;
    }

    public String getIs_open_exp() {
        return is_open_exp;
    }

    public void setIs_open_exp(String is_open_exp) {
        this.is_open_exp = is_open_exp;
    }

    public String getIs_inivoice_exp() {
        return is_inivoice_exp;
    }

    public void setIs_inivoice_exp(String is_inivoice_exp) {
        this.is_inivoice_exp = is_inivoice_exp;
    }

    public String getIs_insurance_exp() {
        return is_insurance_exp;
    }

    public void setIs_insurance_exp(String is_insurance_exp) {
        this.is_insurance_exp = is_insurance_exp;
    }

    /**
     * When the field is null a fresh ArrayList is returned on each call. Anything added to that
     * list is not stored, so updates must go through setProject_onjob.
     */
    public List<Entity_WorkType> getProject_onjob() {
        if(project_onjob==null){
            return new ArrayList<>();
        }
        return project_onjob;
    }

    public void setProject_onjob(List<Entity_WorkType> project_onjob) {
        this.project_onjob = project_onjob;
    }

    public String getIs_shows() {
        return is_shows;
    }

    public void setIs_shows(String is_shows) {
        this.is_shows = is_shows;
    }

    public String getMember_type_name() {
        return member_type_name;
    }

    public void setMember_type_name(String member_type_name) {
        this.member_type_name = member_type_name;
    }

    public List<String> getImgintelligenceurl() {
        return imgintelligenceurl;
    }

    public void setImgintelligenceurl(List<String> imgintelligenceurl) {
        this.imgintelligenceurl = imgintelligenceurl;
    }

    /**
     * Only null becomes ""; an empty string is passed through unchanged, so both cases read the
     * same to a caller.
     */
    public String getTip_num() {
        return tip_num==null?"":tip_num;
    }

    public void setTip_num(String tip_num) {
        this.tip_num = tip_num;
    }

    public List<String> getImggalleryurl() {
        return imggalleryurl;
    }

    public void setImggalleryurl(List<String> imggalleryurl) {
        this.imggalleryurl = imggalleryurl;
    }

    /**
     * Same null-to-empty rule as getTip_num. A caller checking a specific status value sees ""
     * both when the flag was never set and when it was set to "".
     */
    public String getIs_expired() {
        return is_expired==null?"":is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    public String getLabour_category_exp() {
        return labour_category_exp;
    }

    public void setLabour_category_exp(String labour_category_exp) {
        this.labour_category_exp = labour_category_exp;
    }

    /**
     * Turns the stored string into an int, falling back to 2 when the value is missing or not an
     * integer. For example "1" gives 1, null gives 2, "abc" gives 2, "1.0" gives 2, and a value
     * beyond int range such as "99999999999" also gives 2, because the parse throws and the
     * default is kept.
     */
    public int getDetail_apply() {
        String temp=detail_apply;
        // Replacing null with "2" before parsing means the null case also yields 2, without
        // relying on the exception path.
        if(temp==null){
            temp="2";
        }
        // Set before the try so the result is still 2 when parsing throws.
        int result=2;
        try {
            // Integer.valueOf throws NumberFormatException for any text that is not a plain
            // decimal integer, including surrounding spaces. The returned Integer is unboxed into
            // the int result.
            result= Integer.valueOf(temp);
        }catch (Exception e){
            // not a number: keep the default
        }
        return result;
    }

    public void setDetail_apply(String detail_apply) {
        this.detail_apply = detail_apply;
    }

    /**
     * Only null is replaced with "工人"; an empty string or any other value is returned exactly as
     * stored.
     */
    public String getLabour_category() {
        String result=labour_category;
        if(result==null){
            result="工人";
        }
        return result;
    }

    public void setLabour_category(String labour_category) {
        this.labour_category = labour_category;
    }

    /**
     * Returns "暂未设置" when the field is null; an empty string is returned as is.
     */
    public String getEffective_time() {
        String result=effective_time;
        if(result==null){
            result="暂未设置";
        }
        return result;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getProject_info() {
        return project_info;
    }

    public void setProject_info(String project_info) {
        this.project_info = project_info;
    }

    public String getProject_num() {
        return project_num;
    }

    public void setProject_num(String project_num) {
        this.project_num = project_num;
    }

    /**
     * Gives "" for null so the result can be shown or concatenated without a null check.
     */
    public String getDemand_num_exp() {
        String result=demand_num_exp;
        if(result==null){
            result="";
        }
        return result;
    }

    public void setDemand_num_exp(String demand_num_exp) {
        this.demand_num_exp = demand_num_exp;
    }

    /**
     * A fresh empty ArrayList is built on each call while the field is null, so adding to the
     * returned list has no effect on the entity; use setTeam_type_new to store a list.
     */
    public List<Entity_TeamOrignize> getTeam_type_new() {
        if(team_type_new==null){
            return new ArrayList<>();
        }
        return team_type_new;
    }

    /**
     * The parameter is named team_type but it is written into team_type_new, the field the getter
     * reads.
     */
    public void setTeam_type_new(List<Entity_TeamOrignize> team_type) {
        this.team_type_new = team_type;
    }

    public String getComment_all_exp() {
        return comment_all_exp;
    }

    public void setComment_all_exp(String comment_all_exp) {
        this.comment_all_exp = comment_all_exp;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getMlocation() {
        return mlocation;
    }

    public void setMlocation(String mlocation) {
        this.mlocation = mlocation;
    }

    public String getSale_exp() {
        return sale_exp;
    }

    public void setSale_exp(String sale_exp) {
        this.sale_exp = sale_exp;
    }

    public String getScale_exp() {
        return scale_exp;
    }

    public void setScale_exp(String scale_exp) {
        this.scale_exp = scale_exp;
    }

    public String getRatepaying_exp() {
        return ratepaying_exp;
    }

    public void setRatepaying_exp(String ratepaying_exp) {
        this.ratepaying_exp = ratepaying_exp;
    }

    public String getRegister_fund_exp() {
        return register_fund_exp;
    }

    public void setRegister_fund_exp(String register_fund_exp) {
        this.register_fund_exp = register_fund_exp;
    }

    public String getCompany_intelligence_exp() {
        return company_intelligence_exp;
    }

    public void setCompany_intelligence_exp(String company_intelligence_exp) {
        this.company_intelligence_exp = company_intelligence_exp;
    }

    public String getM_address() {
        return m_address;
    }

    public void setM_address(String m_address) {
        this.m_address = m_address;
    }

    public String getExecution_type_exp() {
        return execution_type_exp;
    }

    public void setExecution_type_exp(String execution_type_exp) {
        this.execution_type_exp = execution_type_exp;
    }

    public String getMember_contacts() {
        return member_contacts;
    }

    public void setMember_contacts(String member_contacts) {
        this.member_contacts = member_contacts;
    }

    public String getProvince_exp() {
        return province_exp;
    }

    public void setProvince_exp(String province_exp) {
        this.province_exp = province_exp;
    }

    /**
     * Returned as is and may be null; it is unrelated to city_id, which is stored separately.
     */
    public String getCity_exp() {
        return city_exp;
    }

    public void setCity_exp(String city_exp) {
        this.city_exp = city_exp;
    }

    public String getMaddress() {
        return maddress;
    }

    public void setMaddress(String maddress) {
        this.maddress = maddress;
    }

    /**
     * Its setter, setShare_title, is declared further down after the demand_num accessors.
     */
    public String getShare_title() {
        return share_title;
    }

    public String getConstruct_project_exp() {
        return construct_project_exp;
    }

    public void setConstruct_project_exp(String construct_project_exp) {
        this.construct_project_exp = construct_project_exp;
    }

    public String getConstruct_project() {
        return construct_project;
    }

    public void setConstruct_project(String construct_project) {
        this.construct_project = construct_project;
    }

    public String getDemand_num() {
        return demand_num;
    }

    public void setDemand_num(String demand_num) {
        this.demand_num = demand_num;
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

    /**
     * Returns the nested Contractee object, which is null until setContractee stores one.
     */
    public Contractee getContractee() {
        return Contractee;
    }

    /**
     * The left-hand side is the field Contractee, not the type, so this stores the argument on
     * this instance.
     */
    public void setContractee(Contractee contractee) {
        Contractee = contractee;
    }

    /**
     * No null fallback here, unlike getImgurl; callers iterating the result must check for null.
     */
    public List<Entity_Material_List_Item> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<Entity_Material_List_Item> materialList) {
        this.materialList = materialList;
    }

    public String getAssure_exp() {
        return assure_exp;
    }

    public void setAssure_exp(String assure_exp) {
        this.assure_exp = assure_exp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public String getExecution_type() {
        return execution_type;
    }

    public void setExecution_type(String execution_type) {
        this.execution_type = execution_type;
    }

    public String getExecution_price() {
        return execution_price;
    }

    public void setExecution_price(String execution_price) {
        this.execution_price = execution_price;
    }


    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    /**
     * Uses JudgeUtil.isNull to decide whether the value counts as absent and then returns "暂无".
     * Which inputs count as absent, such as null or blank, is decided by JudgeUtil, not here.
     */
    public String getOther_demand() {
        return JudgeUtil.isNull(other_demand)?"暂无":other_demand;
    }




    public void setOther_demand(String other_demand) {
        this.other_demand = other_demand;
    }

    public String getCorporate() {
        return corporate;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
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

    public String getManager_num() {
        return manager_num;
    }

    public void setManager_num(String manager_num) {
        this.manager_num = manager_num;
    }

    public String getContractor_num() {
        return contractor_num;
    }

    public void setContractor_num(String contractor_num) {
        this.contractor_num = contractor_num;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getWorker_num() {
        return worker_num;
    }

    public void setWorker_num(String worker_num) {
        this.worker_num = worker_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCompany_fund() {
        return company_fund;
    }

    public void setCompany_fund(String company_fund) {
        this.company_fund = company_fund;
    }

    public String getExecution_power() {
        return execution_power;
    }

    public void setExecution_power(String execution_power) {
        this.execution_power = execution_power;
    }

    public String getExecution_performance() {
        return execution_performance;
    }

    public void setExecution_performance(String execution_performance) {
        this.execution_performance = execution_performance;
    }

    /**
     * Gives "" for a null phone number so it can be set straight into a text view or compared
     * without a null check.
     */
    public String getContact_mobile() {
        return contact_mobile==null?"":contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    /**
     * Returned raw, with no default, so it can be null; the related contact number is read through
     * getContact_mobile, which does default to "".
     */
    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getWork_age() {
        return work_age;
    }

    public void setWork_age(String work_age) {
        this.work_age = work_age;
    }

    public String getWork_area() {
        return work_area;
    }

    public void setWork_area(String work_area) {
        this.work_area = work_area;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getCompany_collect() {
        return company_collect;
    }

    public void setCompany_collect(String company_collect) {
        this.company_collect = company_collect;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Falls back to the string "0" when JudgeUtil.isNull reports the score as absent, so a caller
     * that parses the result as a number still gets 0 in that case.
     */
    public String getSynthesize_score() {
        return JudgeUtil.isNull(synthesize_score)?"0":synthesize_score;
    }

    public void setSynthesize_score(String synthesize_score) {
        this.synthesize_score = synthesize_score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either gives "". Any other value,
     * including whitespace only, is returned unchanged.
     */
    public String getName() {
        return TextUtils.isEmpty(name)?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same "0" fallback as getSynthesize_score, decided by JudgeUtil.isNull.
     */
    public String getCollect_num() {
        return JudgeUtil.isNull(collect_num)?"0":collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    /**
     * Unlike getCollect_num there is no "0" fallback, so this can return null.
     */
    public String getApply_num() {
        return apply_num;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getLabour_type() {
        return labour_type;
    }

    public void setLabour_type(String labour_type) {
        this.labour_type = labour_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCharge_mode() {
        return charge_mode;
    }

    public void setCharge_mode(String charge_mode) {
        this.charge_mode = charge_mode;
    }

    public String getPlan_pay() {
        return plan_pay;
    }

    public void setPlan_pay(String plan_pay) {
        this.plan_pay = plan_pay;
    }

    public String getConstruct_area() {
        return construct_area;
    }

    public void setConstruct_area(String construct_area) {
        this.construct_area = construct_area;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGuarantee_period() {
        return guarantee_period;
    }

    public void setGuarantee_period(String guarantee_period) {
        this.guarantee_period = guarantee_period;
    }

    public String getGuarantee_price() {
        return guarantee_price;
    }

    public void setGuarantee_price(String guarantee_price) {
        this.guarantee_price = guarantee_price;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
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

    public String getDemand_remark() {
        return demand_remark;
    }

    public void setDemand_remark(String demand_remark) {
        this.demand_remark = demand_remark;
    }

    /**
     * Returns "暂无" when JudgeUtil.isNull reports desc as absent, otherwise the stored text.
     */
    public String getDesc() {
        return JudgeUtil.isNull(desc)?"暂无":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getP_cpmpany_name() {
        return p_cpmpany_name;
    }

    public void setP_cpmpany_name(String p_cpmpany_name) {
        this.p_cpmpany_name = p_cpmpany_name;
    }

    public String getP_contractor_num() {
        return p_contractor_num;
    }

    public void setP_contractor_num(String p_contractor_num) {
        this.p_contractor_num = p_contractor_num;
    }

    public String getP_group_num() {
        return p_group_num;
    }

    public void setP_group_num(String p_group_num) {
        this.p_group_num = p_group_num;
    }

    public String getP_worker_num() {
        return p_worker_num;
    }

    public void setP_worker_num(String p_worker_num) {
        this.p_worker_num = p_worker_num;
    }

    /**
     * Same "暂无" fallback as getDesc and getOther_demand.
     */
    public String getRequest() {
        return JudgeUtil.isNull(request)?"暂无":request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getProject_stop() {
        return project_stop;
    }

    public void setProject_stop(String project_stop) {
        this.project_stop = project_stop;
    }

    public String getProject_status() {
        return project_status;
    }

    public void setProject_status(String project_status) {
        this.project_status = project_status;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returned as the raw string with no parsing or formatting; callers that need a date must
     * parse it themselves.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrice_exp() {
        return price_exp;
    }

    public void setPrice_exp(String price_exp) {
        this.price_exp = price_exp;
    }

    public String getStart_time_exp() {
        return start_time_exp;
    }

    public void setStart_time_exp(String start_time_exp) {
        this.start_time_exp = start_time_exp;
    }

    public String getEnd_time_exp() {
        return end_time_exp;
    }

    public void setEnd_time_exp(String end_time_exp) {
        this.end_time_exp = end_time_exp;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Returns a new empty list on each call while the field is null, so a caller can iterate
     * without a null check; changes to that list are not stored.
     */
    public List<String> getPic_id_exp() {
        return pic_id_exp == null ?new ArrayList<String>():pic_id_exp;
    }

    public void setPic_id_exp(List<String> pic_id_exp) {
        this.pic_id_exp = pic_id_exp;
    }

    /**
     * Same empty-list fallback as getPic_id_exp. Once a non-null list is stored, the same list
     * object is returned, so changes made through it do show up in the entity.
     */
    public List<String> getImgurl() {
        return imgurl == null?new ArrayList<String>():imgurl;
    }

    public void setImgurl(List<String> imgurl) {
        this.imgurl = imgurl;
    }

    public String getProject_type_exp() {
        return project_type_exp;
    }

    public void setProject_type_exp(String project_type_exp) {
        this.project_type_exp = project_type_exp;
    }

    public String getCharge_mode_exp() {
        return charge_mode_exp;
    }

    public void setCharge_mode_exp(String charge_mode_exp) {
        this.charge_mode_exp = charge_mode_exp;
    }

    public String getPlan_pay_exp() {
        return plan_pay_exp;
    }

    public void setPlan_pay_exp(String plan_pay_exp) {
        this.plan_pay_exp = plan_pay_exp;
    }

    public String getGuarantee_period_exp() {
        return guarantee_period_exp;
    }

    public void setGuarantee_period_exp(String guarantee_period_exp) {
        this.guarantee_period_exp = guarantee_period_exp;
    }

    public String getGuarantee_price_exp() {
        return guarantee_price_exp;
    }

    public void setGuarantee_price_exp(String guarantee_price_exp) {
        this.guarantee_price_exp = guarantee_price_exp;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * No fallback; returns null if the demand entries were never set.
     */
    public List<Demand_Info> getDemand_exp() {
        return demand_exp;
    }

    public void setDemand_exp(List<Demand_Info> demand_exp) {
        this.demand_exp = demand_exp;
    }

    public String getConstruct_area_exp() {
        return construct_area_exp;
    }

    public void setConstruct_area_exp(String construct_area_exp) {
        this.construct_area_exp = construct_area_exp;
    }

    /**
     * Returned as is, possibly null, unlike the four list getters that substitute an empty list.
     */
    public List<Entity_Comment.Comment> getProject_comment() {
        return project_comment;
    }

    public void setProject_comment(List<Entity_Comment.Comment> project_comment) {
        this.project_comment = project_comment;
    }

    public String getProject_is_collect() {
        return project_is_collect;
    }

    public void setProject_is_collect(String project_is_collect) {
        this.project_is_collect = project_is_collect;
    }

    public String getCompany_is_collect() {
        return company_is_collect;
    }

    public void setCompany_is_collect(String company_is_collect) {
        this.company_is_collect = company_is_collect;
    }

    /**
     * Returns the stored list or null; there is no empty-list fallback.
     */
    public List<Entity_ProjectList.ProjectList> getSimilarList() {
        return similarList;
    }

    public void setSimilarList(List<Entity_ProjectList.ProjectList> similarList) {
        this.similarList = similarList;
    }

    /**
     * Returns the stored list or null; no empty-list fallback is applied.
     */
    public List<Entity_ProjectCaseList.ProjectCase> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<Entity_ProjectCaseList.ProjectCase> caseList) {
        this.caseList = caseList;
    }

    /**
     * Returned as is with no default, so it may be null.
     */
    public String getProject_number_exp() {
        return project_number_exp;
    }

    public void setProject_number_exp(String project_number_exp) {
        this.project_number_exp = project_number_exp;
    }
}
