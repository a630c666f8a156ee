/*
 * An expandable list for on-job people: each group row is one demand-info entry showing a name,
 * ages and two approval badges, and its children are that entry's skill items showing sort text,
 * grade title and a skill badge. getChildrenCount fills an empty or missing child list with one
 * "尚未添加" placeholder item, so once a group has been counted it holds at least one child and
 * getChild and getChildView can index it directly. The adapter reads and changes the caller's list
 * in place.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_OnJobItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 类描述：
 * 在职详情的listview适配器
 */
public class Adapter_Company_OnJob extends BaseExpandableListAdapter {
    /**
     * Shared with the caller; placeholder children are written into these entries, so the caller
     * sees them too.
     */
    protected List<Entity_LabourDetail.Demand_Info> list;
    private Context context;

    public Adapter_Company_OnJob(List<Entity_LabourDetail.Demand_Info> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: a group with null children gets a new list holding one placeholder, so the
        // count is 1; a later call finds size 1 and adds nothing, so repeated counting does not
        // stack placeholders.
        if (list.get(groupPosition).getChildren() == null || list.get(groupPosition).getChildren().size() == 0) {
            if(list.get(groupPosition).getChildren() == null){
                List<Entity_OnJobItem> list1=new ArrayList<>();
                list.get(groupPosition).setChildren(list1);
            }
            list.get(groupPosition).getChildren().add(new Entity_OnJobItem("尚未添加", "", ""));
        }
        return list.get(groupPosition).getChildren() == null ? 0 : list.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Relies on getChildrenCount having run for this group first, since a null children list
        // would throw here.
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id changes when entries
        // move.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; each view it holds is set again below, so no stale
        // values from another group remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_company_onjob,
                    parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.detail_title_isapprove_red);
        // The red badge shows when is_approve is "1" and the green one when is_skill_approve is
        // "1"; INVISIBLE keeps their space in the layout.
        tv.setVisibility("1".equals(list.get(groupPosition).is_approve) ? View.VISIBLE : View.INVISIBLE);
        TextView tvGreen = (TextView) convertView.findViewById(R.id.detail_title_isapprove_green);
        tvGreen.setVisibility("1".equals(list.get(groupPosition).is_skill_approve) ? View.VISIBLE : View.INVISIBLE);
        TextView tv_onJobName = (TextView) convertView.findViewById(R.id.tv_onJobName);
        TextView tv_onJobLeavel = (TextView) convertView.findViewById(R.id.tv_onJobLeavel);
        TextView tv_onJobAge = (TextView) convertView.findViewById(R.id.tv_onJobAge);
        TextView tv_onJobWorkAge = (TextView) convertView.findViewById(R.id.tv_onJobWorkAge);
        tv_onJobName.setText(list.get(groupPosition).name);
        tv_onJobLeavel.setText(list.get(groupPosition).age_exp);
        tv_onJobLeavel.setVisibility(View.INVISIBLE);
        tv_onJobAge.setText(list.get(groupPosition).age_exp);
        tv_onJobWorkAge.setText(list.get(groupPosition).work_age_exp);
        ImageView iv = (ImageView) convertView.findViewById(R.id.class_detail_onjob_right);
        iv.setVisibility(View.VISIBLE);
        // The arrow icon follows the expanded state, switching to ic_down_more while the group is
        // open.
        if (isExpanded) {
            iv.setImageResource(R.mipmap.ic_down_more);
        } else {
            iv.setImageResource(R.mipmap.ic_check);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_company_onjob_item,
                    parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.detail_title_skill_approve);
        // The child badge shows only when that item's is_skill_approve equals "1".
        tv.setVisibility(("1").equals(list.get(groupPosition).getChildren().get(childPosition).is_skill_approve) ? View.VISIBLE : View.INVISIBLE);
        TextView textView_Name = (TextView) convertView.findViewById(R.id.tv_onJobName);
        textView_Name.setText(list.get(groupPosition).getChildren().get(childPosition).getSort_exp());
        TextView tv_onJobWorkAge = (TextView) convertView.findViewById(R.id.tv_onJobWorkAge);
        tv_onJobWorkAge.setText(list.get(groupPosition).getChildren().get(childPosition).grade_title);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
