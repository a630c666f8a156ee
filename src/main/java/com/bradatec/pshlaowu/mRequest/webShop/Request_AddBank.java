/*
 * Request to the addBank endpoint, with type id 1157. It pairs three caller-supplied values with
 * the user's uid when a user is online.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddBank extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1157;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/ShopAccount/addBank";
    }

    /**
     * Has no initializer, so uid stays null unless the constructor finds a user online.
     */
    @RequestColumn("uid")
    public String uid;

    @RequestColumn("is_type")
    public String is_type;

    @RequestColumn("goods_bank_name")
    public String goods_bank_name;

    @RequestColumn("goods_bank_card")
    public String goods_bank_card;

    public Request_AddBank(String is_type, String goods_bank_name, String goods_bank_card) {
        // IsOnLine() is checked before userInfo is read, so building the request while offline
        // leaves uid null rather than reading the user record.
        if (UserComm.IsOnLine()) {
            this.uid = UserComm.userInfo.getUid();
        }
        this.is_type = is_type;
        this.goods_bank_name = goods_bank_name;
        this.goods_bank_card = goods_bank_card;
    }
}
