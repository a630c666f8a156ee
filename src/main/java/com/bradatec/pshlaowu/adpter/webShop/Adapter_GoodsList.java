/*
 * List adapter that renders each goods DataSet into an adapter_mine_shop row, binding the image,
 * text fields and the free-shipping and tax labels in one chained call.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;

import java.util.List;

public class Adapter_GoodsList extends MyBaseAdpter<Entity_GoodsList.DataSet>{

    public Adapter_GoodsList(Context context, List<Entity_GoodsList.DataSet> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsList.DataSet  data, CommViewHoldView commViewHoldView) {
      // Flags are strings compared with "1". is_free and is_tax set the enabled state of their
      // labels, and is_tax_button makes the tax label gone unless it is "1". A null or any other
      // value counts as false. The tax label's text is set last, after its visibility.
      commViewHoldView.setImageViewUrl(R.id.iv_index_img_url,data.getIndex_img_url())
              .setText(R.id.tv_goods_name_exp,data.getGoods_name_exp())
              .setText(R.id.tv_gc_exp,data.getGc_exp())
              .setText(R.id.tv_goods_province_exp,data.getGoods_province_exp())
              .setText(R.id.tv_good_price_exp,data.getGood_price_exp())
              .setText(R.id.tv_payment_num,data.getPayment_num())
              .setText(R.id.tv_is_free_exp,data.getIs_free_exp())
              .setViewEnable(R.id.tv_is_free_exp,"1".equals(data.getIs_free()))
              .setViewEnable(R.id.tv_is_tax_exp,"1".equals(data.getIs_tax()))
              .setText(R.id.tv_showType,data.getSku_title())
              .setViewVisbleByGone(R.id.tv_is_tax_exp,"1".equals(data.getIs_tax_button()))
              .setText(R.id.tv_is_tax_exp,data.getIs_tax_exp());

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_mine_shop,null);
    }

}
