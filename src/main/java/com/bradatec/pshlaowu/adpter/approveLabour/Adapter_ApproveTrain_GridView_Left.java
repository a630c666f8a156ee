/*
 * Fills a grid cell with a background image resource and a title, plus an approval badge whose
 * visibility follows the item's approved flag.
 */
package com.bradatec.pshlaowu.adpter.approveLabour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ImgIds;

import java.util.List;

public class Adapter_ApproveTrain_GridView_Left extends MyBaseAdpter<Entity_ImgIds> {

    public Adapter_ApproveTrain_GridView_Left(Context mContext, List<Entity_ImgIds> list_data) {
        super(mContext, list_data);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ImgIds data, CommViewHoldView viewHolder) {
        viewHolder.setImageViewRes(R.id.image_bg, data.getId());
        viewHolder.setText(R.id.textView_title, data.getName());


        // The badge image is replaced only when the item is approved and names a nonzero resource;
        // otherwise the image view keeps whatever it showed before.
        if( data.isApprove() && data.getResId() != 0){
            viewHolder.setImageViewRes(R.id.image_isApprove, data.getResId());
        }

        // Set on every bind so a recycled badge is hidden again for unapproved items.
        viewHolder.setViewVisbleByGone(R.id.image_isApprove,data.isApprove());

    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.fragment_approve_left_item, null);
    }


    @Override
    protected int getItemType(int postion, Entity_ImgIds itemData) {
        return 0;
    }
}
