/*
 * Binds each project entry into the labour list row: number, head picture, nickname, area, price,
 * type badge and description. It also sets approval and skill badges from their flags, up to five
 * category tags spread over fixed text slots, and a stopped marker.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇主认证适配器
 */
public class Adapter_Sign extends MyBaseAdpter<Entity_MyProgect.MyProject> {

    public Adapter_Sign(Context context, List<Entity_MyProgect.MyProject> list_data) {
        super(context, list_data);
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_labour_list, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId,
                                Entity_MyProgect.MyProject entity, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.grade_tv, entity.getProject_number_exp())
                .setImageViewUrl(R.id.pic, entity.head_pic);
        // personnel_allocation is hidden even though its text is set below.
        commViewHoldView.setViewVisbleByGone(R.id.personnel_allocation, false);
        commViewHoldView.setViewVisbleByGone(R.id.leftTv, true);
        commViewHoldView.setText(R.id.personnel_allocation, entity.getExecution_type_exp());
        commViewHoldView.setText(R.id.company_name, entity.nickname)
                .setText(R.id.date, entity.work_area_exp).setText(R.id.price, entity.execution_price_exp);

        commViewHoldView.setViewVisbleByGone(R.id.pic_desc, false);
        commViewHoldView.setViewVisbleByGone(R.id.is_assure,true);
        commViewHoldView.setText(R.id.is_assure,entity.member_type_path);
        // The approval badge is touched only when is_approve is non-null and shows only for "1";
        // the skill badge text is the skill level for member_type "4" and the fixed text "鉴" for
        // any other type.
        if (entity.is_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_approve, "1".equals(entity.is_approve));//是否认证
            if ("4".equals(entity.member_type)) {
                commViewHoldView.setText(R.id.is_skill_approve, entity.getSkill_level_newexp());
            } else {
                commViewHoldView.setText(R.id.is_skill_approve, "鉴");
            }
        }
        // The skill badge is shown only when is_skill_approve is "1", and left as it was when the
        // flag is null.
        if (entity.is_skill_approve != null) {
            commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve, "1".equals(entity.is_skill_approve));
        }

        List<String> user_category_arr = entity.user_category_arr;
        // A null category list is treated as empty, so every slot ends up blank.
        if (user_category_arr == null) {
            user_category_arr = new ArrayList<>();
        }
        String[] emptyArray = new String[user_category_arr.size()];
        String[] data = user_category_arr.toArray(emptyArray);
        List<TextView> listinfo = new ArrayList<TextView>();
        listinfo.add((TextView) commViewHoldView.getView(R.id.demand));
        listinfo.add((TextView) commViewHoldView.getView(R.id.demand1));
        listinfo.add((TextView) commViewHoldView.getView(R.id.demand2));
        listinfo.add((TextView) commViewHoldView.getView(R.id.demand3));
        listinfo.add((TextView) commViewHoldView.getView(R.id.demand4));

        // All five slots are cleared first so a recycled row doesn't keep old tags; then the first
        // five tags are filled in and any beyond five are dropped, e.g. three tags fill demand to
        // demand2 and leave demand3 and demand4 empty.
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setText("");
        }
        for (int i = 0; i < data.length && i < listinfo.size(); i++) {
            listinfo.get(i).setText(data[i]);
        }
        // A slot whose text is blank after trimming becomes INVISIBLE and keeps its space; the
        // others become visible.
        for (TextView info : listinfo) {
            if ("".equals(info.getText().toString().trim())) {
                info.setVisibility(View.INVISIBLE);
            } else {
                info.setVisibility(View.VISIBLE);
            }
        }

        // The stopped marker shows only when project_new_stop is "2".
        commViewHoldView.setViewVisbleByGone(R.id.manager_explain, "2".equals(entity.project_new_stop));//是否已停止
        commViewHoldView.setText(R.id.refuse, entity.content_desc);

    }


}
