/*
 * Binds ProjectList items into listview_guess_you_like_item rows, with two kinds chosen by type.
 * Type "2" shows a person (avatar, nickname, execution price and work area), and any other value,
 * null included, shows a project (picture, name, company, price and period). Up to five
 * labour-type tags come from the comma-separated labour_type_exp. showTppe chooses between two
 * middle layouts for every row, and setShowTppe rebinds after it changes.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_HomeGuessLike extends MyBaseAdpter<Entity_ProjectList.ProjectList> {

    /**
     * Chooses the middle layout: true shows viewItem_cen2, false shows viewItem_cen. It is read
     * again on every bind.
     */
    public boolean showTppe;

    protected boolean isCredentialtype = true;

    public Adapter_HomeGuessLike(Context context, List<Entity_ProjectList.ProjectList> listData) {
        super(context, listData);
    }

    public void setCredentialtype(boolean credentialtype) {
        isCredentialtype = credentialtype;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectList.ProjectList data, CommViewHoldView commViewHoldView) {
        // Both branches set the approve badge the same way, and a null is_approve is not "1", so
        // the badge hides. With a null flag the skill label is a plain "鉴". Otherwise
        // approve_num_exp is appended to it.
        if (data.is_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));
            commViewHoldView.setText(R.id.is_skill_approve, "鉴" + data.approve_num_exp);
            commViewHoldView.setText(R.id.is_approve, "证");
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));
            commViewHoldView.setText(R.id.is_skill_approve, "鉴");
            commViewHoldView.setText(R.id.is_approve, "证");
        }
        // The member-type label shows only for type "2", and its text is cleared for every other
        // type.
        commViewHoldView.setViewVisbleByGone(R.id.is_assure, "2".equals(data.type));
        commViewHoldView.setText(R.id.is_assure, "2".equals(data.type) ? data.member_type_path : "");
        List<TextView> demandText = new ArrayList<TextView>();

        demandText.add((TextView) commViewHoldView.getView(R.id.demand));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand1));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand2));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand3));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand4));

        for (TextView info : demandText)
            info.setText("");
        if (data.labour_type_exp != null) {
            // For "a,b,c" the tags demand through demand2 are filled, and demand3 and demand4 stay
            // blank and are hidden below. Parts beyond the fifth are ignored.
            String[] demandData = data.labour_type_exp.split(",");
            for (int i = 0; i < demandData.length && i < demandText.size(); i++)
                demandText.get(i).setText(demandData[i]);
        }
        // The test trims first, so a tag that holds only spaces is hidden as well.
        for (TextView info : demandText) {
            if ("".equals(info.getText().toString().trim()))
                info.setVisibility(View.GONE);
            else
                info.setVisibility(View.VISIBLE);

        }

//在两种中部布局之间切换
        if (showTppe) {
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen, false);
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, true);
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen, true);
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, false);
        }
        String member_type = data.member_type;

        // In this branch every "2".equals check is false. So pic_desc, price and company_name
        // show, while is_assure, is_skill_approve and company_name2 hide.
        if (!"2".equals(data.type)) {
            commViewHoldView.setText(R.id.price, data.price_exp)
                    .setText(R.id.personnel_allocation, data.need_apply)
                    .setImageViewUrl(R.id.pic, data.pic_url)
                    .setText(R.id.pic_desc, data.name)
                    .setText(R.id.company_name, data.company_name)
                    .setText(R.id.date, data.period);

            commViewHoldView.setViewVisbleByGone(R.id.pic_desc, !"2".equals(data.type));
            commViewHoldView.setViewVisbleByGone(R.id.is_assure, "2".equals(data.type));
            commViewHoldView.setViewVisbleByGone(R.id.company_name, true);
            commViewHoldView.setViewVisbleByGone(R.id.price, !"2".equals(data.type));

            commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve, "2".equals(data.type));

            commViewHoldView.setText(R.id.tv_type, data.getProject_number_exp());
            commViewHoldView.setViewVisbleByGone(R.id.company_name2, "2".equals(data.type));
        } else {
            commViewHoldView.setText(R.id.price, data.execution_price_exp)
                    .setText(R.id.personnel_allocation, data.execution_type_exp)
                    .setImageViewUrl(R.id.pic, data.head_pic)
                    .setText(R.id.company_name2, data.nickname)
                    .setText(R.id.date, data.work_area_exp);
            commViewHoldView.setViewVisbleByGone(R.id.pic_desc, !"2".equals(data.type));
            // For a person the skill badge follows is_skill_approve, whatever the earlier
            // is_approve branch did.
            commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve, "1".equals(data.is_skill_approve));

            commViewHoldView.setText(R.id.tv_type, data.getProject_number_exp());
            // Shows the nickname in company_name2 and hides company_name. The project branch does
            // the reverse.
            commViewHoldView.setViewVisbleByGone(R.id.company_name, false);
            commViewHoldView.setViewVisbleByGone(R.id.company_name2, true);
        }

    }

    /**
     * Calls notifyDataSetChanged so rows already on screen switch their middle layout too.
     */
    public void setShowTppe(boolean showTppe) {
        this.showTppe = showTppe;
        notifyDataSetChanged();
    }

    /**
     * Every item has type 0, so all rows inflate the same layout.
     */
    @Override
    protected int getItemType(int postion, Entity_ProjectList.ProjectList itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.listview_guess_you_like_item, null);
        return view;
    }
}
