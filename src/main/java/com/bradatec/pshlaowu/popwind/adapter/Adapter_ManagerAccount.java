/*
 * Shows the login-group entries as rows of a list, each with an avatar loaded from a URL, a
 * nickname and a checkbox. The checkbox is ticked only when the entry's login flag is the string
 * "1". setCheckInndex sets that flag on one entry and redraws the whole list.
 */
package com.bradatec.pshlaowu.popwind.adapter;

import android.content.Context;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;

import java.util.List;

/**
 * 描述：管理层管理多账号 adapter
 */

public class Adapter_ManagerAccount extends BaseRecycleAdapter<Entity_UserInfo.Login_group> {

    public Adapter_ManagerAccount(Context mContext, List<Entity_UserInfo.Login_group> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_manager_account;
    }


    @Override
    protected void ViewByDataUp(int postion, int Typeid, Entity_UserInfo.Login_group obj, RViewHold viewHold) {
        // Using "1".equals keeps a null login flag from throwing; such a row simply shows
        // unchecked.
        viewHold.setImageViewUrl(R.id.mciv_headTop, obj.getHead_pic())
                .setText(R.id.tv_name, obj.getNickname())
                .setCheckBoxChecked(R.id.cb_Check, "1".equals(obj.getIs_login()));
    }


    /**
     * 将指定位置的账号标记为已登录并刷新列表
     */
    public void setCheckInndex(int checkInndex) {
        // Only the entry at this index changes, so rows already flagged "1" stay checked. An index
        // outside the list throws from get.
        getList().get(checkInndex).setIs_login("1");
        notifyDataSetChanged();
    }

}
