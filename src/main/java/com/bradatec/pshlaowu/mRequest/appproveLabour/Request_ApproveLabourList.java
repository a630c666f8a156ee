/*
 * Paged list request for approved labour with optional filters for grade, sex, service length, age
 * and keyword, identified by request type 1065.
 */
package com.bradatec.pshlaowu.mRequest.appproveLabour;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ApproveLabourList extends Request_Base {
    /**
     * Shared default page size, copied into page_size by the constructor, so changing it affects
     * only requests built afterwards.
     */
    public static int Page_Size=10;
    @RequestColumn("p")
    public int p;//当前页数
    @RequestColumn("page_size")
    public int page_size;//页条数


    @RequestColumn("uid")
    public String uid;
    @RequestColumn("city_id")
    public String city_id= UserComm.AppCity;
    @RequestColumn("grade")
    public String grade;//等级
    @RequestColumn("sex")
    public String sex;
    @RequestColumn("service_length")
    public String service_length;
    @RequestColumn("age")
    public String age;
    @RequestColumn("keyword")
    public String keyword;
    /**
     * For example, new Request_ApproveLabourList(2) gives p = 2 and page_size = 10; uid is set
     * only for an online user.
     */
    public Request_ApproveLabourList(int p) {
        this.p = p;
        page_size=Page_Size;
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.uid;
        }
    }

    @Override
    public int getRequestTypeId() {
        return 1065;
    }

    @Override
    public String getUrl() {
        return "http://www.shop-api.example/apiShop/LabourService/getApproveLabourList";
    }
}
