/*
 * Binds a read-only goods row on the order confirmation screen: picture, name, chosen options,
 * count and price. Its tag is a plain object holder that Adapter_SureOrderParent sets to the index
 * of the shop row whose goods this adapter shows.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;

import java.util.List;

public class Adapter_SureOrder extends MyBaseAdpter<Entity_SureOrder.SureOrder.GoodsInfo> {

    public Adapter_SureOrder(Context context, List<Entity_SureOrder.SureOrder.GoodsInfo> mList) {
        super(context, mList);
    }
    
    private Object tag;
    public Object getTag() {
		return tag;
	}
    public void setTag(Object tag) {
		this.tag = tag;
	}
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_SureOrder.SureOrder.GoodsInfo data, CommViewHoldView ViewHold) {


        // Keeps the second colon-separated part of each option and joins them with commas: "颜色:红"
        // and "尺码:L" become "红,L"; entries without a colon are dropped, and "a:b:c" keeps only
        // "b".
        StringBuilder sbType = new StringBuilder();
        int startlength = sbType.length();
        for (String type : data.getType_exp()) {
            String[] arrgs = type.split(":");
            if (arrgs.length>1){
                String key = type.split(":")[1];
                sbType.append(key + ",");
            }
        }
        // Drops the trailing comma only when something was appended; startlength is 0 since the
        // builder starts empty.
        if (sbType.length() > startlength) {
            sbType.setLength(sbType.length() - 1);
        }
        ViewHold.setImageViewUrl(R.id.imageView_shopGoodsPic, data.getIndex_img_url())
                .setText(R.id.textView_shopGoodsName, data.getGoods_name())
                .setText(R.id.tv_type, sbType.toString())
                .setText(R.id.tv_num, "X" + data.getBuy_num())
                .setText(R.id.tv_price, "￥" + data.getPrice()) ;
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_sure_order, null);
    }
}
