/*
 * Brand list query filtered by is_show and keyword, with two constructors that differ only in
 * where uid comes from.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取品牌列表
 */

public class Request_Brand extends Request_Base {
    @RequestColumn("uid")           public String uid;             //用户ID
    @RequestColumn("is_show")        public String is_show;        //是否显示
    @RequestColumn("keyword")        public String keyword;        //查询词

    @Override
    public int getRequestTypeId() {
        return 1114;
    }

    @Override
    public String getUrl() {

        return "http://api.shop.example/apiShop/Goods/getGoodsBrandList";
    }
    /**
     * Reads UserComm.userInfo with no IsOnLine() check, so userInfo must be set before this
     * constructor runs, or it throws a NullPointerException.
     */
    public Request_Brand(String is_show,String keyword){
        uid = UserComm.userInfo.getUid();
        this.is_show = is_show;
        this.keyword = keyword;
    }
    /**
     * Stores the caller's uid as given, so the list can be requested for any explicit user id,
     * null included, without touching UserComm.
     */
    public Request_Brand(String uid,String is_show,String keyword){
        this.uid = uid;
        this.is_show = is_show;
        this.keyword = keyword;
    }
}
