/*
 * Binds each ProjectList entry to a row in the worker search list. It sets the avatar, price,
 * badges, name, nickname, a shortened work area and a member-type tag, then fills up to five
 * category tags from user_category_arr. Badges and tags are reset or set again for each row,
 * because the holder's views are reused from earlier rows.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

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

/**
 * 找工人的list
 */
public class Adapter_LabourList extends MyBaseAdpter<Entity_ProjectList.ProjectList>{
    public Adapter_LabourList(Context context, List<Entity_ProjectList.ProjectList> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectList.ProjectList data, CommViewHoldView commViewHoldView) {



        //截取分数的小数点后一位
        String score="";
        if(!JudgeUtil.isNull(data.getSynthesize_score())){
          // Keeps one digit after the decimal point: "4.567" has its point at index 1, so
          // substring(0, 3) gives "4.5".
          score=  data.getSynthesize_score().substring(0,data.getSynthesize_score().indexOf(".")+2);
        }

        commViewHoldView.setImageViewUrl(R.id.pic, data.head_pic).
                setText(R.id.grade_tv, "").
                setText(R.id.price, data.execution_price_exp);

                        //如果有技能认证就显示
                        if(data.is_skill_approve!=null){
                            // A null flag leaves the badge as it was; otherwise only "1" shows it.
                            commViewHoldView.setViewVisbleByGone(R.id.is_skill_approve,"1".equals(data.is_skill_approve));
                            // Member type "4" shows the skill level text; any other type shows "鉴"
                            // followed by approve_num_exp.
                            if("4".equals(data.member_type)){
                                commViewHoldView.setText(R.id.is_skill_approve,data.getSkill_level_newexp());
                            }else {
                                commViewHoldView.setText(R.id.is_skill_approve, "鉴"+data.approve_num_exp);
                            }
                        }
         if(data.is_speciality!=null){
             commViewHoldView.setViewVisbleByGone(R.id.is_specialty,"1".equals(data.is_speciality));
         }

         //如果有企业认证就显示
        if(data.is_approve!=null){
            commViewHoldView.setViewVisbleByGone(R.id.is_approve,"1".equals(data.is_approve));
            // When is_approve is set, the text of the is_skill_approve label is written again with
            // the same member-type rule as above.
            if("4".equals(data.member_type)){
                commViewHoldView.setText(R.id.is_skill_approve,data.getSkill_level_newexp());
            }else {
                commViewHoldView.setText(R.id.is_skill_approve, "鉴"+data.approve_num_exp);
            }
        }
        //没有名字时隐藏名字
        commViewHoldView.setText(R.id.tv_type,data.getProject_number_exp());
        // A null or empty name passes false for pic_desc.
        if ("".equals(data.name) || data.name==null){
            commViewHoldView.setViewVisbleByGone(R.id.pic_desc, false);
        }

        //施工地址
        String work_area_exp=data.work_area_exp;
        if(!JudgeUtil.isNull(work_area_exp)){
            // Longer areas are cut to their first six characters, so "ABCDEFGH" shows as "ABCDEF".
            if(work_area_exp.length()>6){
                work_area_exp=work_area_exp.substring(0,6);
            }
        }

        commViewHoldView.setText(R.id.pic_desc, data.name).
                setText(R.id.company_name, data.nickname).
                setText(R.id.date,work_area_exp);

        commViewHoldView.setViewVisbleByGone(R.id.is_assure,true).
                setText(R.id.is_assure, data.member_type_path);

        // These five tag views are the only slots, so categories past the fifth are not shown.
        List<TextView> demandText=new ArrayList<TextView>();
        demandText.add((TextView)commViewHoldView.getView(R.id.demand));
        demandText.add((TextView)commViewHoldView.getView(R.id.demand1));
        demandText.add((TextView)commViewHoldView.getView(R.id.demand2));
        demandText.add((TextView)commViewHoldView.getView(R.id.demand3));
        demandText.add((TextView)commViewHoldView.getView(R.id.demand4));

        List<String> user_category_arr=data.getUser_category_arr();
        // A null category list is treated as empty, so every tag is cleared and hidden below.
        if(user_category_arr==null){
            user_category_arr=new ArrayList<String>();
        }
        String[] demandData=new String[user_category_arr.size()];
        demandData=user_category_arr.toArray(demandData);

        int max=0;
        // max is the smaller of the category count and five: seven categories give 5, two give 2.
        if(demandData.length > demandText.size()){
            max=demandText.size();
        }else{
            max=demandData.length;
        }

        // Clears every tag first, so a reused row does not keep tags from an earlier item.
        for(TextView text:demandText){
            text.setText("");
        }

        for(int i=0;i<max;i++){
            demandText.get(i).setText(demandData[i]);
        }

        for(TextView info:demandText){
            // Tags that are empty or only whitespace are hidden with GONE, and the others are
            // shown. With two categories, demand and demand1 are visible and the other three are
            // gone.
            if("".equals(info.getText().toString().trim())){
                info.setVisibility(View.GONE);
            }else{
                info.setVisibility(View.VISIBLE);
            }
        }
        commViewHoldView.setViewVisbleByGone(R.id.leftTv, true).setViewVisbleByGone(R.id.rightTv, false);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_labour_list, null);
    }

    @Override
    protected int getItemType(int postion, Entity_ProjectList.ProjectList itemData) {
        return 0;
    }
}
