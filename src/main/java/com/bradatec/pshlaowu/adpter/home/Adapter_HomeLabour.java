/*
 * Binds Company records for the home page's worker list into adapter_home_labour rows.
 * ViewByDataUp picks the skill label text and fills the avatar, member-type label, name, project
 * number and work area. It sets three badges from flags that equal "1", then shows up to five
 * category tags from user_category_arr and hides the blank ones.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:首页劳务人员推荐/实名认证
 */
public class Adapter_HomeLabour extends BaseRecycleAdapter<Entity_IndexList.Company> {

    public Adapter_HomeLabour(Context context, List<Entity_IndexList.Company> listData) {
        super(context, listData);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_IndexList.Company data, RViewHold ViewHold) {
        // The skill-level text is kept only when it is non-empty and the member type is "4".
        // Otherwise the label becomes "鉴" plus approve_num_exp, so member type "4" with an empty
        // level also falls back to that text.
        String jianStr = data.getSkill_level_newexp();
        if (TextUtils.isEmpty(jianStr) || !"4".equals(data.getMember_type())) {
            jianStr = "鉴" + data.getApprove_num_exp();
        }
        ViewHold.setImageViewUrl(R.id.pic, data.getHead_pic())
                .setText(R.id.is_assure, data.getMember_type_path())
                .setText(R.id.company_name, data.getNickname())
                .setText(R.id.tv_type, data.getProject_number_exp())
                .setText(R.id.date, data.getWork_area_exp())
                .setText(R.id.is_skill_approve, jianStr)
                .setViewVisbleByGone(R.id.is_approve, "1".equals(data.getIs_approve()))
                .setViewVisbleByGone(R.id.is_skill_approve, "1".equals(data.getIs_skill_approve()))
                .setViewVisbleByGone(R.id.is_specialty, "1".equals(data.getIs_speciality()));

        List<TextView> demandText = new ArrayList<TextView>();

        demandText.add((TextView) ViewHold.getView(R.id.demand));
        demandText.add((TextView) ViewHold.getView(R.id.demand1));
        demandText.add((TextView) ViewHold.getView(R.id.demand2));
        demandText.add((TextView) ViewHold.getView(R.id.demand3));
        demandText.add((TextView) ViewHold.getView(R.id.demand4));

        // Clearing before filling means a list shorter than five leaves the remaining tags blank,
        // and the last loop hides them.
        for (TextView info : demandText)
            info.setText("");
        if (data.getUser_category_arr() != null) {
            // The loop stops at whichever ends first, the list or the five views. Each element is
            // cast to CharSequence before it is set.
            for (int i = 0; i < data.getUser_category_arr().size() && i < demandText.size(); i++)
                demandText.get(i).setText((CharSequence) data.getUser_category_arr().get(i));
        }

        for (TextView info : demandText) {
            if ("".equals(info.getText().toString().trim()))
                info.setVisibility(View.GONE);
            else
                info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_home_labour;
    }
}
