/*
 * Describes the hot-search query as a fixed type id and endpoint path, plus uid, num and type
 * fields whose @RequestColumn names label them as request parameters.
 */
package com.bradatec.pshlaowu.mRequest.home.search;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * <p/>
 * 说明：热门搜索
 */

public class Request_HotSearch extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1039;
    }

    @Override
    public String getUrl() {
        return "http://www.api-service.example/apiShop/SearchRecord/getHotSearch";
    }

//    uid	是	int类型	用户id，如果没传或者为0，表示未登录用户
//            type	否	string类型    1，表示技能，2，表示工单，默认1
//        num	否	int类型	取出多少条数据，默认10条


    @RequestColumn("uid")
    public String uid;

    @RequestColumn("num")
    public String num;

    @RequestColumn("type")
    public String type;

    /**
     * Sets only uid and num; type stays null unless a caller assigns the public field after
     * construction.
     */
    public Request_HotSearch(String uid,String num) {
        this.uid = uid;
        this.num = num;
    }
}
