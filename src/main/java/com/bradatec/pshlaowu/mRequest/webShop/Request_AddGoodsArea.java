/*
 * Request to the addGoodsArea endpoint, with type id 1167. The no-argument constructor fills uid
 * only for an online user. The caller assigns the goods id, title, and the price and piece fields.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddGoodsArea extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1167;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Goods/addGoodsArea";
    }

    /**
     * Has no initializer, so uid stays null when no user is online.
     */
    @RequestColumn("uid")
    public String uid;

    @RequestColumn("id")
    public String id;

    @RequestColumn("gcn_id")
    public String gcn_id;

    @RequestColumn("title")
    public String title;


    /**
     * Prices are held as Strings, and no conversion or range check is made here.
     */
    @RequestColumn("full_price")
    public String full_price;

    @RequestColumn("every_price")
    public String every_price;

    @RequestColumn("every_piece")
    public String every_piece;

    @RequestColumn("area")
    public String area;

    @RequestColumn("price")
    public String price;

    @RequestColumn("piece")
    public String piece;

    public Request_AddGoodsArea() {
        if (UserComm.IsOnLine()) {
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
