/*
 * Binds Project records for the home page's project list into adapter_home_pro_mess rows. Each row
 * gets its picture, name, company, price, staffing, status and period, plus an approve badge shown
 * only for "1". Up to five labour-type tags are cleared, filled from getLabour_type_exps, and then
 * hidden where blank.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:首页项目信息
 */
public class Adapter_HomeProjMess extends BaseRecycleAdapter<Entity_IndexList.Project> {

    public Adapter_HomeProjMess(Context context, List<Entity_IndexList.Project> listData) {
        super(context, listData);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_IndexList.Project data, RViewHold ViewHold) {
        // The price text goes into the company_name view and the company name into company_name2.
        ViewHold.setImageViewUrl(R.id.pic, data.getPic_url())
                .setText(R.id.pic_desc, data.getName())
                .setText(R.id.company_name2, data.getCompany_name())
                .setText(R.id.company_name, data.getPrice_exp())
                .setText(R.id.personnel_allocation, data.getNeed_apply())
                .setText(R.id.tv_type, data.getStatus_explain())
                .setText(R.id.date, data.getPeriod())
                .setViewVisbleByGone(R.id.is_approve, "1".equals(data.getIs_approve()));

        List<TextView> demandText = new ArrayList<TextView>();

        demandText.add((TextView) ViewHold.getView(R.id.demand));
        demandText.add((TextView) ViewHold.getView(R.id.demand1));
        demandText.add((TextView) ViewHold.getView(R.id.demand2));
        demandText.add((TextView) ViewHold.getView(R.id.demand3));
        demandText.add((TextView) ViewHold.getView(R.id.demand4));
        for (TextView info : demandText)
            info.setText("");

        // With 3 entries, demand through demand2 get text and demand3 and demand4 stay blank. A
        // null list leaves all five tags blank, so all five are hidden.
        if (data.getLabour_type_exps() != null) {
            for (int i = 0; i < data.getLabour_type_exps().size() && i < demandText.size(); i++)
                demandText.get(i).setText((CharSequence) data.getLabour_type_exps().get(i));
        }

        // Text made only of whitespace counts as blank.
        for (TextView info : demandText) {
            if ("".equals(info.getText().toString().trim()))
                info.setVisibility(View.GONE);
            else
                info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_home_pro_mess;
    }
}
