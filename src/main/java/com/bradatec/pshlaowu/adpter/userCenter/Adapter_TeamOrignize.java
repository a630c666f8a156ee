/*
 * Shows organisation groups, each with a name, a count and a nested list of child items that can
 * expand and collapse. Each nested list's expand state lives in a HightAnimation stored as that
 * list's tag, and the toggle view reaches it through its own tag, which points at the list. Clicks
 * in a nested list arrive through Adapter_TeamOrignizeItem, whose tag holds the group index, and
 * are forwarded with both indexes to this adapter's listener. setIsHideItem switches all groups
 * between hidden and expandable mode and redraws.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;
import com.bradatec.pshlaowu.utils.animationUtil.HightAnimation;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织结构
 */
public class Adapter_TeamOrignize extends MyBaseAdpter<Entity_TeamOrignize> implements View.OnClickListener, Adapter_TeamOrignizeItem.OnItemClickListener {
    public Adapter_TeamOrignize(Context context, List<Entity_TeamOrignize> msgList) {
        super(context, msgList);
    }

    @Override
    protected void ViewByDataUp(int position, int TypeId, Entity_TeamOrignize data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.name, data.getName()).setText(R.id.num, data.getNum());
        // rv_item only keeps the list of the row bound last; onClick goes through the clicked
        // view's tag instead.
        rv_item = (MyListView) commViewHoldView.getListView(R.id.listView);
        // A recycled row reuses its nested adapter and refills it, using an empty list when the
        // group has no children.
        Adapter_TeamOrignizeItem adapter = rv_item.getAdapter() != null ?
                (Adapter_TeamOrignizeItem) rv_item.getAdapter() : new Adapter_TeamOrignizeItem(context, new ArrayList<Entity_TeamOrignize.ChildItem>());
        if (data.getChild() != null)
            adapter.setList(data.getChild());
        else adapter.setList(new ArrayList<Entity_TeamOrignize.ChildItem>());
        rv_item.setAdapter(adapter);

        TextView showItem = commViewHoldView.getTextView(R.id.showItem);
        // The toggle view's tag is the nested list, whose own tag is the animation, and onClick
        // follows this chain.
        showItem.setTag(rv_item);
        showItem.setOnClickListener(this);
        // In hide mode the nested adapter is told to hide and no animation is set up here, so
        // onClick leaves the toggle inactive.
        adapter.setHide(isHideItem);
        if (!isHideItem) {
            // 子列表默认展开
            HightAnimation ha_rv;
            // The animation is created once per list view and then reused, so a recycled row keeps
            // a single HightAnimation.
            if (rv_item.getTag() == null) {
                ha_rv = new HightAnimation(rv_item);
            } else {
                ha_rv = (HightAnimation) rv_item.getTag();
            }
            // Every bind in expandable mode forces the list visible and shown, so any redraw
            // re-expands a group the user collapsed.
            ha_rv.setVisbile(true);
            ha_rv.setShow(true);
            rv_item.setTag(ha_rv);
        }
        // The group index is set on every bind, since a reused nested adapter may now belong to
        // another group.
        adapter.setTag(position);
        adapter.setOnItemClickListener(this);
    }

    private boolean isHideItem;

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_team_orignize, null);
    }

    private MyListView rv_item;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showItem:
                TextView showItem = (TextView) v;
                if (!isHideItem) {
                    // 切换子列表的展开状态并更新图标
                    HightAnimation ha_rv = (HightAnimation) ((ListView) v.getTag()).getTag();
                    ha_rv.r();
                    Drawable drawable;
                    if (ha_rv.isShow()) {
                        // The icon follows the state after the animation call: ic_more_butt when
                        // shown, ic_more otherwise.
                        drawable = context.getResources().getDrawable(R.mipmap.ic_more_butt);
                    } else {
                        drawable = context.getResources().getDrawable(R.mipmap.ic_more);
                    }
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    showItem.setCompoundDrawables(drawable, null, null, null);
                }
                break;
        }
    }

    public void setIsHideItem(boolean isHideItem) {
        this.isHideItem = isHideItem;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(Adapter_TeamOrignize adapter, int position, int itemPosition);
        void onItemDelClick(Adapter_TeamOrignize adapter, int position, int itemPosition);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A click on item 4 inside group 1 reaches the listener as onItemClick(this, 1, 4); without a
     * listener the click is dropped.
     */
    @Override
    public void onItemClick(Adapter_TeamOrignizeItem adapter,int itemPosotion) {
        if (onItemClickListener!= null) {
            int fPosition = (int) adapter.getTag();
            onItemClickListener.onItemClick(Adapter_TeamOrignize.this, fPosition, itemPosotion);
        }
    }

    /**
     * Delete clicks map to group and item indexes the same way as item clicks.
     */
    @Override
    public void onItemDelClick(Adapter_TeamOrignizeItem adapter,int itemPosotion) {
        if (onItemClickListener!= null) {
            int fPosition = (int) adapter.getTag();
            onItemClickListener.onItemDelClick(Adapter_TeamOrignize.this, fPosition, itemPosotion);
        }
    }
}
