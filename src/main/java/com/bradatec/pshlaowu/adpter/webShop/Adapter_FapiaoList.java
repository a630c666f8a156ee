/*
 * Shows invoice records as a RecyclerView list: company name, amount, issue date and status.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_Fapiao;

import java.util.List;

/** 发票记录 */
public class Adapter_FapiaoList extends BaseRecycleAdapter<Entity_Fapiao.DataSet> {

    public Adapter_FapiaoList(Context context, List<Entity_Fapiao.DataSet> data) {
        super(context, data);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_fapiao_list;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Fapiao.DataSet data, RViewHold ViewHold) {
        // Amount and date get fixed Chinese label prefixes. The status text is is_bank_exp as
        // supplied.
        ViewHold.setText(R.id.tv_name, data.getVat_company_name())
                .setText(R.id.tv_Money, "发票金额："+data.getMoney())
                .setText(R.id.tv_Time,"开票日期："+ data.getCreate_time_exp())
                .setText(R.id.tv_status, data.getIs_bank_exp())
        ;

    }


}
