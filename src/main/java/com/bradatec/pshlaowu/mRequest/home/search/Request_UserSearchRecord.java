/*
 * Describes the query for one user's own search history, carrying uid and num as request
 * parameters under type id 1040.
 */
package com.bradatec.pshlaowu.mRequest.home.search;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：用户搜索记录
 */

public class Request_UserSearchRecord extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1040;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/SearchRecord/getUserSearchRecord";
    }

//    uid	是	int类型	用户id
//    num	否	int类型	取出多少条数据，默认10条


    @RequestColumn("uid")
    public String uid;

    @RequestColumn("num")
    public String num;

    /**
     * Both values are stored unchanged as strings; nothing here checks that num is numeric or
     * positive.
     */
    public Request_UserSearchRecord(String uid,String num) {
        this.uid = uid;
        this.num = num;
    }
}
