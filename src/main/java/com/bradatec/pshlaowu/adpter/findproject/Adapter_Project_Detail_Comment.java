/*
 * Binds comments to rows of layout_projectdetail_comment_item. ViewByDataUp loads the author's
 * head picture through AppUtil and sets the nickname, formatted time and comment text. It shows a
 * single reply line only when the comment has a children list.
 */
package com.bradatec.pshlaowu.adpter.findproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.List;

public class Adapter_Project_Detail_Comment extends MyBaseAdpter<Entity_Comment.Comment> {
    public Adapter_Project_Detail_Comment(Context context, List<Entity_Comment.Comment> list) {
        super(context, list);
    }

    @Override
    protected int getItemType(int postion, Entity_Comment.Comment itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_projectdetail_comment_item, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Comment.Comment data, CommViewHoldView commViewHoldView) {
        AppUtil.setImgByUrl(commViewHoldView.getImageView(R.id.project_detail_comment_head_pic),data.head_pic);
        commViewHoldView.setText(R.id.project_detail_comment_name,data.nickname);
        commViewHoldView.setText(R.id.project_detail_comment_time,data.format_time);
        commViewHoldView.setText(R.id.project_detail_comment_desc,data.desc);

        // With a non-null children list, only the first child's desc appears in the reply view;
        // otherwise that view is set to GONE. Both branches set visibility, so each row reflects
        // its own data.
        if (data.children!=null){
            commViewHoldView.getTextView(R.id.project_detail_comment_desc_comment)
                    .setVisibility(View.VISIBLE);
            commViewHoldView.setText(R.id.project_detail_comment_desc_comment,
                    data.children.get(0).getDesc());

        }else{
            commViewHoldView.getTextView(R.id.project_detail_comment_desc_comment)
                    .setVisibility(View.GONE);
        }
    }
}
