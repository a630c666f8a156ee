/*
 * Request to the updateOrderPrice endpoint, with type id 1150, carrying an order id and the new
 * amount. Unlike most requests here, it has no uid field.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AlterPrice extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1150;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Order/updateOrderPrice";
    }
    @RequestColumn("order_id")
    public String order_id;  // 订单or采购单id

    @RequestColumn("update_order_amount")  //保存订单金额
    public String update_order_amount;

    /**
     * Both values are stored as the Strings given, and the amount is not parsed or checked.
     */
    public Request_AlterPrice(String order_id, String update_order_amount) {
        this.order_id = order_id;
        this.update_order_amount = update_order_amount;
    }
}
