/*
 * Shows a list of image URLs in a grid, loading each one into the
 * labourdetail_comment_gridview_img view of the comment item layout through
 * CommViewHoldView.setImageViewUrl.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_Comment_Gridview_Img extends MyBaseAdpter<String> {
    public Adapter_Comment_Gridview_Img(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String url, CommViewHoldView commViewHoldView) {
        commViewHoldView.setImageViewUrl(R.id.labourdetail_comment_gridview_img, url);
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_labourdetail_comment_item, null);
    }
}
