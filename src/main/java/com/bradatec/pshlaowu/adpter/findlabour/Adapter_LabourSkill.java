/*
 * Shows one skill entry as a RadioButton. The button is checked and colored by whether the skill
 * is certified and by its sort type, and a null entry hides it.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;

import java.util.List;

public class Adapter_LabourSkill extends MyBaseAdpter<Entity_LabourDetail.CraftNewList.SkillAuthor>{
    public Adapter_LabourSkill(Context context, List<Entity_LabourDetail.CraftNewList.SkillAuthor> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_LabourDetail.CraftNewList.SkillAuthor data, CommViewHoldView commViewHoldView) {
        if(data!=null) {
            // The button is checked only when is_authenticate is "1", and the skill's sort_title
            // is its label.
            commViewHoldView.setRadioButtonChecked(R.id.rb_grade, "1".equals(data.getIs_authenticate())).setText(R.id.rb_grade, data.getSort_title());
            RadioButton button = commViewHoldView.getRadioButton(R.id.rb_grade);
            // Certified with sort type "1" gives a green background; certified with sort type "2"
            // gives a blue one. In both cases the text is white.
            if("1".equals(data.getSort_type())&&"1".equals(data.getIs_authenticate())) {
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_green_btn));//绿色背景
                button.setTextColor(Color.parseColor("#ffffff"));//白色文字
            }else if("2".equals(data.getSort_type())&&"1".equals(data.getIs_authenticate())){
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_blue_btn));//蓝色背景
                button.setTextColor(Color.parseColor("#ffffff"));//白色文字
            }else{
                button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_blue_btn));//蓝色背景
                button.setTextColor(Color.parseColor("#bbbbbb"));//灰色文字
            }
        }else{
            // For null data the button is hidden, and nothing else is bound.
            commViewHoldView.setViewVisbleByGone(R.id.rb_grade,false);
        }
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        // Uses the same adapter_labour_skill layout as Adapter_LabourUserCategorySkill.
        return lif.inflate(R.layout.adapter_labour_skill, null);
    }
}
