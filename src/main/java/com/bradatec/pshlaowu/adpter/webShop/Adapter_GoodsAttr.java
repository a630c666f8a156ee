/*
 * Lists the goods' attribute combinations, each row showing price, tax flag, stock, image and up
 * to three attribute labels. The number of entries in type_exp decides which of tv_color, tv_style
 * and tv_style2 are filled and shown.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.Entity_AddGoodsAttr;

import java.util.List;

/** 商品属性 */
public class Adapter_GoodsAttr extends MyBaseAdpter<Entity_AddGoodsAttr.Datalist>{

	public Adapter_GoodsAttr(Context context, List<Entity_AddGoodsAttr.Datalist> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId,
			Entity_AddGoodsAttr.Datalist data,
                                CommViewHoldView commViewHoldView) {
		// The price is prefixed with "￥ ". The tax checkbox is checked only when is_tax is "1".
		commViewHoldView.setText(R.id.tv_price, "￥ "+data.getPrice())
				.setCheckBoxChecked(R.id.cb_hasFee, "1".equals(data.getIs_tax()))
                .setText(R.id.tv_goods_stock, "库存："+data.getGoods_stock())
                .setImageViewUrl(R.id.iv_goodsPic,data.getIndex_img_url());
        // A null or empty type_exp goes to the else branch, which hides all three labels.
        if(data.getType_exp()!=null&&data.getType_exp().size()>0){
            switch (data.getType_exp().size()){
                // With one value, only tv_color is shown.
                case 1:
                    commViewHoldView.setText(R.id.tv_color,data.getType_exp().get(0)).setViewVisbleByInVisble(R.id.tv_color, true).setViewVisbleByInVisble(R.id.tv_style, false).setViewVisbleByInVisble(R.id.tv_style2, false);
                    break;
                // With two values, the second one goes to tv_style and tv_style2 is hidden.
                case 2:
                    commViewHoldView.setText(R.id.tv_color,data.getType_exp().get(0)).setText(R.id.tv_style, data.getType_exp().get(1)).setViewVisbleByInVisble(R.id.tv_color, true).setViewVisbleByInVisble(R.id.tv_style, true).setViewVisbleByInVisble(R.id.tv_style2, false);
                    break;
                // With three or more values, the second goes to tv_style2 and the third to
                // tv_style, and any further values are ignored. For example, ["Red","L","Cotton"]
                // puts Red in tv_color, L in tv_style2 and Cotton in tv_style.
                default:
                    commViewHoldView.setText(R.id.tv_color,data.getType_exp().get(0)).setText(R.id.tv_style2, data.getType_exp().get(1)).setText(R.id.tv_style, data.getType_exp().get(2)).setViewVisbleByInVisble(R.id.tv_color, true).setViewVisbleByInVisble(R.id.tv_style, true).setViewVisbleByInVisble(R.id.tv_style2, true);
                    break;
            }
        }else{
            commViewHoldView.setViewVisbleByInVisble(R.id.tv_color,false).setViewVisbleByInVisble(R.id.tv_style, false).setViewVisbleByInVisble(R.id.tv_style2, false);
        }

	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.adapter_goods_attr, null);
	}

}
