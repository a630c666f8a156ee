/*
 * Binds one goods card per item, filling picture, name, category, province, price, payment count,
 * shipping, invoice and SKU texts straight from the entry's ready-made strings.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;

import java.util.List;

public class Adapter_WebGoodsList extends BaseRecycleAdapter<Entity_GoodsList.DataSet> {

    public Adapter_WebGoodsList(Context context, List<Entity_GoodsList.DataSet> mList) {
        super(context, mList);
    }

    @Override
    protected int getItemVieRes(int itemType) {

        return R.layout.adapter_mine_shop;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_GoodsList.DataSet data, RViewHold ViewHold) {
        // The free-shipping label is enabled only when is_free is "1". The tax label is shown only
        // when is_tax_button is "1" and enabled only when is_tax is "1", so it can be visible yet
        // disabled. A null flag counts as not "1".
        ViewHold
                .setImageViewUrl(R.id.iv_index_img_url, data.getIndex_img_url())
                .setText(R.id.tv_goods_name_exp, data.getGoods_name_exp())
                .setText(R.id.tv_gc_exp, data.getGc_exp())
                .setText(R.id.tv_goods_province_exp, data.getGoods_province_exp())
                .setText(R.id.tv_good_price_exp, data.getGood_price_exp())
                .setText(R.id.tv_payment_num,data.getPayment_num())
                .setText(R.id.tv_is_free_exp, data.getIs_free_exp())
                .setViewEnable(R.id.tv_is_free_exp,"1".equals(data.getIs_free()))
                .setText(R.id.tv_is_tax_exp, data.getIs_tax_exp())
                .setText(R.id.tv_showType,data.getSku_title())
                .setViewVisbleByGone(R.id.tv_is_tax_exp,"1".equals(data.getIs_tax_button()))//有发票图标

                .setViewEnable(R.id.tv_is_tax_exp,"1".equals(data.getIs_tax()))//是否有发票


        ;
    }
}
