/*
 * Renders a list of manager groups, each row showing a title, a description and a nested list of
 * people, and funnels every click from a row or its nested list into one OnItemClickListener. Each
 * row's nested Adapter_MineManagerItem is tagged with the row index. When a person is clicked or
 * deleted, this adapter reads that tag back and reports the row index together with the person
 * index or uid. The row-level title, description, add and delete views carry the row index in
 * their view tag, which onClick reads back. Callbacks are dropped while no listener is set.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理人员
 */
public class Adapter_MineManager extends MyBaseAdpter<Entity_MineManager.DataSet> implements View.OnClickListener, Adapter_MineManagerItem.OnItemClickListener {
    public Adapter_MineManager(Context context, List<Entity_MineManager.DataSet> msgList) {
        super(context, msgList);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MineManager.DataSet data, CommViewHoldView commViewHoldView) {
        // The delete view is visible, and the title and description become clickable, only when
        // is_manaer_show equals "1"; any other value, including null, hides the delete view.
        commViewHoldView.setText(R.id.title, data.getTitle())
                .setText(R.id.description, data.getDescription())
        .setViewVisbleByInVisble(R.id.tv_del,"1".equals(data.is_manaer_show));

        MyListView listView = (MyListView) commViewHoldView.getListView(R.id.listView);

        // A recycled row keeps the nested adapter from its earlier binding, so that adapter is
        // reused and refilled instead of rebuilt; the cast assumes this list view only ever holds
        // an Adapter_MineManagerItem.
        Adapter_MineManagerItem adapter = listView.getAdapter() != null ?
                (Adapter_MineManagerItem) listView.getAdapter() : new Adapter_MineManagerItem(context, new ArrayList<Entity_UserInfo>());
        // A null people list is replaced with an empty one, so the nested list shows no rows left
        // over from a previous binding.
        if (data.getPeople_child() != null)
            adapter.setList(data.getPeople_child());
        else adapter.setList(new ArrayList<Entity_UserInfo>());
        // onItemClick and onDelClick read this row index back to name the parent row; it is reset
        // on every bind because a reused nested adapter may have served another row.
        adapter.setTag(postion);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // Title and description are wired as click targets only in this mode, while the add and
        // delete views are wired on every bind.
        if("1".equals(data.is_manaer_show)){
            commViewHoldView.setViewOnlickEvent(R.id.title, this,postion);
            commViewHoldView.setViewOnlickEvent(R.id.description, this,postion);
        }
        commViewHoldView.setViewOnlickEvent(R.id.addWorker, this,postion);
        //右边的删除
        commViewHoldView.setViewOnlickEvent(R.id.tv_del, this,postion);
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_mine_manager, null);
    }

    /**
     * Translates a nested person click into parent terms: a click on person 3 inside row 2 is
     * reported as onItemClick(this, 2, 3). A position of -1 means the child view had no index tag,
     * and the click is ignored.
     */
    @Override
    public void onItemClick(Adapter_MineManagerItem adapter, int position,List<Entity_UserInfo> data) {
        if (position != -1) {
            int fPosition = (int) adapter.getTag();
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(Adapter_MineManager.this, fPosition, position);
        }
    }

    /**
     * For a person's delete, the uid is taken from the nested list at the clicked index, so row 2,
     * person 0 reports onDelClick(this, 2, uid of that person); a position of -1 reports nothing.
     */
    @Override
    public void onDelClick(Adapter_MineManagerItem adapter, int position,List<Entity_UserInfo> data) {
        String uid = null;
        if (position != -1) {
            uid = data.get(position).getUid();
            if (onItemClickListener != null) {
                int fPosition = (int) adapter.getTag();
                if (onItemClickListener != null)
                    onItemClickListener.onDelClick(Adapter_MineManager.this, fPosition, uid);
            }
        }
    }

    /**
     * itemPosition is -1 when the row header itself was clicked, and uid is null when the row's
     * own delete view was clicked rather than a person's.
     */
    public interface OnItemClickListener {
        void onItemClick(Adapter_MineManager adapter, int position, int itemPosition);
        void onDelClick(Adapter_MineManager adapter, int position, String uid);
        void onAddClick(Adapter_MineManager adapter, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each branch reads the row index from the clicked view's tag, using -1 when no tag is set,
     * and forwards it; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
            case R.id.description:
                if (onItemClickListener != null) {
                    int postion = v.getTag() != null ? (int) v.getTag() : -1;
                    onItemClickListener.onItemClick(Adapter_MineManager.this, postion, -1);
                }
                break;
            case R.id.addWorker:
                if (onItemClickListener != null) {
                    int postion = v.getTag() != null ? (int) v.getTag() : -1;
                    onItemClickListener.onAddClick(Adapter_MineManager.this, postion);
                }
                break;
            case R.id.tv_del:
                if (onItemClickListener != null) {
                    int postion = v.getTag() != null ? (int) v.getTag() : -1;
                    onItemClickListener.onDelClick(Adapter_MineManager.this, postion,null);
                }
                break;
        }
    }
}
