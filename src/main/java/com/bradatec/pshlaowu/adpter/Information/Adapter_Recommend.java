/*
 * Fills one row per recommended article record with its title, source, comment count and image,
 * using the base adapter's chained view holder setters.
 */
package com.bradatec.pshlaowu.adpter.Information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_TrendsetterList;

import java.util.List;

public class Adapter_Recommend extends MyBaseAdpter<Entity_TrendsetterList.Dataset> {

    public Adapter_Recommend(Context mContext, List<Entity_TrendsetterList.Dataset> list_data) {
        super(mContext, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_TrendsetterList.Dataset data, CommViewHoldView viewHolder) {
        String soure = data.source;
        // A null, empty or whitespace-only source falls back to a fixed placeholder so the label
        // is never blank; other values are shown untrimmed.
        if (soure == null || soure.trim().length() == 0) {
            soure = "示例来源";
        }
        // The count is joined with the 评 suffix, so 12 becomes "12评".
        viewHolder.setText(R.id.itemview_recommend_title, data.title)
                   .setText(R.id.itemview_recommend_source, soure)
                   .setText(R.id.itemview_recommend_CommentCount, data.comment_num + "评")
                   .setImageViewUrl(R.id.itemview_recommend_img, data.imgPath);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.itemview_layout_recommend,null);
    }


}
