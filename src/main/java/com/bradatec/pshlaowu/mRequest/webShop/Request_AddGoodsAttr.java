/*
 * Field bag for the addGoods request, with type id 1107, describing one goods entry by its ids,
 * specification, colour, price, quantities and image id. uid is prefilled, and the caller assigns
 * the rest.
 */
package com.bradatec.pshlaowu.mRequest.webShop;

import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.mRequest.commRequest.Request_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.RequestColumn;

public class Request_AddGoodsAttr extends Request_Base {
    @Override
    public int getRequestTypeId() {
        return 1107;
    }

    @Override
    public String getUrl() {
        return "http://www.service-host.example/apiShop/Goods/addGoods";
    }


    @RequestColumn("uid")
    public String uid = UserComm.userInfo.getUid();

    @RequestColumn("id")  // 商品code
    public String id;

    @RequestColumn("gcn_id")   // 商品 code
    public String gcn_id;

    @RequestColumn("gc_id")    // 分类id
    public String gc_id;

    @RequestColumn("specifications")  //规格
    public String specifications;

    @RequestColumn("color")  //颜色
    public String color;

    @RequestColumn("price")                  //价格
    public String price;

    @RequestColumn("buy_num")  //起购量
    public String buy_num;

    @RequestColumn("goods_stock")  //库存
    public String goods_stock;

    @RequestColumn("index_img_id")  // 颜色规格对应列表图片id
    public String index_img_id;

    /**
     * is_tax has no default and stays null unless set.
     */
    @RequestColumn("is_tax")
    public String is_tax;
}
