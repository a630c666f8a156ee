/*
 * Binds each company row of a two-level organisation list: a title, a count and a 新增 label above a
 * nested list of child items run by an Adapter_AllTeamOrignize. The nested adapter and a
 * HightAnimation live on the row's list view, are reused when the row is recycled, and are reset
 * to collapsed on each bind. Tapping showItem toggles that animation and swaps its icon, and
 * tapping the state label raises OnItemAdd. Child clicks and deletes come back through the nested
 * adapter, whose tag carries the parent position, and go to the listener with both positions.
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
import com.bradatec.pshlaowu.utils.animationUtil.HightAnimation;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_AllTemOrignize_Company extends MyBaseAdpter<Entity_AllOnJob> implements View.OnClickListener, Adapter_AllTeamOrignize.OnItemClickListener {
    /**
     * Reassigned on every bind, so it only points at the most recently bound row; onClick reaches
     * the tapped row's list through the showItem tag instead.
     */
    private MyListView rv_item;


    public OnItemClickListener onItemClickListener;

    public Adapter_AllTemOrignize_Company(Context mContext, List<Entity_AllOnJob> List) {
        super(mContext, List);
    }

    /**
     * A recycled row already carries its nested adapter, so that adapter is reused and only its
     * list is replaced. A null children list becomes an empty list so no rows from an earlier
     * binding remain.
     */
    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_AllOnJob data, CommViewHoldView ViewHold) {
        rv_item = (MyListView) ViewHold.getListView(R.id.listView);
        ViewHold.setText(R.id.name, data.getSort_title())
                .setText(R.id.num, data.getNum())
                .setText(R.id.state, "新增");


        // The label was set to 新增 just above, so this comparison picks color_ff4400.
        ViewHold.setTextColorRes(R.id.state, "新增".equals(ViewHold.getTextView(R.id.state).getText().toString()) ? R.color.color_ff4400 : R.color.color_959595);

        Adapter_AllTeamOrignize temAdpter;
        if (rv_item.getAdapter() != null) {
            temAdpter = ((Adapter_AllTeamOrignize) rv_item.getAdapter());
        } else {
            temAdpter = new Adapter_AllTeamOrignize(context, new ArrayList<>());
        }

        if (data.getChildrenOne() != null) {
            temAdpter.setList(data.getChildrenOne());
        } else {
            temAdpter.setList(new ArrayList<>());
        }

        rv_item.setAdapter(temAdpter);

        TextView showItem = ViewHold.getTextView(R.id.showItem);
        // The list view rides on the showItem tag so onClick can reach this row's list and,
        // through the list's own tag, its animation.
        showItem.setTag(rv_item);
        showItem.setOnClickListener(this);

        HightAnimation ha_rv;
        if (rv_item.getTag() == null) {
            ha_rv = new HightAnimation(rv_item);
        } else {
            ha_rv = (HightAnimation) rv_item.getTag();
        }

        // Every bind resets the animation to hidden and not shown, so a recycled row starts
        // collapsed whatever state it had before.
        ha_rv.setVisbile(false);
        ha_rv.setShow(false);
        rv_item.setTag(ha_rv);
        temAdpter.setNoShowAnmi(true);

        ViewHold.setViewOnlickEvent(R.id.state, this, postion);
        ViewHold.setViewOnlickEvent(R.id.name, this, postion);
        ViewHold.setViewOnlickEvent(R.id.num, this, postion);
        temAdpter.setOnItemClickListener(this);
        // Stores this row's position on the nested adapter; onItemClick and onItemDelete read it
        // back as the parent position.
        temAdpter.setTag(postion);

    }

    /**
     * Example: a tap on child 2 inside the row bound at position 5 reaches the listener as
     * onItemClick(this, 5, 2).
     */
    @Override
    public void onItemClick(Adapter_AllTeamOrignize mAdapter, int position) {
        int FPosition = (int) mAdapter.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, FPosition, position);
        }
    }

    @Override
    public void onItemDelete(Adapter_AllTeamOrignize mAdapter, int position) {
        int FPosition = (int) mAdapter.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemDelete(this, FPosition, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showItem:
                TextView showItem = (TextView) v;
                ListView tRv = (ListView) v.getTag();
                HightAnimation ha_rv = (HightAnimation) tRv.getTag();
                // r() toggles the animation first, so isShow() below already gives the new state:
                // shown gets ic_more_butt and hidden gets ic_more.
                ha_rv.r();
                Drawable drawable;

                if (ha_rv.isShow()) {
                    drawable = context.getResources().getDrawable(R.mipmap.ic_more_butt);
                } else {
                    drawable = context.getResources().getDrawable(R.mipmap.ic_more);
                }
                // setCompoundDrawables draws with bounds already set on the drawable, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showItem.setCompoundDrawables(drawable, null, null, null);
                break;

            case R.id.state:
                TextView state = (TextView) v;
                int position = (int) state.getTag();
                // OnItemAdd fires only while the label still reads 新增, and the row index is read
                // from the view's tag as an int.
                if ("新增".equals(state.getText().toString())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemAdd(this, position);
                    }
                }
                break;

        }
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        View v = lif.inflate(R.layout.adapter_all_ori_company, null);
        return v;
    }


    public interface OnItemClickListener {
        //标题点击事件
        public void onItemClick(Adapter_AllTemOrignize_Company mAdapter, int parentPosition, int position);

        //删除提示事件
        public void onItemDelete(Adapter_AllTemOrignize_Company mAdapter, int parentPosition, int position);

        //更改标题标志
        public void onItemParentUpdate(Adapter_AllTemOrignize_Company mAdapter, int position);

        //新增标题项
        public void OnItemAdd(MyBaseAdpter mAdapter, int position);

    }
}
