/*
 * Binds ProjectMember records for the home page's project-department list into
 * adapter_home_project rows. Each row gets the avatar, company name, contact name and project
 * number. The approve badge shows only when getIs_approve() is "1", and any other value, null
 * included, hides it.
 */
package com.bradatec.pshlaowu.adpter.home;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.home.Entity_IndexList;

import java.util.List;

/**
 * 功能描述:首页项目部
 */
public class Adapter_HomeProject extends BaseRecycleAdapter<Entity_IndexList.ProjectMember> {
    public Adapter_HomeProject(Context context, List<Entity_IndexList.ProjectMember> listData) {
        super(context, listData);
    }

    /**
     * Every item type maps to this one layout.
     */
    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_home_project;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_IndexList.ProjectMember data, RViewHold ViewHold) {

        ViewHold.setImageViewUrl(R.id.pic, data.getHead_pic())
                .setText(R.id.company_name, data.getCompany_name())
                .setText(R.id.name, data.getMember_contacts())
                .setText(R.id.tv_type, data.getProject_number_exp())
                .setViewVisbleByGone(R.id.is_approve, "1".equals(data.getIs_approve()));
    }
}
