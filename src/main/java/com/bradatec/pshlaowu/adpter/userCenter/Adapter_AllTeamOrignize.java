/*
 * Shows each team member as a MyCustomerTeamView with a nested list of that member's children,
 * which an Adapter_OnJob displays. Tapping the left info area reports onItemClick, and tapping the
 * state view reports onItemDelete; both read the row position from the view's tag. In animated
 * mode, the "show more" view holds its ListView as a tag, and that ListView holds its
 * HightAnimation as a tag, so onClick can follow the chain to toggle it. setNoShowAnmi switches to
 * a static mode that hides the button and shows a divider line.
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
import com.bradatec.pshlaowu.entity.userEntity.Entity_AllTeam;
import com.bradatec.pshlaowu.utils.animationUtil.HightAnimation;
import com.bradatec.pshlaowu.view.commView.MyCustomerTeamView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有成员
 */
public class Adapter_AllTeamOrignize extends MyBaseAdpter<Entity_AllTeam> implements View.OnClickListener {

    /**
     * Public and may be null; taps are then dropped.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Rewritten on every binding, so it refers to whichever row was bound last; onClick works from
     * the clicked view instead.
     */
    private TextView stateText;//成员状态
    private boolean isNoShow;//使用本地 不显示动画效果
    private Object tag;


    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Adapter_AllTeamOrignize(Context context, List<Entity_AllTeam> data) {
        super(context, data);
    }


    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_AllTeam data, CommViewHoldView cvh) {



        final MyCustomerTeamView teamView = (MyCustomerTeamView) cvh.getView(R.id.itemView);
        teamView.setData(data.getName(), data.getAge_exp(), data.getWork_age_exp());
        //适配器
        Adapter_OnJob adapter_onJob;

        // Reuses the team view's own nested adapter so that rebinding does not create a new one
        // each time.
        if (teamView.getAdapter() != null) {
            adapter_onJob = teamView.getAdapter();
        } else {
            adapter_onJob = new Adapter_OnJob(context, new ArrayList<>());
        }
        // A null children list is replaced by an empty one, so entries from an earlier member do
        // not remain.
        if (data.children != null) {
            adapter_onJob.setList(data.children);
        } else {
            adapter_onJob.setList(new ArrayList<>());
        }
        teamView.setAdapter(adapter_onJob);

        //添加点击事件
        View ll_ItemViewL = teamView.findViewById(R.id.ll_ItemViewLeft);
        // onClick casts this tag to int to get the position.
        ll_ItemViewL.setTag(postion);
        ll_ItemViewL.setOnClickListener(this);

        stateText = (TextView) teamView.findViewById(R.id.state);
        stateText.setTag(postion);
        stateText.setOnClickListener(this);

        //点击显示更多 按钮 处理
        final TextView showItem = (TextView) teamView.findViewById(R.id.showItem);
        TextView isShowLine = (TextView) teamView.findViewById(R.id.isShowLine);
        // Only animated mode gives showItem a click listener.
        if (!isNoShow) {//动画
            final ListView rv_item = (ListView) teamView.findViewById(R.id.listView);
            showItem.setTag(rv_item);
            showItem.setOnClickListener(this);
            HightAnimation ha_rv;
            // One HightAnimation per ListView, created on its first binding and kept in the list's
            // tag after that.
            if (rv_item.getTag() == null) {
                ha_rv = new HightAnimation(rv_item);
            } else {
                ha_rv = (HightAnimation) rv_item.getTag();
            }
            // Both flags are reset to false on every binding, so a toggle from an earlier binding
            // does not carry into the new row.
            ha_rv.setVisbile(false);
            ha_rv.setShow(false);
            rv_item.setTag(ha_rv);
        } else {//不如动画  只显示
            Drawable drawable_right = context.getResources().getDrawable(
                    R.mipmap.ic_more_butt);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(),
                    drawable_right.getMinimumHeight());
            // Static mode strips the button's icons, hides it, and shows the divider line.
            showItem.setCompoundDrawables(null, null, null, null);
            showItem.setVisibility(View.GONE);
            isShowLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected View getItemView(int ItemType, int postion, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_all_team, null);
    }

    @Override
    public void onClick(View v) {
        int postion;
        TextView text;
        Drawable d;
        switch (v.getId()) {
            case R.id.showItem://显示更多
                text = (TextView) v;
                ListView listView = (ListView) v.getTag();
                // This tag chain is set up in ViewByDataUp, which runs before any click.
                HightAnimation ha_rv = (HightAnimation) listView.getTag();
                ha_rv.r();
                // The icon follows the state after the toggle call: ic_more_butt when isShow
                // reports true, ic_more otherwise.
                if (ha_rv.isShow()) {
                    d = context.getResources().getDrawable(
                            R.mipmap.ic_more_butt);
                } else {
                    d = context.getResources().getDrawable(
                            R.mipmap.ic_more);
                }
                // setCompoundDrawables uses the drawable's own bounds, so they must be set here or
                // the icon draws at zero size.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                text.setCompoundDrawables(d, null, null, null);
                break;
            case R.id.ll_ItemViewLeft://团队信息查看
                // The position comes from the tag set during binding.
                postion = (int) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, postion);
                }
                break;
            case R.id.state://删除
                postion = (int) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelete(this, postion);
                }
                break;
        }
    }


    public void setNoShowAnmi(boolean isNoShow) {
        // Redraws so every shown row switches mode.
        this.isNoShow = isNoShow;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(Adapter_AllTeamOrignize baseMyProjectOnlineAdpter, int postion);

        void onItemDelete(Adapter_AllTeamOrignize baseMyProjectOnlineAdpter, int postion);//删除
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
