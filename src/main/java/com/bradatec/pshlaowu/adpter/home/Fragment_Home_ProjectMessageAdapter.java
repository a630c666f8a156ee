/*
 * Deprecated list adapter for project entries in the project-message item layout, with one row
 * type. Each bind hides the city views and the bottom description block and shows the top block.
 * It fills the picture from pic_url, both title fields with the project name and the person field
 * with the company name.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;

import java.util.List;

/**
 * 项目信息View
 */
@Deprecated
public class Fragment_Home_ProjectMessageAdapter extends MyBaseAdpter<Entity_IndexList.Project> {
    public Fragment_Home_ProjectMessageAdapter(Context context, List<Entity_IndexList.Project> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_IndexList.Project itemData) {
        // All rows report type 0, so one layout serves every entry.
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_IndexList.Project data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setViewVisbleByGone(R.id.city,false);
        commViewHoldView.setViewVisbleByGone(R.id.ic_city,false);

        // The top block is made visible and the bottom one gone on every bind, so only the item's
        // top layout ever shows in this list.
        commViewHoldView
                .setViewVisbleByGone(R.id.buttom_desc, false)
                .setViewVisbleByGone(R.id.top_desc, true);
        commViewHoldView.setImageViewUrl(R.id.imageView_activityHome_myView, data.getPic_url())
                .setText(R.id.title_left, data.getName())
                .setText(R.id.title_right, data.getName())
                .setText(R.id.personName, data.getCompany_name());
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.view_activity_home_project_message_item, null);
        return view;
    }
}
