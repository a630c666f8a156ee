/*
 * Expandable list adapter over DemandInfo groups in which each group has a single child row, and
 * that row holds a grid of SkillAuthor items drawn by Adapter_LabourSkill. Group rows show the
 * name, age and work age, three "1"-driven badges and an expand arrow. Taps on a group's ll_Item
 * area are reported through OnShortItemClickListener with the group position, which is read back
 * from the view tag. setTag and getTag let a caller attach any object to the adapter; the adapter
 * itself never reads it.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_LabourSkill;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Class_OnJob2 extends BaseExpandableListAdapter implements View.OnClickListener {

    private Object obj;

    public void setTag(Object obj) {
        this.obj = obj;
    }

    public Object getTag() {
        return obj;
    }

    protected List<Entity_LabourDetail.DemandInfo> list;
    private Context context;

    public Adapter_Class_OnJob2(List<Entity_LabourDetail.DemandInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    /**
     * Replaces a null children list with an empty one, so the count is always 1: each group has
     * one child row holding the whole grid, even when that grid has no items.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (list.get(groupPosition).getChildren() == null
                || list.get(groupPosition).getChildren().size() == 0) {
            if (list.get(groupPosition).getChildren() == null) {
                List<Entity_LabourDetail.CraftNewList.SkillAuthor> newList = new ArrayList<>();
                list.get(groupPosition).setChildren(newList);
            }
        }
        return list.get(groupPosition).getChildren() == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The empty list made here is not stored, so it only turns a missing list into a null
        // result. Otherwise, for the one child row (position 0), this returns the first
        // SkillAuthor.
        List<Entity_LabourDetail.CraftNewList.SkillAuthor> children = list.get(groupPosition).getChildren();
        if (children == null) {
            children = new ArrayList<>();
        }
        return children.size() == 0 ? null : children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Recycled views are fully reset below: every badge, text and icon is set on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_company_onjob, parent, false);
        }
        // 是否必须项
        TextView textView = (TextView) convertView.findViewById(R.id.detail_title_isapprove_red);
        if ("1".equals(list.get(groupPosition).getIs_approve())) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        TextView textViewGreen = (TextView) convertView.findViewById(R.id.detail_title_isapprove_green);
        if ("1".equals(list.get(groupPosition).getIs_skill_approve())) {
            textViewGreen.setVisibility(View.VISIBLE);
        } else {
            textViewGreen.setVisibility(View.INVISIBLE);
        }
        TextView tv_is_speciality = (TextView) convertView.findViewById(R.id.tv_is_speciality);
        // tv_is_speciality follows the same rule as the two badges above: visible only for "1",
        // otherwise invisible but still taking up space.
        if ("1".equals(list.get(groupPosition).getIs_speciality())) {
            tv_is_speciality.setVisibility(View.VISIBLE);
        } else {
            tv_is_speciality.setVisibility(View.INVISIBLE);
        }
        TextView tv_onJobName = (TextView) convertView.findViewById(R.id.tv_onJobName);
        TextView tv_onJobAge = (TextView) convertView.findViewById(R.id.tv_onJobAge);
        TextView tv_onJobWorkAge = (TextView) convertView.findViewById(R.id.tv_onJobWorkAge);
        tv_onJobName.setText(list.get(groupPosition).getName());
        tv_onJobAge.setText(list.get(groupPosition).getAge_exp());
        tv_onJobWorkAge.setText(list.get(groupPosition).getWork_age_exp());
        ImageView imageView = (ImageView) convertView.findViewById(R.id.class_detail_onjob_right);
        imageView.setVisibility(View.VISIBLE);
        if (isExpanded) {
            imageView.setImageResource(R.mipmap.ic_down_more);
        } else {
            imageView.setImageResource(R.mipmap.ic_check);
        }

        LinearLayout ll_Item=(LinearLayout) convertView.findViewById(R.id.ll_Item);
        // Stores the group position as a boxed Integer, which onClick casts back to int. Without
        // it, onClick would fail on a null tag.
        ll_Item.setTag(groupPosition);
        ll_Item.setOnClickListener(this);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_onjob_class_item3, parent, false);
        }
        // The grid's existing Adapter_LabourSkill is reused when a recycled child view already has
        // one. Its list is always replaced, with the group's children or an empty list, so a
        // recycled view never shows another group's skills.
        MyGridView gridView = (MyGridView) convertView.findViewById(R.id.gridView);
        Adapter_LabourSkill adapter = null;
        if (gridView.getAdapter() != null) {
            adapter = (Adapter_LabourSkill) gridView.getAdapter();
        } else {
            adapter = new Adapter_LabourSkill(context, new ArrayList<Entity_LabourDetail.CraftNewList.SkillAuthor>());
        }
        if (list.get(groupPosition).getChildren() != null && list.get(groupPosition).getChildren().size() > 0) {
            adapter.setList(list.get(groupPosition).getChildren());
        } else {
            adapter.setList(new ArrayList<Entity_LabourDetail.CraftNewList.SkillAuthor>());
        }
        gridView.setAdapter(adapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public OnShortItemClickListener onShortItemClickListener;

    public void setOnShortItemClickListener(OnShortItemClickListener onShortItemClickListener) {
        this.onShortItemClickListener = onShortItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onShortItemClickListener != null) {
            // Reads the group position that getGroupView stored in the tag of ll_Item.
            int position=(int)v.getTag() ;
            onShortItemClickListener.onItemClick(Adapter_Class_OnJob2.this,position);
        }

    }

    /**
     * Reports a tap on a group row with this adapter and the group position.
     */
    public interface OnShortItemClickListener {
        void onItemClick(Adapter_Class_OnJob2 adapter, int position);
    }
}
