/*
 * Shows the user's bank cards as a RecyclerView list, one row each with the card details and the
 * card's status text.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_BinkCardList;

import java.util.List;

/** 我的银行卡列表 */
public class Adapter_BinkCardList extends BaseRecycleAdapter<Entity_BinkCardList.DataSet> {

    public Adapter_BinkCardList(Context context, List<Entity_BinkCardList.DataSet> data) {
        super(context, data);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_bink_card_list;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_BinkCardList.DataSet data, RViewHold ViewHold) {
        // Both texts come straight from the bean with no formatting.
        ViewHold.setText(R.id.tv_bank_info, data.getBank_info()).setText(R.id.bank_status, data.getBank_status());
    }
}
