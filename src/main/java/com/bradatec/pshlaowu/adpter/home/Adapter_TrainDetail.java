/*
 * Binds the rows of a training-detail comment list and turns taps on three row views into typed
 * callbacks. ViewByDataUp fills each row from a CommentInfo. The hideButt flag, changed through
 * setHideButt, decides which action views show and how each row is shaded. onClick maps the tapped
 * view id to a Type and passes the row position and the current list to the OnItemClickListener
 * given to setOnItemClickListener. While no listener is set, taps do nothing.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrainDetail;

import java.util.List;

/**
 * 知识培训评论列表
 */
public class Adapter_TrainDetail extends MyBaseAdpter<Entity_TrainDetail.CommentInfo> implements View.OnClickListener {


    /**
     * 隐藏评论按钮
     */
    private boolean hideButt;

    /**
     * Receives the adapter itself, which action was tapped, the row position and the adapter's
     * current list, so the handler can change an item and refresh the adapter.
     */
    public interface OnItemClickListener {
        void onItemClicck(Adapter_TrainDetail adpter, Type type, int Postion, List<Entity_TrainDetail.CommentInfo> list_data);
    }

    public enum Type {AddZan, ReComment, LookRecomment}

    public Adapter_TrainDetail.OnItemClickListener onItemClickListener;

    public Adapter_TrainDetail(Context context, List<Entity_TrainDetail.CommentInfo> list_data) {
        super(context, list_data);

    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_TrainDetail.CommentInfo data, CommViewHoldView commViewHoldView) {
        // The member-type badge shows only when its text is not the empty string. Each
        // certification badge shows only for the exact value "1", so any other value, null
        // included, hides it.
        commViewHoldView.setImageViewUrl(R.id.picUrl, data.getHead_pic())
                .setText(R.id.tv_merber_type, data.getMember_type_path())//身份认证
                .setViewVisbleByGone(R.id.tv_merber_type, !"".equals(data.getMember_type_path()))
                .setViewVisbleByGone(R.id.tv_is_approve, "1".equals(data.getIs_approve()))//实名认证
                .setViewVisbleByGone(R.id.tv_is_skill_approve, "1".equals(data.getIs_skill_approve()))//技能认证
                .setViewVisbleByGone(R.id.tv_is_speciality, "1".equals(data.getIs_speciality()))//特长技能
                .setText(R.id.userName, data.getNickname())//昵称
                .setText(R.id.timerBefore, data.getFormat_time())//发布时间
                .setText(R.id.zan_num, data.getZan_num())//赞数量
                .setText(R.id.tv_desc, data.getDesc())//描述
                .setText(R.id.tv_comment_num_exp, data.getComment_num_exp())//评论
        ;

        // With hideButt set, the comment count is always hidden, and only row 0 keeps its reply
        // view and the normal background: rows 1 and 2, for example, lose the reply view and get
        // the F2F2F2 shade. With hideButt clear, every row shows both views on the normal colour.
        commViewHoldView.setViewVisbleByGone(R.id.tv_comment_num_exp, !hideButt);
        commViewHoldView.setViewVisbleByGone(R.id.tv_reComment, !hideButt || postion <= 0);
        commViewHoldView.setViewBgColorRes(R.id.ll_Item, hideButt && postion > 0 ? R.color.color_F2F2F2 : R.color.colormenuRectTexColor);


        // Each of these views carries the row position, which onClick reads back from the view
        // tag.
        commViewHoldView.setViewOnlickEvent(R.id.add_commentView, this, postion)//赞 +1
                .setViewOnlickEvent(R.id.tv_reComment, this, postion)//回复
                .setViewOnlickEvent(R.id.tv_comment_num_exp, this, postion)//查看回复
        ;

        // A filled like icon is used when is_zan equals "1", and the plain icon otherwise.
        Drawable drawable = "1".equals(data.getIs_zan()) ? context.getResources().getDrawable(R.mipmap.ic_zanx_selected) : context.getResources().getDrawable(R.mipmap.ic_zanx);
        commViewHoldView.getTextView(R.id.is_zan).setBackgroundDrawable(drawable);

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.adapter_skill_train_comment, null);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is cast to Integer as the position given to setViewOnlickEvent. A view id
            // other than the three handled here produces no callback.
            int position = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.add_commentView://赞+1
                    onItemClickListener.onItemClicck(Adapter_TrainDetail.this, Adapter_TrainDetail.Type.AddZan, position, getList());
                    break;
                case R.id.tv_reComment://回复
                    onItemClickListener.onItemClicck(Adapter_TrainDetail.this, Adapter_TrainDetail.Type.ReComment, position, getList());
                    break;
                case R.id.tv_comment_num_exp://查看回复
                    onItemClickListener.onItemClicck(Adapter_TrainDetail.this, Adapter_TrainDetail.Type.LookRecomment, position, getList());
                    break;
            }
        }
    }

    /**
     * Rebinds all rows so the new visibility and shading take effect at once.
     */
    public void setHideButt(boolean hideButt) {
        this.hideButt = hideButt;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Adapter_TrainDetail.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
