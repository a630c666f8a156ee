/*
 * Shows the bank cards as a RecyclerView list, one row each with the bank logo, name and card
 * number, built on BaseRecycleAdapter.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_BankList;

import java.util.List;

/** 所有银行卡 列表 */
public class Adapter_BankList extends BaseRecycleAdapter<Entity_BankList.DataSet> {

    public Adapter_BankList(Context context, List<Entity_BankList.DataSet> data) {
        super(context, data);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_bank_list;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_BankList.DataSet data, RViewHold ViewHold) {
        // The logo is loaded from mb_img_url. tv_more is passed false in every row.
        ViewHold.setImageViewUrl(R.id.iv_logo, data.getMb_img_url())
                .setText(R.id.tv_name, data.getGoods_bank_name())
                .setViewVisbleByGone(R.id.tv_more, false)
                .setText(R.id.tv_card, data.getGoods_bank_card());
    }
}
