/*
 * Binds saved or liked list entries to rows of listview_guess_you_like_item, with the public
 * showTppe field choosing which of three row shapes ViewByDataUp draws. ViewByDataUp first applies
 * the shared fields (picture, score, description and the type-2 badges) and clears five demand tag
 * views. The mode switch then fills the headline, the middle section and the tags. Finally, empty
 * tags are hidden, and a non-empty head_pic replaces the picture and hides the is_assure badge.
 * Because several steps write the same views, their order decides which setting wins, and
 * setShowTppe changes the mode and redraws.
 */
package com.bradatec.pshlaowu.adpter.findproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MySaveList extends MyBaseAdpter<Entity_ProjectList.ProjectList> {
    public Adapter_MySaveList(Context context, List<Entity_ProjectList.ProjectList> list) {
        super(context, list);
    }

    /**
     * Single row type: every entry uses the same inflated layout.
     */
    @Override
    protected int getItemType(int postion, Entity_ProjectList.ProjectList itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_guess_you_like_item, null);
    }

    // 0->我的点赞>需求列表， 1-我的点赞》人才 2-我的点赞》企业
    public int showTppe = 0;

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectList.ProjectList data, CommViewHoldView commViewHoldView) {
        // The score is cut to one digit after the decimal point: for "4.56", indexOf gives 1 and
        // the end index is 3, so the text is "4.5". A score that JudgeUtil judges null leaves the
        // text empty.
        String grade = "";
        if (!JudgeUtil.isNull(data.getSynthesize_score())) {
            grade = data.getSynthesize_score().substring(0, data.getSynthesize_score().indexOf(".") + 2);
        }
        // grade_tv receives the trimmed score here, but cases 0, 1 and 2 below each overwrite it
        // with an empty string, so the score stays only when showTppe holds some other value.
        commViewHoldView
                .setImageViewUrl(R.id.pic, data.pic_url)
                .setText(R.id.grade_tv,grade);
        // A null or empty name hides pic_desc, and nothing in this method shows it again; setText
        // still runs with that name.
        if ("".equals(data.name) || data.name == null) {
            commViewHoldView.setViewVisbleByGone(R.id.pic_desc,false);
        }
        commViewHoldView.setText(R.id.pic_desc,data.name);
        // Type "2" entries show the is_approve badge and put member_type_path into is_assure; the
        // mode cases run after this and may change both.
        if ("2".equals(data.type)) {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve,true);
            commViewHoldView.setViewVisbleByGone(R.id.is_assure,true)
                    .setText(R.id.is_assure,data.member_type_path);
        }


        // The five demand views act as fixed tag slots. They are blanked first so that any slot a
        // case leaves unfilled ends up empty and is hidden by the loop after the switch.
        List<TextView> demandText = new ArrayList<>();
        demandText.add((TextView) commViewHoldView.getView(R.id.demand));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand1));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand2));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand3));
        demandText.add((TextView) commViewHoldView.getView(R.id.demand4));
        for (TextView info : demandText) {
            info.setText("");
        }

        switch (showTppe) {
            case 0:
                // In mode 0, is_assure shows the fixed mark only when is_approve is "1". A null
                // is_approve leaves is_assure as it was set above, and is_approve is hidden in
                // this mode either way.
                if (data.is_approve!=null) {
                    commViewHoldView.setViewVisbleByGone(R.id.is_assure, "1".equals(data.is_approve));
                    commViewHoldView.setText(R.id.is_assure,"证");
                }
                commViewHoldView.setViewVisbleByGone(R.id.is_approve,false);
                commViewHoldView.setText(R.id.company_name,data.company_name);
                commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen,true);
                commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, false);
                commViewHoldView.setViewVisbleByGone(R.id.personnel_allocation,true);
                commViewHoldView.setText(R.id.tv_type,data.getProject_number_exp());
                commViewHoldView.setText(R.id.grade_tv,"");

                commViewHoldView.setText(R.id.personnel_allocation, data.need_apply)
                        .setText(R.id.date, data.period)
                        .setText(R.id.price, data.price_exp);
                if (data.labour_type_exp!=null) {
                    String demand = data.labour_type_exp;
                    String[] demandData = demand.split(",");
                    // Extra comma-separated entries beyond the fifth are dropped. "a,b" fills two
                    // slots and leaves the rest empty.
                    for (int i = 0; i < demandData.length && i < demandText.size(); i++) {
                        demandText.get(i).setText(demandData[i]);
                    }
                }
                break;
            case 1:

                // In mode 1, the skill badge shows when is_skill_approve is "1", and is_approve
                // shows when is_approve is "1". The skill badge's text depends on member_type: "4"
                // uses the new skill level text, and any other value prefixes approve_num_exp.
                if (data.is_skill_approve!=null) {
                    commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve, "1".equals(data.is_skill_approve));
                }
                if (data.is_approve!=null) {
                    commViewHoldView.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));
                    if ("4".equals(data.member_type)) {
                        commViewHoldView.setText(R.id.is_skill_approve,data.getSkill_level_newexp());
                    } else {
                        commViewHoldView.setText(R.id.is_skill_approve,"鉴"+data.approve_num_exp);
                    }
                }
                commViewHoldView.setText(R.id.company_name,data.nickname);
                commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen,true);
                commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, false);
                // personnel_allocation is hidden in this mode, though it still receives the
                // execution type text below.
                commViewHoldView.setViewVisbleByGone(R.id.personnel_allocation,false);

                commViewHoldView.setText(R.id.personnel_allocation,  data.getExecution_type_exp())
                        .setText(R.id.date,  data.work_area_exp)
                        .setText(R.id.price, data.execution_price_exp);
                commViewHoldView.setText(R.id.tv_type,data.getProject_number_exp());
                commViewHoldView.setText(R.id.grade_tv,"");

                // Tags come from getUser_category_arr, and only when skill_exp is non-null. A null
                // list is treated as empty, so no slot is filled, and the index check skips any
                // entries past the fifth.
                if (data.skill_exp!=null) {
                    List<String> user_category_arr = data.getUser_category_arr();
                    if (user_category_arr==null) {
                        user_category_arr = new ArrayList<>();
                    }
                    String[] demandData = new String[user_category_arr.size()];

                    demandData = user_category_arr.toArray(demandData);
                    for (int i = 0; i < demandData.length; i++) {
                        if (i<demandText.size()) {
                            demandText.get(i).setText(demandData[i]);
                        }
                    }
                }
                break;
            case 2:
                // Mode 2 switches the middle section to viewItem_cen2, showing labelled registered
                // fund and scale; a null value yields just the label. No demand slots are filled,
                // so all five end up hidden.
                commViewHoldView.setText(R.id.company_name,data.company_name);

                commViewHoldView.setViewVisbleByGone(R.id.is_approve,false);
                commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen,false);
                commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, true);

                commViewHoldView.setText(R.id.register_fund, "注册资金:"+(data.register_fund_exp==null?"":data.register_fund_exp));
                commViewHoldView.setText(R.id.scale, "企业规模:"+(data.scale_exp==null?"":data.scale_exp));
                commViewHoldView.setText(R.id.tv_type,data.getProject_number_exp());
                commViewHoldView.setText(R.id.grade_tv,"");

                break;
        }
        // Slots whose text is blank are hidden; the others are shown.
        for (TextView info : demandText) {
            if ("".equals(info.getText().toString().trim())) {
                info.setVisibility(View.GONE);
            } else {
                info.setVisibility(View.VISIBLE);
            }
        }
        // A non-empty head_pic is applied last, so in every mode it overrides the pic_url image
        // set earlier and hides is_assure.
        if (data.head_pic!=null&&!"".equals(data.head_pic)) {
            commViewHoldView.setViewVisbleByGone(R.id.is_assure,false);
            commViewHoldView.setImageViewUrl(R.id.pic, data.head_pic);
        }
    }

    /**
     * Stores the mode and calls notifyDataSetChanged so that rows already shown are bound again
     * under it. Writing the public field directly skips that refresh.
     */
    public void setShowTppe(int showTppe) {
        this.showTppe = showTppe;
        notifyDataSetChanged();
    }
}
