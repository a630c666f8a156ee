/*
 * RecyclerView adapter that renders each Entity_FapiaoList DataSet into an adapter_fapiao_list row
 * with bank name, amount, date and status.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_FapiaoList;

import java.util.List;

public class Adapter_MoneyList extends BaseRecycleAdapter<Entity_FapiaoList.DataSet> {
    public Adapter_MoneyList(Context context, List<Entity_FapiaoList.DataSet> list) {
        super(context, list);
    }


    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_fapiao_list;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_FapiaoList.DataSet data, RViewHold ViewHold) {
        // The amount and date are prefixed with fixed labels for withdrawal amount and withdrawal
        // date, so money 100 shows as "提现金额：100".
        ViewHold.setText(R.id.tv_name,data.getGoods_bank_name())
                .setText(R.id.tv_Money,"提现金额："+data.getMoney())
                .setText(R.id.tv_Time,"提现日期："+data.getStart_time_exp())
                .setText(R.id.tv_status,data.getIs_bank_exp());

    }
}
