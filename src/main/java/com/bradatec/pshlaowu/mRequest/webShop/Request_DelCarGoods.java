/*
 * Cart-item deletion request holding the cart ids as one string together with the online user's
 * uid.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 删除购物车的商品
 */

public class Request_DelCarGoods extends Request_Base {
    @RequestColumn("uid")          public String uid ;             //用户id
    @RequestColumn("shopping_cart_ids")          public String shopping_cart_ids;

    @Override
    public int getRequestTypeId() {
        return 1143;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/ShoppingCart/delCartGoods";
    }
    /**
     * The ids string is stored unchanged, in whatever form the caller built it. Offline, uid stays
     * null.
     */
    public Request_DelCarGoods(String shopping_cart_ids){
        this.shopping_cart_ids = shopping_cart_ids;
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
