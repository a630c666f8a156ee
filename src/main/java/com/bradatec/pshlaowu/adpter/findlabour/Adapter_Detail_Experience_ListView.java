/*
 * Binds each ProjectCase to one row of the experience list: its picture, name, project type,
 * construction area and period.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_ProjectCaseList;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.List;

public class Adapter_Detail_Experience_ListView extends MyBaseAdpter<Entity_ProjectCaseList.ProjectCase> {
    public Adapter_Detail_Experience_ListView(Context context, List<Entity_ProjectCaseList.ProjectCase> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_ProjectCaseList.ProjectCase data, CommViewHoldView commViewHoldView) {
        // pic_url is loaded into R.id.pic through the holder and again into R.id.company_pic
        // through AppUtil.setImgByUrl.
        commViewHoldView.setImageViewUrl(R.id.pic, data.pic_url).
                setText(R.id.experience_name, data.name).
                setText(R.id.experience_project_type_exp, data.project_type_exp).
                setText(R.id.experience_construct_area_exp, data.construct_area_exp).
                setText(R.id.experience_period, data.period);
        AppUtil.setImgByUrl(commViewHoldView.getImageView(R.id.company_pic), data.pic_url);
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        // Inflated with no parent, so layout parameters from the root of layout_experience_item
        // are not applied.
        return lif.inflate(R.layout.layout_experience_item, null);
    }

    @Override
    protected int getItemType(int postion, Entity_ProjectCaseList.ProjectCase itemData) {
        // Every row uses the same single view type.
        return 0;
    }
}
