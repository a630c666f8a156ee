/*
 * Builds a brand application request with six @RequestColumn-tagged public fields: the user id,
 * the brand's two names, its id, its trademark image and its registrant. The two overrides return
 * a fixed type id and a fixed endpoint. There is no constructor, so callers assign the brand
 * fields directly.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 申请品牌
 */

public class Request_ApplyBrand extends Request_Base {
    /**
     * Set by the field initializer on every construction. It reads UserComm.userInfo without an
     * IsOnLine() check, so userInfo must already be set or construction throws a
     * NullPointerException.
     */
    @RequestColumn("uid")           public String uid = UserComm.userInfo.getUid();
    @RequestColumn("gb_name_eg")      public String gb_name_eg;       //品牌的英文名
    @RequestColumn("gb_name_zc")      public String gb_name_zc;       //品牌的中文名
    @RequestColumn("gb_id")           public String gb_id;            //品牌的ID
    @RequestColumn("gb_img")          public String gb_img;           //品牌的商标图片
    @RequestColumn("gb_register")     public String gb_register;      //品牌的注册人
    @Override
    public int getRequestTypeId() {
        return 1115;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Goods/addGoodsBrand";
    }
}
