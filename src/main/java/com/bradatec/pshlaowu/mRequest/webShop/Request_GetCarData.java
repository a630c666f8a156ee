/*
 * Paged cart query whose constructor stores the page number, sets page_size to 6 rather than the
 * 10 used by the other list requests here, and adds uid when a user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 获取购物车商品数据
 */

public class Request_GetCarData extends Request_Base {
        @RequestColumn("uid")          public String uid ;             //用户id
        @RequestColumn("p")            public int p ;                  //页码
        @RequestColumn("page_size")    public int page_size ;          //每页条数

        @Override
        public int getRequestTypeId() {
            return 1141;
        }

        @Override
        public String getUrl() {
            return "http://api.shop.example/apiShop/ShoppingCart/getCartData";
        }

        public Request_GetCarData(int p){
            this.p = p;
            // This is hard-coded rather than passed in, so changing it changes every cart page
            // request. For example, new Request_GetCarData(2) gives p = 2 and page_size = 6.
            this.page_size = 6;
            if(UserComm.IsOnLine()) {
                this.uid = UserComm.userInfo.getUid();
            }
        }
    }
