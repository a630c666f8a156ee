/*
 * Shows one picture per URL string. When built with a non-empty title list, each row also shows a
 * title and a play icon, with the title taken from listTitle at the same position.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adapter_PicGallery extends MyBaseAdpter<String> {


    private List<String> listTitle;

    public Adapter_PicGallery(Context context, List<String> list_data) {
        super(context, list_data);
    }


    public Adapter_PicGallery(Context context, List<String> list_data, List<String> listTitle) {
        super(context, list_data);
        this.listTitle = listTitle;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_listview_pic_gallery, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setImageViewUrl(R.id.pic, data);
        // Without titles this branch is skipped and the title and play icon keep their layout
        // defaults. With titles, listTitle needs at least as many entries as the picture list, or
        // get throws.
        if (listTitle != null && listTitle.size() > 0) {
            commViewHoldView.setViewVisbleByGone(R.id.tv_title, true);
            commViewHoldView.setViewVisbleByGone(R.id.iv_play, true);
            commViewHoldView.setText(R.id.tv_title, listTitle.get(postion));
        }
    }
}
