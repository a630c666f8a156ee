/*
 * Binds project list entries to rows of adapter_project_list. ViewByDataUp sets the common fields,
 * colours the project number by expiry and sets the approval badges. It then fills up to five
 * demand tags from the comma-separated labour_type_exp. Next, showTppe picks which middle section
 * is visible, and finally a non-empty head_pic replaces the picture and hides both badges.
 * setShowTppe changes that flag and redraws the list.
 */
package com.bradatec.pshlaowu.adpter.findproject;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ProjectList extends MyBaseAdpter<Entity_ProjectList.ProjectList> {
    public Adapter_ProjectList(Context context, List<Entity_ProjectList.ProjectList> list) {
        super(context, list);
    }

    @Override
    protected int getItemType(int postion, Entity_ProjectList.ProjectList itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_project_list, null);
    }


    // true: show viewItem_cen2 instead of viewItem_cen
    public boolean showTppe;

    public void setShowTppe(boolean showTppe) {
        this.showTppe = showTppe;
        notifyDataSetChanged();
    }

    protected boolean isCredentialtype = true;

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectList.ProjectList data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setImageViewUrl(R.id.pic, data.pic_url)
                .setText(R.id.personnel_allocation, data.need_apply)
                .setText(R.id.grade_tv,"")
                .setText(R.id.price, data.price_exp);

        // An is_expired of "2" colours the project number orange, and any other value, null
        // included, uses the grey colour. Both branches set a colour, so each row always gets the
        // colour for its own entry.
        if ("2".equals(data.is_expired)) {
            commViewHoldView.setTextColor(R.id.tv_type,context.getResources().getColor(R.color.color_in_botton_orange));
        } else {
            commViewHoldView.setTextColor(R.id.tv_type,context.getResources().getColor(R.color.color_afafaf));
        }

        commViewHoldView.setText(R.id.tv_type,data.getProject_number_exp());

        // The fixed mark in is_assure shows only when is_approve is "1"; when is_approve is null,
        // the badge's visibility is left as it was.
        if (data.is_approve!=null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_assure, "1".equals(data.is_approve))
                    .setText(R.id.is_assure,"证");
        }
        commViewHoldView.setViewVisbleByGone(R.id.is_approve,false);

        // A null or empty name hides pic_desc, and this method never makes it visible again.
        if ("".equals(data.name) || data.name == null) {
            commViewHoldView.setViewVisbleByGone(R.id.pic_desc,false);
        }
        commViewHoldView.setText(R.id.pic_desc,data.name)
                .setText(R.id.company_name, data.company_name)
                .setText(R.id.date, data.period);

        commViewHoldView.getTextView(R.id.company_name).setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

        commViewHoldView.setTextColor(R.id.personnel_allocation,context.getResources().getColor(R.color.color_5C5C5C));
        // Type "2" runs after the approval check, so it forces both badges visible and replaces
        // the is_assure text with member_type_path.
        if ("2".equals(data.type)) {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve,true);
            commViewHoldView.setViewVisbleByGone(R.id.is_assure,true)
                    .setText(R.id.is_assure,data.member_type_path);
        }


        List<TextView> demandText = new ArrayList<>();
        demandText.add((TextView) commViewHoldView.getView(R.id.demand));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand1));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand2));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand3));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand4));

        // The slots are blanked first so that, for example, "a,b" fills two slots while the other
        // three end up empty and are hidden below.
        for (TextView info : demandText) {
            info.setText("");
        }
        if (data.labour_type_exp!=null) {
            String demand = data.labour_type_exp;
            String[] demandData = demand.split(",");
            // The break drops any comma-separated entries beyond the fifth slot.
            for (int i = 0; i < demandData.length; i++) {
                if (i>=demandText.size()) {
                    break;
                }
                demandText.get(i).setText(demandData[i]);
            }
        }

        for (TextView info : demandText) {
            if ("".equals(info.getText().toString().trim())) {
                info.setVisibility(View.GONE);
            } else {
                info.setVisibility(View.VISIBLE);
            }
        }

        // When showTppe is true, viewItem_cen2 is shown and viewItem_cen hidden; when false, the
        // reverse. Either way exactly one of the two is visible.
        if (showTppe) {
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen,false);
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, true);
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen,true);
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, false);
        }
        // Runs last, so a non-empty head_pic overrides pic_url and hides both badges, whatever the
        // type or is_approve checks set earlier.
        if (data.head_pic!=null&&!"".equals(data.head_pic)) {
            commViewHoldView.setViewVisbleByGone(R.id.is_assure,false);
            commViewHoldView.setViewVisbleByGone(R.id.is_approve,false);
            commViewHoldView.setImageViewUrl(R.id.pic, data.head_pic);
        }
    }

    public void setCredentialtype(boolean credentialtype) {
        isCredentialtype = credentialtype;
    }
}
