/*
 * Field bag for the addGoodsService request, with type id 1113, holding one customer-service
 * contact. uid is prefilled at construction, and the caller sets the gs_ fields.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddKeFu extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1113;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Goods/addGoodsService";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @RequestColumn("gs_id")  // 客服id
    public String gs_id;

    @RequestColumn("gs_name") //客服姓名
    public String gs_name;

    @RequestColumn("gs_phone")  // 手机号
    public String gs_phone;

    @RequestColumn("gs_qq") // 客服qq
    public String gs_qq;
}
