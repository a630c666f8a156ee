/*
 * Deprecated list adapter that shows company entries in the view_activity_home_my_customerview
 * layout with a single row type. Each row hides the city label and icon, then shows the head
 * picture, the sort text, the company name and the project-count text.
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
 * 专业公司
 */
@Deprecated
public class Fragment_Home_CompanyAdapter extends MyBaseAdpter<Entity_IndexList.Company> {
    public Fragment_Home_CompanyAdapter(Context context, List<Entity_IndexList.Company> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, Entity_IndexList.Company itemData) {
        // Every row uses view type 0, so each recycled row is built from the same layout.
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_IndexList.Company data, CommViewHoldView commViewHoldView) {
        // The city views are set gone on every bind, so a reused row never shows them.
        commViewHoldView.setViewVisbleByGone(R.id.city, false);
        commViewHoldView.setViewVisbleByGone(R.id.ic_city,false);
        String are = data.getWork_area_exp();
        if (are != null && are.length() > 4) {
            are = are.substring(0, 4);
        }
        // A null project-count text is replaced by an empty string before it is set.
        commViewHoldView.setImageViewUrl(R.id.imageView_activityHome_myView, data.getHead_pic())
                .setText(R.id.name, data.getSort_exp())
                .setText(R.id.personName, data.getCompany_name())
        .setText(R.id.describe, data.getProject_number_exp()==null?"":data.getProject_number_exp());
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View view = lif.inflate(R.layout.view_activity_home_my_customerview, null);
        return view;
    }
}
