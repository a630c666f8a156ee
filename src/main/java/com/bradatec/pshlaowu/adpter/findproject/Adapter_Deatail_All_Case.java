/*
 * Binds each project case in the list to one row of layout_all_case_item. The base adapter gets
 * the row type from getItemType and inflates the row through getItemView. It then hands the row's
 * view holder and data to ViewByDataUp, which fills in the company picture and name and the case's
 * type, area, payment plan, price and period.
 */
package com.bradatec.pshlaowu.adpter.findproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.List;

public class Adapter_Deatail_All_Case extends MyBaseAdpter<Entity_ProjectCaseList.ProjectCase> {
    public Adapter_Deatail_All_Case(Context context, List<Entity_ProjectCaseList.ProjectCase> list) {
        super(context, list);
    }

    /**
     * Every item reports type 0, so all rows share the single layout inflated below.
     */
    @Override
    protected int getItemType(int postion, Entity_ProjectCaseList.ProjectCase itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_all_case_item, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectCaseList.ProjectCase data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setImageViewUrl(R.id.company_pic, data.pic_url)
                .setText(R.id.company_name, data.name)
                .setText(R.id.case_name, data.project_type_exp)
                .setText(R.id.case_size, data.construct_area_exp)
                .setText(R.id.case_progress, data.getPlan_pay_exp())
                .setText(R.id.case_price, data.price_exp)
                .setText(R.id.case_time, data.period);
        // Loads pic_url into the same company_pic view a second time, directly through AppUtil,
        // after the holder's own URL setter in the chain above.
        AppUtil.setImgByUrl(commViewHoldView.getImageView(R.id.company_pic), data.pic_url);
    }
}
