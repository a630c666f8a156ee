/*
 * Binds person records with appraisal data into adapter_skill_author rows for the
 * skill-certification list. ViewByDataUp fills the avatar, name, appraisal time, school and
 * member-type label, and sets the skill, specialty and approve badges from flags that are present.
 * It then writes up to four appraisal entries as grade/title pairs and hides any pair without a
 * title. getItemView inflates the same layout for every row.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:技能认证
 */
public class Adapter_SkillAuthor extends MyBaseAdpter<Entity_ProjectList.ProjectList> {


    public Adapter_SkillAuthor(Context context, List<Entity_ProjectList.ProjectList> listData) {
        super(context, listData);
    }


    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectList.ProjectList data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setImageViewUrl(R.id.pic, data.head_pic)
                .setText(R.id.company_name, data.nickname)
                .setText(R.id.tv_type, data.Appraisal_time_exp)
                .setText(R.id.tv_school, data.school_name)
                .setText(R.id.is_assure,data.member_type_path);
        // A null or empty member_type_path hides the label. tv_school is always shown, even when
        // school_name is empty.
        commViewHoldView.setViewVisbleByGone(R.id.is_assure,!TextUtils.isEmpty(data.member_type_path));
        commViewHoldView.setViewVisbleByGone(R.id.tv_school,true);
        // Only a non-null flag changes a badge. "0", "" or any value other than "1" hides it.
        if (data.is_skill_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve, "1".equals(data.is_skill_approve));
            commViewHoldView.setText(R.id.is_skill_approve, "鉴" + data.approve_num_exp);
        }

        if (data.is_speciality != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_specialty, "1".equals(data.is_speciality));
        }

        // The approve branch also writes the skill label, with the same "鉴" plus approve_num_exp
        // text as above.
        if (data.is_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));
            commViewHoldView.setText(R.id.is_skill_approve, "鉴" + data.approve_num_exp);

        }

        // The grade TextView is child 0 and the title TextView is child 1, and the casts rely on
        // that order.
        List<LinearLayout> demandText = new ArrayList<LinearLayout>();

        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand));
        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand1));
        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand2));
        demandText.add((LinearLayout) commViewHoldView.getView(R.id.demand3));

        for (LinearLayout infos : demandText) {
            ((TextView) infos.getChildAt(0)).setText("");
            ((TextView) infos.getChildAt(1)).setText("");
        }
        if (data.Appraisal_list != null) {
            int max;
            // max is the smaller of 4 and the list size. One appraisal fills only demand, and
            // seven fill all four rows and leave out the rest.
            if(demandText.size()>data.Appraisal_list.size()){
                max=data.Appraisal_list.size();
            }else {
                max=demandText.size();
            }
            for(int i=0;i<max;i++){
                ((TextView) demandText.get(i).getChildAt(0)).setText(data.Appraisal_list.get(i).getGrade_exp_other());
                ((TextView) demandText.get(i).getChildAt(1)).setText(data.Appraisal_list.get(i).getSort_title());
            }
        }
        // The title decides the whole row, and the grade decides only its own view. With a blank
        // grade and a title of "X", the row shows with the grade view hidden.
        for (LinearLayout info : demandText) {
            if ("".equals(((TextView) info.getChildAt(1)).getText().toString().trim()))
                info.setVisibility(View.GONE);
            else{
                if("".equals(((TextView) info.getChildAt(0)).getText().toString().trim()))
                    info.getChildAt(0).setVisibility(View.GONE);
                else
                    info.getChildAt(0).setVisibility(View.VISIBLE);
                info.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.adapter_skill_author, null);
        return view;
    }
}
