/*
 * Binds each project into one listview_public_project row and opens a comment screen when a row's
 * comment view is tapped. Every row uses item type 0. Each binding rewrites every field's text and
 * visibility from the project, and it empties the five demand labels before filling them, so text
 * from an earlier binding does not remain. The comment view carries its project as a keyed tag, so
 * the one shared click handler can tell which row was tapped. The adapter-wide isShowComment flag
 * and each project's is_can_comment together decide whether the comment area shows.
 */
package com.bradatec.pshlaowu.adpter.publicProjectManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect.MyProject;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理
 */
public class Adapter_ProjectPublic extends MyBaseAdpter<MyProject> implements View.OnClickListener {

    /**
     * False until setShowComment is called, so comment areas start hidden.
     */
    private boolean isShowComment;

    public Adapter_ProjectPublic(Context context, List<MyProject> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, final MyProject data,CommViewHoldView cvh ) {

        cvh.setText(R.id.grade_tv, data.getProject_number_exp());//等级，种类，人数说明
        cvh.setText(R.id.manager_topPrice,data.name);
        cvh.setImageViewUrl(R.id.pic,data.head_pic);//图片

        cvh.setViewVisbleByGone(R.id.personnel_allocation,true);
        cvh.setText(R.id.personnel_allocation,data.getExecution_type_exp());//包工，点工

        cvh.setText(R.id.company_name, data.member_contacts);//联系人

        cvh.setText(R.id.date, data.work_area_exp).setText(R.id.price, data.execution_price_exp);//分别是地区，价格
        cvh.setViewVisbleByGone(R.id.pic_desc, false);//隐藏地图

        cvh.setViewVisbleByGone(R.id.is_assure, true);//项目来源
        cvh.setText(R.id.is_assure, data.member_type_path);

        // When is_approve is null, both the badge and the count keep whatever the view already
        // showed.
        if (data.is_approve != null) {//项目技能是否认证
            cvh.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));//劳务技能：1认证、0未认证
            cvh.setText(R.id.is_skill_approve, "鉴" + data.approve_num_exp);
        }


        // Comma-separated skills, one per label; for example "a,b" gives two entries, and an empty
        // string gives one empty entry.
        String[] sk = data.getSkill_exp().split(",");//需求

        List<TextView> demand_R = new ArrayList<>();
        demand_R.add((TextView) cvh.getView(R.id.demand));
        demand_R.add((TextView) cvh.getView(R.id.demand1));
        demand_R.add((TextView) cvh.getView(R.id.demand2));
        demand_R.add((TextView) cvh.getView(R.id.demand3));
        demand_R.add((TextView) cvh.getView(R.id.demand4));

        //设置值
        int i;
        for (i = 0; i < demand_R.size(); i++) {
            demand_R.get(i).setText("");
        }
        // Limited by both lengths: "a,b" fills demand and demand1 and leaves demand2 to demand4
        // empty, and any skills past the fifth are dropped.
        for (i = 0; i < sk.length && i < demand_R.size(); i++) {
            demand_R.get(i).setText(sk[i]);

        }

        //清理 显示
        for (TextView info : demand_R) {
            // Whitespace-only text counts as empty; INVISIBLE keeps the label's space in the
            // layout, unlike GONE.
            if ("".equals(info.getText().toString().trim())) {
                info.setVisibility(View.INVISIBLE);
            } else {
                info.setVisibility(View.VISIBLE);
            }
        }

        //是否显示发表评论
        cvh.setViewVisbleByGone(R.id.manager_btn, isShowComment&&"1".equals(data.is_can_comment));
        // The view id is the tag key, so onClick reads the same key back to get this row's
        // project.
        cvh.getTextView(R.id.comment).setTag(R.id.comment,data);
        //发表评论点击监听
        cvh.getTextView(R.id.comment).setOnClickListener(this);
        cvh.setText(R.id.create_time,data.create_time);
        cvh.setText(R.id.comment,data.comment_exp);
        // Tapping does nothing unless jump_comment is "1"; onClick checks the same value again
        // before it opens the screen.
        cvh.getView(R.id.comment).setEnabled("1".equals(data.jump_comment));//是否可点，是否已评论
    }

    @Override
    protected int getItemType(int postion, MyProject itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int postion, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_public_project, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.comment://评论
                MyProject myProject=(MyProject)v.getTag(R.id.comment);
                // Checks jump_comment again when tapped, not only when bound.
                if (myProject!=null&&"1".equals(myProject.jump_comment)){
                    Bundle b = new Bundle();
                    b.putSerializable("ProjectComment",myProject);
                    // The project goes in the bundle under "ProjectComment", and the result comes
                    // back with request code 201; the context must be an Activity.
                    ActivityUtil.StatrtActivityforResult((Activity) context, "发表评论", b, AnimationUtil.MyAnimationType.Breathe,false,201 );
                }
                break;
        }
    }


    public void setShowComment(boolean showComment) {
        // Redraws the rows so the new flag applies to every shown row.
        isShowComment = showComment;
        notifyDataSetChanged();
    }
}
