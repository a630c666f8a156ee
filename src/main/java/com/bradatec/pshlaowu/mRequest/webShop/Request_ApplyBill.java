/*
 * Request to the applyBill endpoint, with type id 1161. It combines a caller-supplied address id
 * and money amount with the uid of the online user.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_ApplyBill extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1161;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/ShopAccount/applyBill";
    }

    @RequestColumn("uid")
    public String uid;

    @RequestColumn("address_id")
    public String address_id;

    @RequestColumn("money")
    public String money;

    public Request_ApplyBill(String address_id, String money) {
        // IsOnLine() is checked first. When no user is online, uid keeps its default null, while
        // address_id and money are still set.
        if (UserComm.IsOnLine()) {
            this.uid = UserComm.userInfo.getUid();
        }
        this.address_id = address_id;
        this.money = money;
    }
}
