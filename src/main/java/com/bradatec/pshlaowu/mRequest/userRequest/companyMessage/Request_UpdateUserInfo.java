/*
 * Carries a profile update with type id 1007 and a fixed endpoint URL: uid and nickname, then
 * basic company details and company-strength figures, each a String tagged with a @RequestColumn
 * key. The constructors fill only uid, or nickname and uid. Every other field starts null and has
 * to be assigned on the instance by the caller. All figures, counts and dates are kept as Strings,
 * so this class checks no format or range.
 */
package com.bradatec.pshlaowu.mRequest.userRequest.companyMessage;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 修改个人信息
 */

public class Request_UpdateUserInfo extends Request_Base {
    /**
     * Type id 1007 differs from every other id in these request classes.
     */
    @Override
    public int getRequestTypeId() {
        return 1007;
    }

    // ===================用户id==================
    @RequestColumn("uid")
    public String uid;

    // ====================昵称===================
    @RequestColumn("nickname")
    public String nickname;

    // ================基础信息=================
    //公司名称
    @RequestColumn("company_name")
    public String company_name;

    //地区
    @RequestColumn("provice_ids")
    public String provice_ids;

    //详细地址
    @RequestColumn("address")
    public String address;

    //图片
    @RequestColumn("pic_ids")
    public String pic_ids;

    //经营范围
    @RequestColumn("sort_id")
    public String sort_id;

    //注册时间
    @RequestColumn("date")
    public String date;

    //纳税类型
    @RequestColumn("ratepaying")
    public String ratepaying;

    //增值税号
    @RequestColumn("vat_number")
    public String vat_number;

    //注册资金
    @RequestColumn("register_fund")
    public String register_fund;

    //开户银行
    @RequestColumn("bank")
    public String bank;

    //银行卡号
    @RequestColumn("account")
    public String account;

    //法人
    @RequestColumn("corporate")
    public String corporate;

    //法人身份证号
    @RequestColumn("identity_card")
    public String identity_card;

    @RequestColumn("on_job")
    public String on_job;

    //业务员
    @RequestColumn("sale")
    public String sale;

    //联系人
    @RequestColumn("member_contacts")
    public String member_contacts;

    //联系人电话
    @RequestColumn("contact_mobile")
    public String contact_mobile;

    //意向施工内容
    @RequestColumn("craft")
    public String craft;

    //工龄
    @RequestColumn("work_age")
    public String work_age;

    //营业执照
    @RequestColumn("charter")
    public String charter;


    // ================企业实力相关=================
    //执行价
    @RequestColumn("execution_price")
    public String execution_price;

    //执行力
    @RequestColumn("execution_power")
    public String execution_power;

    //合同执行
    @RequestColumn("execution_performance")
    public String execution_performance;

    //公司智力
    @RequestColumn("company_intelligence")
    public String company_intelligence;

    //公司资金
    @RequestColumn("company_fund")
    public String company_fund;

    //施工人员总人数
    @RequestColumn("worker_num")
    public String worker_num;

    //管理人数
    @RequestColumn("manager_num")
    public String manager_num;

    //专队数
    @RequestColumn("group_num")
    public String group_num;

    //专队普工
    @RequestColumn("contractor_num")
    public String contractor_num;

    // 公司规模
    @RequestColumn("scale")
    public String scale;

    //其他需求
    @RequestColumn("other_demand")
    public String other_demand;

    /**
     * Sets only uid; nickname and every other field stay null until assigned.
     */
    public Request_UpdateUserInfo(String uid) {
        this.uid = uid;
    }

    /**
     * The argument order is nickname first, then uid. Both are Strings, so swapped arguments still
     * compile and send the nickname as the user id.
     */
    public Request_UpdateUserInfo(String nickname, String uid) {
        this.nickname = nickname;
        this.uid = uid;
    }

    /**
     * The endpoint is fixed and does not depend on which fields are filled in.
     */
    @Override
    public String getUrl() {
        return "http://www.app-service.example/apiShop/User/updateUserInfo";
    }
}
