/*
 * Shows one Demand_Info row with a padded skill title and three grade checkboxes: primary,
 * intermediate and advanced. Each row first resets all three boxes and their certified labels, and
 * then applies one of two rules. Type "2" rows take their labels from grade_key_name and their
 * marks from grade_key and grade_authenticate. Other rows map a single grade value to one box.
 * setApprove and setDrawableLeft switch a box between a plain check and a certified label that has
 * no checkbox icon.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.List;

/**
 * 技能信息
 */
public class Adater_Worker_Skill_List extends MyBaseAdpter<Entity_LabourDetail.Demand_Info> {
    public Adater_Worker_Skill_List(Context context, List<Entity_LabourDetail.Demand_Info> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_LabourDetail.Demand_Info data, CommViewHoldView commViewHoldView) {

        String sort_title=data.sort_title;
        //不足6个字时补齐
        if(sort_title!=null&&sort_title.length()<6){
            // Pads the title to six units with the activity_zhan string resource: a title of
            // length 4 gets it appended twice. Titles of six or more characters, and null titles,
            // are left unchanged.
            int jMaxSize = 6 - sort_title.length();
            for (int j = 0; j < jMaxSize; j++) {
                sort_title += context.getString(R.string.activity_zhan);
            }
        }

        commViewHoldView.setText(R.id.tv_name, sort_title);

        CheckBox radioButton_primary = commViewHoldView.getCheckBox(R.id.radio_primary);
        CheckBox radioButton_intermediate = commViewHoldView.getCheckBox(R.id.radio_intermediate);
        CheckBox radioButton_advanced = commViewHoldView.getCheckBox(R.id.radio_advanced);
        TextView tv_advanced= commViewHoldView.getTextView(R.id.tv_advanced);
        TextView tv_intermediate= commViewHoldView.getTextView(R.id.tv_intermediate);
        TextView tv_primary= commViewHoldView.getTextView(R.id.tv_primary);
        // Resets the certified labels, the checkbox icons and the checked state, because the
        // holder's views are reused from earlier rows.
        tv_advanced.setVisibility(View.GONE);
        tv_intermediate.setVisibility(View.GONE);
        tv_primary.setVisibility(View.GONE);


        setDrawableLeft(radioButton_primary,1);
        setDrawableLeft(radioButton_intermediate,1);
        setDrawableLeft(radioButton_advanced,1);
        radioButton_primary.setChecked(false);
        radioButton_intermediate.setChecked(false);
        radioButton_advanced.setChecked(false);

        if ("2".equals(data.type)){

            // Type "2" needs at least three entries in grade_key_name, one for each box in order.
            radioButton_primary.setText(data.grade_key_name.get(0));
            radioButton_intermediate.setText(data.grade_key_name.get(1));
            radioButton_advanced.setText(data.grade_key_name.get(2));

            // Only indices 0 to 2 match a case, so any further keys are ignored. Each index whose
            // key is "200", "300" or "400" checks its box. grade_authenticate must have an entry
            // at every matching index.
            for (int i = 0;i<data.grade_key.size();i++){
                if("200".equals(data.grade_key.get(i))||
                        "300".equals(data.grade_key.get(i))||
                        "400".equals(data.grade_key.get(i))){
                    switch (i){
                        case 0:
                            radioButton_primary.setChecked(true);
                            // A certified level is shown through its label instead: the box is
                            // unchecked, the label is made visible and the box loses its icon. For
                            // example, keys ["200","0","400"] with flags ["0","0","1"] check
                            // primary and show tv_advanced.
                            if("1".equals(data.grade_authenticate.get(i))){
                                radioButton_primary.setChecked(false);
                                tv_primary.setVisibility(View.VISIBLE);
                                setDrawableLeft(radioButton_primary,-1);
                            }
                            break;
                        case 1:
                            radioButton_intermediate.setChecked(true);
                            if("1".equals(data.grade_authenticate.get(i))){
                                radioButton_intermediate.setChecked(false);
                                tv_intermediate.setVisibility(View.VISIBLE);
                                setDrawableLeft(radioButton_intermediate,-1);
                            }
                            break;
                        case 2:
                            radioButton_advanced.setChecked(true);
                            if("1".equals(data.grade_authenticate.get(i))){
                                radioButton_advanced.setChecked(false);
                                tv_advanced.setVisibility(View.VISIBLE);
                                setDrawableLeft(radioButton_advanced,-1);
                            }
                            break;
                    }

                }



            }

        }else {
            radioButton_primary.setText("初级");
            radioButton_intermediate.setText("中级");
            radioButton_advanced.setText("高级");
            // The mapping is reversed: grade "3" marks the primary box, "2" the intermediate box
            // and "1" the advanced box. Any other value leaves the reset state from above.
            switch (data.grade) {
                case "3":
                    // When certified, no box is checked, and setApprove shows that level's label
                    // and removes its icon. Otherwise only that level's box is checked.
                    if ("1".equals(data.is_authenticate)) {
                        radioButton_primary.setChecked(false);
                        radioButton_intermediate.setChecked(false);
                        radioButton_advanced.setChecked(false);
                        setApprove(data, tv_primary,radioButton_primary);

                    } else {
                        radioButton_advanced.setChecked(false);
                        radioButton_intermediate.setChecked(false);
                        radioButton_primary.setChecked(true);
                    }
                    break;
                case "2":
                    if ("1".equals(data.is_authenticate)) {
                        radioButton_primary.setChecked(false);
                        radioButton_intermediate.setChecked(false);
                        radioButton_advanced.setChecked(false);
                        setApprove(data, tv_intermediate,radioButton_intermediate);
                    } else {
                        radioButton_advanced.setChecked(false);
                        radioButton_primary.setChecked(false);
                        radioButton_intermediate.setChecked(true);
                    }
                    break;
                case "1":
                    if ("1".equals(data.is_authenticate)) {
                        radioButton_primary.setChecked(false);
                        radioButton_intermediate.setChecked(false);
                        radioButton_advanced.setChecked(false);
                        setApprove(data, tv_advanced,radioButton_advanced);
                    } else {
                        radioButton_primary.setChecked(false);
                        radioButton_intermediate.setChecked(false);
                        radioButton_advanced.setChecked(true);
                    }
                    break;


            }
        }


    }

    /**
     * Shows the label and removes the box icon when is_authenticate is "1"; any other non-empty
     * value hides the label and restores the icon. From ViewByDataUp it is only reached with "1".
     */
    private void setApprove(Entity_LabourDetail.Demand_Info data, TextView textView,CheckBox radioButton_advanced) {
        String is_authenticate = data.is_authenticate;
        if(!JudgeUtil.isNull(is_authenticate)){
            if("1".equals(is_authenticate)){
                textView.setVisibility(View.VISIBLE);
                setDrawableLeft(radioButton_advanced, -1);
            }else{
                textView.setVisibility(View.GONE);
                setDrawableLeft(radioButton_advanced, 1);
            }
        }
    }

    @Override
    protected int getItemType(int postion, Entity_LabourDetail.Demand_Info itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.fragment_labourskill_listview_item, null);
    }


    /**
     * -1 removes the left icon. Any other value sets the selector_checkbox_rect drawable, so the
     * number 1 passed by callers only means "show the icon".
     */
    private void setDrawableLeft(CheckBox radioButton,int resID){
        if(resID==-1){
            radioButton.setCompoundDrawables(null, null, null, null);
        }else{
            Drawable myImage =context.getResources().getDrawable(R.drawable.selector_checkbox_rect);
            // setCompoundDrawables draws only drawables that already have bounds, so the bounds
            // are set here to the drawable's minimum size.
            myImage.setBounds(0, 0, myImage.getMinimumWidth(), myImage.getMinimumHeight());
            radioButton.setCompoundDrawables(myImage, null, null, null);
        }

    }
}
