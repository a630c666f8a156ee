/*
 * Shows a user's labour postings with picture, company, price, demand, headcount, experience and
 * date, and hides header, button or explanation views according to a status filter fixed at
 * construction. The comment button in each row carries its position as a keyed tag. The adapter is
 * that button's click listener and forwards the position to CommentListener, which leaves the
 * caller to look up the item.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.Entity_MyLabourInfoManager;

import java.util.List;

/**
 * 劳务信息管理适配器
 */
public class Adapter_Labour_Info_Manager_ListView extends MyBaseAdpter<Entity_MyLabourInfoManager> implements View.OnClickListener {
    private CommentListener commentListener;



    /**
     * Set only through the three-argument constructor; the two-argument one leaves it at 0, the
     * all-items view.
     */
    protected int data_type = 0;//0:全部 1：审核中 2：已通过 3：审核失败 4：已失效

    public Adapter_Labour_Info_Manager_ListView(Context context, List<Entity_MyLabourInfoManager> list) {
        super(context, list);

    }

    public Adapter_Labour_Info_Manager_ListView(Context context, List<Entity_MyLabourInfoManager> list, int data_type) {
        super(context, list);
        this.data_type = data_type;
    }

    public CommentListener getCommentListener() {
        return commentListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public interface CommentListener {
        void onClick(int position);
    }


    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MyLabourInfoManager data, CommViewHoldView commViewHoldView) {
        commViewHoldView
                .setImageViewUrl(R.id.pic, data.pic_url)
                .setText(R.id.pic_desc, data.pic_desc)
                .setText(R.id.company_name, data.company_name)
                .setText(R.id.price, data.price)
                .setText(R.id.demand, data.demand)
                .setText(R.id.person_num, data.person_num)
                .setText(R.id.grade, data.getProject_number_exp())
                .setText(R.id.date, data.data);
        // Visibility depends on the adapter-wide status, not on the item, so all rows in one
        // adapter show the same views.
        setType(commViewHoldView, data_type);
        // Rewritten on each bind so a reused row reports its current position when clicked.
        commViewHoldView.getTextView(R.id.comment).setTag(R.id.comment, postion);
    }


    @Override
    protected int getItemType(int postion, Entity_MyLabourInfoManager itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_labour_info_manager_item, null);
    }


    /**
     * Only hides views; a value outside 0 to 4 hides nothing. Statuses 1 and 3 hide the same
     * views, as do 2 and 4, while 0 hides the top area, the explanation and the top line but keeps
     * the button.
     */
    private void setType(CommViewHoldView commViewHoldView, int data_type) {
        switch (data_type) {
            case 0://全部
                commViewHoldView.setViewVisbleByGone(R.id.manager_top, false);
                commViewHoldView.setViewVisbleByGone(R.id.manager_explain, false);
                commViewHoldView.setViewVisbleByGone(R.id.view_line_top, false);
                break;
            case 1:
                commViewHoldView.setViewVisbleByGone(R.id.manager_btn, false);
                commViewHoldView.setViewVisbleByGone(R.id.manager_explain, false);
                break;
            case 2:
                commViewHoldView.setViewVisbleByGone(R.id.manager_btn, false);
                commViewHoldView.setViewVisbleByGone(R.id.view_line, false);
                break;
            case 3:
                commViewHoldView.setViewVisbleByGone(R.id.manager_btn, false);
                commViewHoldView.setViewVisbleByGone(R.id.manager_explain, false);
                break;
            case 4:
                commViewHoldView.setViewVisbleByGone(R.id.manager_btn, false);
                commViewHoldView.setViewVisbleByGone(R.id.view_line, false);
                break;
        }
    }

    /**
     * Only the click listener is attached here; the position a click reports comes from the tag
     * set in ViewByDataUp.
     */
    @Override
    protected void onNewsItemBindEvent(int itemType, int postion, CommViewHoldView hold) {
        super.onNewsItemBindEvent(itemType, postion, hold);
        hold.getTextView(R.id.comment).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment:
                if (commentListener != null) {
                    // With no listener set, a tap on the comment button is ignored.
                    commentListener.onClick((Integer) v.getTag(R.id.comment));
                }
                break;

        }

    }
}
