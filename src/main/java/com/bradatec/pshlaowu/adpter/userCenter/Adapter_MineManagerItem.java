/*
 * Shows the people of one manager group, binding name, entry time and mobile for each row. Delete
 * and row clicks go to a single OnItemClickListener together with the clicked index and the whole
 * backing list. The parent adapter stores its own row index through setTag, so the listener can
 * map a click back to the outer row. Clicks on tv_del go to onDelClick, and any other wired view
 * goes to onItemClick.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;

import java.util.List;

/**
 * 管理人员
 */
public class Adapter_MineManagerItem extends MyBaseAdpter<Entity_UserInfo> implements View.OnClickListener {
    public Adapter_MineManagerItem(Context context, List<Entity_UserInfo> msgList) {
        super(context, msgList);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_UserInfo data, CommViewHoldView commViewHoldView) {
        // A null or empty mobile is shown as an empty string; name and entry time are passed
        // through as they are.
        commViewHoldView.setText(R.id.tv_name, data.member_contacts)
                .setText(R.id.tv_entry_time_exp, data.entry_time_exp)
                .setText(R.id.tv_mobile, TextUtils.isEmpty(data.mobile) ? "" : data.mobile);
        // Both the delete view and the whole row carry the row index as their view tag, which
        // onClick reads back.
        commViewHoldView.setViewOnlickEvent(R.id.tv_del, this,postion);
        commViewHoldView.setViewOnlickEvent(R.id.ll_Item, this,postion);

    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_mine_manager_item, null);
    }
    public interface OnItemClickListener {
        void onItemClick(Adapter_MineManagerItem adapter, int position,List<Entity_UserInfo> data);

        void onDelClick(Adapter_MineManagerItem adapter, int position,List<Entity_UserInfo> data);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Slot owned by the parent adapter: Adapter_MineManager stores an Integer row index here and
     * casts it back to int, so it has to be set before any click is delivered.
     */
    public Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * A view without a tag is reported as position -1, which the parent adapter treats as no
     * selection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_del:
                if (onItemClickListener != null) {
                    int postion = v.getTag() != null ? (int) v.getTag() : -1;
                    onItemClickListener.onDelClick(Adapter_MineManagerItem.this, postion,getList());
                }
                break;
           default:
               if (onItemClickListener != null) {
                   int postion = v.getTag() != null ? (int) v.getTag() : -1;
                   onItemClickListener.onItemClick(Adapter_MineManagerItem.this, postion,getList());
               }
               break;
        }
    }
}
