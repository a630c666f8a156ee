/*
 * Holds the parameters for publishing a project: publisher, title and description, times, price
 * and guarantee terms, place, contacts and labour needs. Each parameter is a public field tagged
 * with its RequestColumn key. Both constructors set only uid, so the caller fills the remaining
 * fields directly before the request is used. Any String field left unset stays null.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 发布项目接口
 * <p/>
 */
public class Request_PublishProject extends Request_Base {
    /** 发布类型 */
    @RequestColumn("type")
    public String type;
    /** 发布信息标题 */
    @RequestColumn("name")
    public String name;
    /** 发布信息描述 */
    @RequestColumn("desc")
    public String desc;
    /** 发布用户 uid */
    @RequestColumn("uid")
    public String uid;
    /** 开始时间 start_time */
    @RequestColumn("start_time")
    public String start_time;
    /** 结束时间 end_time */
    @RequestColumn("end_time")
    public String end_time;
    /** 金额 */
    @RequestColumn("price")
    public String price;
    /** 城市ID */
    @RequestColumn("city_id")
    public String city_id;
    /** 省份ID */
    @RequestColumn("province_id")
    public String province_id;
    /** 类型性质 project_type */
    @RequestColumn("project_type")
    public String project_type;
    /** 建筑面积 construct_area */
    @RequestColumn("construct_area")
    public String construct_area;
    /** 是否保险 is_insurance */
    @RequestColumn("is_insurance")
    public String is_insurance;
    /** 是否开票 is_inivoice */
    @RequestColumn("is_inivoice")
    public String is_inivoice;
    /** 要求 */
    @RequestColumn("request")
    public String request;
    /** 施工地点 address */
    @RequestColumn("address")
    public String address;
    /** 联系人 contacts */
    @RequestColumn("contacts")
    public String contacts;
    /** 联系电话 */
    @RequestColumn("phone")
    public String phone;
    /** 保证金 */
    @RequestColumn("guarantee_price")
    public String guarantee_price;
    /** 质保期 */
    @RequestColumn("guarantee_period")
    public String guarantee_period;
    /** 开发商 */
    @RequestColumn("developers")
    public String developers;
    /** 是否需要质保 is_assure */
    @RequestColumn("is_assure")
    public String is_assure;
    /** 是否公开 is_open */
    @RequestColumn("is_open")
    public String is_open;

    /** 单位名称 */
    @RequestColumn("p_cpmpany_name")
    public String p_cpmpany_name;
    /** 人员类型labour_type ( 总人数/班组数/承包商数 ) */
    @RequestColumn("labour_type")
    public int labour_type;
    /** 总人数 p_worker_num */
    @RequestColumn("p_worker_num")
    public String p_worker_num;
    /** 班组数 p_group_num */
    @RequestColumn("p_group_num")
    public String p_group_num;
    /** 承包数 p_contractor_num */
    @RequestColumn("p_contractor_num")
    public String p_contractor_num;
    /** 证书 p_material */
    @RequestColumn("p_material")
    public String p_material;
    /** 人员类别 labour_category */
    @RequestColumn("labour_category")
    public String labour_category;
    /** 需求人数 demand_num */
    @RequestColumn("demand_num")
    public String demand_num;
    /** 人员需求demand */
    @RequestColumn("demand")
    public String demand;
    /** 收费模式charge_mode */
    @RequestColumn("charge_mode")
    public String charge_mode;
    /** 人员备注demand_remark */
    @RequestColumn("demand_remark")
    public String demand_remark;

    /**
     * 单位 unit
     */
    @RequestColumn("unit")
    public String unit;

    /**
     * 预计付款时间      plan_pay
     */
    @RequestColumn("plan_pay")
    public String plan_pay;
    /**
     * 工地id           po_id
     */
    @RequestColumn("po_id")
    public String po_id;

    /** 项目状态 */
    @RequestColumn("status")
    public String status;
    /** 图片id */
    @RequestColumn("pic_id")
    public String pic_id;
    /** 工程类别 */
    @RequestColumn("construct_project")
    public String construct_project;
    /** 招标id */
    @RequestColumn("id")
    public String id;

    /** 有效时间 */
    @RequestColumn("effective_time")
    public String effective_time;



    /**
     * Uses the uid that is passed in, so the caller can build the request without UserComm.
     */
    public Request_PublishProject(String uid) {
        // labour_type is the only int field, so when it is left unset it holds 0 rather than null.
        this.uid = uid;
    }

    /**
     * Takes the uid from UserComm.userInfo.getUid(), so user info must be loaded; if userInfo is
     * null, this constructor throws NullPointerException.
     */
    public Request_PublishProject() {
        this.uid = UserComm.userInfo.getUid();
    }

    @Override
    public int getRequestTypeId() {
        return 1016;
    }

    /**
     * The endpoint is fixed, so every publish request goes to the same URL whatever the type field
     * holds.
     */
    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/publishProject";
    }
}
