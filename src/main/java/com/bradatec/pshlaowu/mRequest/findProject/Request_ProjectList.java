/*
 * Requests one page of projects. The constructor sets only the paging fields. Every filter field
 * stays null except city_id, which takes UserComm.AppCity at construction.
 */
package com.bradatec.pshlaowu.mRequest.findProject;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 用于获取项目列表的Request
 */
public class Request_ProjectList extends Request_Base {
    /** 用户ID */
    @RequestColumn("uid")
    public String uid;
    /** 页码 */
    @RequestColumn("p")
    public int p;
    /** 页大小 */
    @RequestColumn("page_size")
    public int page_size;
    /** 搜索关键字 */
    @RequestColumn("keyword")
    public String keyword;
    /** 截至时间 */
    @RequestColumn("end_time")
    public String end_time;
    /** 开始时间 */
    @RequestColumn("start_time")
    public String start_time;
    /** 金额 */
    @RequestColumn("price")
    public String price;
    /** 城市ID(默认取当前APP城市) */
    @RequestColumn("city_id")
    public String city_id = UserComm.AppCity;
    /** 是否质保 */
    @RequestColumn("is_assure")
    public String is_assure;
    /** 是否认证 */
    @RequestColumn("is_approve")
    public String is_approve;
    /** 省份ID */
    @RequestColumn("province_ids")
    public String province_ids;
    /** 工程类别 */
    @RequestColumn("construct_project")
    public String construct_project;
    /** 项目类型 */
    @RequestColumn("project_type")
    public String project_type;
    /** 排序类型 */
    @RequestColumn("order_type")
    public String order_type;



    @Override
    public int getRequestTypeId() {
        return 1013;
    }

    @Override
    public String getUrl() {
        return "http://api.example/apiShop/Project/getProjectLists";
    }


    /**
     * Here p and page_size are ints, unlike the String paging fields of the comment requests. For
     * example, (1, 10) sets p to 1 and page_size to 10.
     */
    public Request_ProjectList(int p, int page_size) {
        this.p = p;
        // The caller sets filters such as keyword, price or order_type as public fields after
        // construction, and can overwrite city_id the same way.
        this.page_size = page_size;
    }
}
