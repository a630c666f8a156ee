/*
 * Request to the changeCartAimNum endpoint, with type id 1139. The constructor only fills uid, and
 * the caller sets the goods, shop and count fields afterwards. All values are Strings.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddCar extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1139;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/ShoppingCart/changeCartAimNum";
    }

    @RequestColumn("uid")
    public String uid;

    @RequestColumn("gcn_id")
    public String gcn_id;

    @RequestColumn("g_id")
    public String g_id;

    @RequestColumn("aim_id")
    public String aim_id;

    @RequestColumn("shop_uid")
    public String shop_uid;

    @RequestColumn("change_num")
    public String change_num;

    @RequestColumn("add_num")
    public String add_num;

    @RequestColumn("is_one_step")
    public String is_one_step;

    @RequestColumn("group_key")
    public String group_key;

    /**
     * Starts as the string "1", which is kept unless the caller overwrites it.
     */
    @RequestColumn("cart_type")
    public String cart_type = "1";

    public Request_AddCar() {
        // uid is set only when IsOnLine() is true; otherwise it stays null.
        if (UserComm.IsOnLine()) {
            this.uid = UserComm.userInfo.getUid();
        }
    }
}
