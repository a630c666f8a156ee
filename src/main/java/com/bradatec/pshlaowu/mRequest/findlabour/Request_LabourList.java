/*
 * Builds the labour list call with a fixed type id and endpoint. The constructor sets only p,
 * page_size and the city. Each filter field, such as keyword, craft_id or the price bounds, stays
 * null until the caller assigns it on the public field.
 */
package com.bradatec.pshlaowu.mRequest.findlabour;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;
import com.bradatec.pshlaowu.utils.app.MLog;

public class Request_LabourList extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1031;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/LabourService/getNewLabourList";
    }

    /**
     * Unlike the String filters, p and page_size are int, so they would default to 0 rather than
     * null. The constructor is the one place in the class that assigns them.
     */
    @RequestColumn("p")
    public int p;
    @RequestColumn("page_size")
    public int page_size;
    @RequestColumn("city_id")
    public String city_id;
    @RequestColumn("keyword")
    public String keyword;
    @RequestColumn("uid")
    public String uid;
    @RequestColumn("order_type")
    public String order_type;
    @RequestColumn("craft_id")
    public String craft_id;
    @RequestColumn("applycountorder")
    public String applycountorder;
    @RequestColumn("is_prove")
    public String is_prove;
    @RequestColumn("user_category")
    public String user_category;
    @RequestColumn("is_approve")
    public String is_approve;
    @RequestColumn("sort_id")
    public String sort_id;
    @RequestColumn("province_ids")
    public String province_ids;
    @RequestColumn("min_price")
    public String min_price;
    @RequestColumn("is_recommend")
    public String is_recommend;
    @RequestColumn("is_specialty")
    public String is_specialty;
    @RequestColumn("member_type")
    public String member_type;
    @RequestColumn("service_length")
    public String service_length;
    @RequestColumn("sex")
    public String sex;
    @RequestColumn("age")
    public String age;
    @RequestColumn("max_price")
    public String max_price;
    @RequestColumn("project_type")
    public String project_type;
    @RequestColumn("execution_type")
    public String execution_type;

    public Request_LabourList(int p, int page_size) {
        this.p = p;

        // Copies UserComm.AppCity once, at construction. A city change made afterwards does not
        // reach a request that was already built, though the caller can still overwrite city_id
        // directly.
        this.city_id = UserComm.AppCity;

        this.page_size = page_size;

        MLog.d("aaaaa", "http://www.shop-api.example/apiShop/LabourService/getNewLabourList");
    }
}
