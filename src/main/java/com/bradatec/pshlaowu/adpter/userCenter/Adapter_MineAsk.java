/*
 * Binds a list of asked questions. Each row shows the asker's picture and text, the first reply if
 * there is one, the company name, approval and skill badges, the time and the project name. Row
 * taps and reply-button taps go to OnItemClickListener, the first with the row position and the
 * second with the tapped view itself.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_MineAsk;

import java.util.List;

public class Adapter_MineAsk extends MyBaseAdpter<Entity_MineAsk.DataSet> implements View.OnClickListener{

    public Adapter_MineAsk(Context mContext, List<Entity_MineAsk.DataSet> List) {
        super(mContext, List);
    }
    /**
     * A null or empty project_comment list clears the reply text, and the visibility check that
     * follows then hides it; otherwise only the first comment is shown.
     */
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MineAsk.DataSet data, CommViewHoldView ViewHold) {
        //判断是否有回复
        ViewHold.setViewOnlickEvent(R.id.tv_hf,this,postion);
        ViewHold
                .setImageViewUrl(R.id.iv_head,data.getHead_pic())
                .setText(R.id.desc,data.getDesc());

        if(data.getProject_comment() != null && data.getProject_comment().size() > 0){
            ViewHold.setText(R.id.tv_hf_desc,data.getProject_comment().get(0).getDesc());
        }else{
            ViewHold.setText(R.id.tv_hf_desc,"");
            ViewHold.setViewVisbleByGone(R.id.tv_hf,false);
        }

        // Visibility follows the view's text, which is cleared above when this row has no comment.
        ViewHold.setViewVisbleByGone(R.id.tv_hf_desc,!TextUtils.isEmpty(ViewHold.getTextView(R.id.tv_hf_desc).getText().toString().trim()));

        ViewHold.setText(R.id.detail_title_name,data.getCompany_name());

        ViewHold.setViewVisbleByGone(R.id.detail_title_isapprove_red,"1".equals(data.getIs_approve()));

        ViewHold.setViewVisbleByGone(R.id.detail_title_isapprove, !TextUtils.isEmpty(data.getMember_type_path()))
                .setText(R.id.detail_title_isapprove,data.getMember_type_path());

        boolean hasSkillApprove = "1".equals(data.getIs_skill_approve());

        ViewHold.setViewVisbleByGone(R.id.detail_title_skill_approve,hasSkillApprove);

        // With skill approval, member type "4" shows the skill level text and any other type shows
        // the fixed 鉴 mark.
        if(hasSkillApprove){
                //根据等级显示相应的认证级别
                if(data.getMember_type() != null && data.getMember_type().equals("4")){
                    ViewHold.setText(R.id.is_skill_approve,data.getSkill_level_newexp());
                }else{
                    ViewHold.setText(R.id.is_skill_approve,"鉴");
                }


        }

        String isShow = data.getShow_type();

        // This call has the last word on tv_hf, so a row with show_type "1" shows the reply button
        // even when it has no reply.
        ViewHold.setViewVisbleByGone(R.id.tv_hf,"1".equals(isShow));

        String time = data.getFormat_time();

        ViewHold.setText(R.id.format_time,time);

        // Hides the divider on the last row: with 3 items, positions 0 and 1 show it and position
        // 2 does not.
        ViewHold.setViewVisbleByGone(R.id.isShowLine,postion != getList().size()-1);

        String name = data.getName();

        if(!TextUtils.isEmpty(name)){
            ViewHold.setViewVisbleByGone(R.id.project_name,true)
                    .setText(R.id.project_name,data.getName());
        }else{
            ViewHold.setViewVisbleByGone(R.id.project_name,false);
        }

        // onClick reads the row position back from this view's tag as an int.
        ViewHold.setViewOnlickEvent(R.id.itemView,this,postion);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        // Inflated without a parent, so layout parameters on the root of the layout file are not
        // applied.
        View v = lif.inflate(R.layout.adapter_mine_ask, null);
        return v;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.itemView:
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(this, (int)v.getTag());
                }
                break;

            case R.id.tv_hf:
                //回复
                if(onItemClickListener != null){
                    // Passes the view itself rather than a position, so the listener has to read
                    // any row data it needs from the view.
                    onItemClickListener.onButtClick(v);
                }
                break;
        }
    }

    /**
     * Both callbacks are skipped while no listener is set.
     */
    public interface OnItemClickListener {
        //条目点击事件
        public void onItemClick(MyBaseAdpter mAdapter, int position);
        //按钮回复问答事件
        public void onButtClick(View v);
    }
}
