/*
 * List adapter for the goods inside one order row. Each item shows the image, name, price, joined
 * type labels and quantity, and the adapter remembers which outer order row it belongs to.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;

import java.util.List;

public class Adapter_MineOrderItem extends MyBaseAdpter<Entity_MineOrder.GoodsInfo> {
    public Adapter_MineOrderItem(Context context, List<Entity_MineOrder.GoodsInfo> list, int position) {
        super(context, list);
        this.position=position;
    }

    public Adapter_MineOrderItem(Context context, List<Entity_MineOrder.GoodsInfo> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MineOrder.GoodsInfo data, CommViewHoldView commViewHoldView) {
    // Joins the type labels with a space after each one, so ["Red","XL"] gives "Red XL " with a
    // trailing space. getType_exp() must not return null, or the loop throws.
    StringBuilder sb=new StringBuilder();
        for (String type : data.getType_exp()) {
            sb.append(type+" ");
        }
         commViewHoldView.setImageViewUrl(R.id.iv_logo,data.getIndex_img_url())
                 .setText(R.id.tv_name,data.getGoods_name())
                 .setText(R.id.tv_price,"\uffe5"+data.getPrice())
                 .setText(R.id.tv_type_exp,sb.toString())
                 .setText(R.id.tv_buy_num,"\uff58"+data.getBuy_num());
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_mine_order_item,null);
    }


    /**
     * Index of the owning order row. It stays 0 when the two-argument constructor is used.
     */
    private int position;
    public void setPosition(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
}
