/*
 * Binds person records from Entity_ProjectList.ProjectList into adapter_skill_author rows.
 * ViewByDataUp fills the avatar, nickname, appraisal time, school and member-type label, and sets
 * badges from flags that equal "1". It then writes up to four appraisal entries as grade/title
 * pairs and hides the pairs that stay blank. Each pair is cleared before it is filled, so text
 * from an earlier bind of the same views can't linger.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_CertifyBook extends BaseRecycleAdapter<Entity_ProjectList.ProjectList> {
    public Adapter_CertifyBook(Context context, List<Entity_ProjectList.ProjectList> listData) {
        super(context, listData);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_skill_author;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectList.ProjectList data, RViewHold commViewHoldView) {
        commViewHoldView.setImageViewUrl(R.id.pic, data.head_pic)
                .setText(R.id.company_name, data.nickname)
                .setText(R.id.tv_type, data.Appraisal_time_exp)
                .setText(R.id.tv_school, data.school_name)
                .setText(R.id.is_assure, data.member_type_path);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the member-type label.
        commViewHoldView.setViewVisbleByGone(R.id.is_assure, !TextUtils.isEmpty(data.member_type_path));
        // A null flag leaves that badge's visibility and text as they were. A non-null flag shows
        // the badge only for "1" and hides it for any other value.
        if (data.is_skill_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve, "1".equals(data.is_skill_approve));
            commViewHoldView.setText(R.id.is_skill_approve, "鉴" + data.approve_num_exp);
        }

        if (data.is_speciality != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_specialty, "1".equals(data.is_speciality));
        }

        if (data.is_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));
            commViewHoldView.setText(R.id.is_skill_approve, "鉴" + data.approve_num_exp);

        }

        // Each demand layout holds a grade TextView at child 0 and a title TextView at child 1,
        // and the casts below depend on that order.
        List<LinearLayout> demandText = new ArrayList<LinearLayout>();

        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand));
        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand1));
        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand2));
        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand3));

        // Clearing first means rows past the end of Appraisal_list stay blank, so the last loop
        // hides them.
        for (LinearLayout infos : demandText) {
            ((TextView) infos.getChildAt(0)).setText("");
            ((TextView) infos.getChildAt(1)).setText("");
        }
        if (data.Appraisal_list != null) {
            int max;
            // max is the smaller of the two sizes. With 2 appraisals only demand and demand1 are
            // filled, and with 6 appraisals the four rows are filled and the rest are dropped.
            if (demandText.size() > data.Appraisal_list.size()) {
                max = data.Appraisal_list.size();
            } else {
                max = demandText.size();
            }
            for (int i = 0; i < max; i++) {
                ((TextView) demandText.get(i).getChildAt(0)).setText(data.Appraisal_list.get(i).getGrade_exp_other());
                ((TextView) demandText.get(i).getChildAt(1)).setText(data.Appraisal_list.get(i).getSort_title());
            }
        }
        // A blank title after trimming hides the whole row. Otherwise the row shows, and its grade
        // view is hidden on its own when the grade is blank.
        for (LinearLayout info : demandText) {
            if ("".equals(((TextView) info.getChildAt(1)).getText().toString().trim())) {
                info.setVisibility(View.GONE);
            } else {
                if ("".equals(((TextView) info.getChildAt(0)).getText().toString().trim())) {
                    info.getChildAt(0).setVisibility(View.GONE);
                } else {
                    info.getChildAt(0).setVisibility(View.VISIBLE);
                }
                info.setVisibility(View.VISIBLE);
            }
        }
    }

}
