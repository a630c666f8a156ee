/*
 * Order submission request with sixteen tagged fields covering shop, user, shipping, address,
 * total, coupon, invoice, note, payment, goods ids, device and two labour-order references. The
 * constructor only fills uid when a user is online, and the caller assigns everything else. Two
 * fields start with defaults that the caller may overwrite.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

/**
 * 生成订单
 */

public class Request_CreateOrder extends Request_Base {
    @RequestColumn("shop_uid")          public String shop_uid ;
    @RequestColumn("uid")               public String uid;
    /**
     * Starts as "1" on every new instance unless the caller replaces it.
     */
    @RequestColumn("shipping_id")       public String shipping_id = "1" ;
    @RequestColumn("address_id")        public String address_id ;
    @RequestColumn("order_total")       public String order_total ;
    @RequestColumn("coupon_id")         public String coupon_id ;           //优惠券id
    @RequestColumn("bill_type")         public String bill_type ;           //发票code
    @RequestColumn("bill_title")        public String bill_title ;          //发票抬头
    @RequestColumn("bill_card")         public String bill_card ;          //发票納稅人識別號
    @RequestColumn("pay_note")          public String pay_note ;          //给商家留言
    @RequestColumn("pay_code")          public String pay_code ;          //支付方式
    @RequestColumn("pay_password")      public String pay_password ;          //支付密码
    @RequestColumn("g_id")              public String g_id ;                         //商品id集合
    /**
     * Starts as "android" on every new instance.
     */
    @RequestColumn("source_device")        public String source_device = "android";      //下单设备
    /**
     * This field and old_order_group_id are never touched by the constructor, so they stay null
     * unless the caller sets them.
     */
    @RequestColumn("ticket_business_uid")        public String ticket_business_uid;      //劳务订单的商家uid
    @RequestColumn("old_order_group_id")         public String old_order_group_id;       //原劳务订单的订单组id
    @Override
    public int getRequestTypeId() {
        return 1140;
    }

    @Override
    public String getUrl() {
        return "http://api.shop.example/apiShop/Order/submitPerformOrder";
    }
    /**
     * When no user is online, uid stays null and construction still succeeds.
     */
    public Request_CreateOrder(){
        if(UserComm.IsOnLine()){
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
