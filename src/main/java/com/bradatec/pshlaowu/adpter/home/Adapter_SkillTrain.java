/*
 * Binds training activity entries into listview_industry_list_item rows. Each row gets the image,
 * title, short description, comment count and like count.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_SkillAuthor;

import java.util.List;

/**
 * 功能描述:技能培训活动列表
 */
public class Adapter_SkillTrain extends MyBaseAdpter<Entity_SkillAuthor.ActivityList> {

    public Adapter_SkillTrain(Context context, List<Entity_SkillAuthor.ActivityList> listData) {
        super(context, listData);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_SkillAuthor.ActivityList data, CommViewHoldView commViewHoldView) {

        // Prefixing "" turns getZan_num() into a String by concatenation before setText, while
        // getComment_num() is passed as it is returned.
        commViewHoldView.setImageViewUrl(R.id.pic,data.getImgPath())
                .setText(R.id.title,data.getTitle())
                .setText(R.id.describe,data.getSimp_descript())
                .setText(R.id.comment_num,data.getComment_num())
                .setText(R.id.zan_num,""+data.getZan_num());
    }

    /**
     * Every position inflates the same layout, and a null parent leaves the root's XML layout_
     * attributes unapplied.
     */
    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.listview_industry_list_item, null);
        return view;
    }
}
