/*
 * Field bag for the addGoodsCommon request, with type id 1110. After construction the caller
 * assigns the goods name, category ids, flags, region ids, description and image fields. Only uid
 * is prefilled, and all values are Strings.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddGoods extends Request_Base{
    @Override
    public int getRequestTypeId() {
        return 1110;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Goods/addGoodsCommon";
    }

    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @RequestColumn("id") //商品id
    public String id;

    @RequestColumn("goods_name")
    public String goods_name;

    @RequestColumn("gc_id")
    public String gc_id;

    @RequestColumn("gcn_id")
    public String gcn_id;

    @RequestColumn("gb_id")
    public String gb_id;

    @RequestColumn("gf_id")
    public String gf_id;

    /**
     * Flags such as is_free and is_bill are Strings, so the caller passes their text form; nothing
     * here validates them.
     */
    @RequestColumn("is_free")
    public String is_free;

    @RequestColumn("is_bill")
    public String is_bill;

    @RequestColumn("city_id")
    public String city_id;

    @RequestColumn("province_id")
    public String province_id;

    @RequestColumn("type")
    public String type;

    @RequestColumn("status")
    public String status;

    @RequestColumn("other_server") //服务平台
    public String other_server;

    @RequestColumn("goods_descript")
    public String goods_descript;

    @RequestColumn("index_img") //商品列表页面图
    public String index_img;

    @RequestColumn("front_img")
    public String front_img;

    @RequestColumn("goods_img")
    public String goods_img;
}
