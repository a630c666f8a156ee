/*
 * Feeds an ExpandableListView in which each group is one Demand_Info and its children are the
 * Entity_OnJobItem entries that group holds. getChildrenCount writes a placeholder child into the
 * shared list for any group that has none, and getChild and getChildView rely on that having
 * happened first. Group rows show a spaced title, a head count and an arrow icon that follows the
 * expanded state. Child rows show a name, two approval badges, a grade, an age and years in the
 * trade.
 */
package com.bradatec.pshlaowu.adpter.findlabour;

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
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_BaseExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with the caller and changed in place by getChildrenCount; every position passed to
     * the methods below indexes into it.
     */
    protected List<Entity_LabourDetail.Demand_Info> list;
    private Context context;

    public Adapter_BaseExpandableListAdapter(List<Entity_LabourDetail.Demand_Info> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For a group with a null or empty child list, a list is created if needed and one "尚未添加"
        // (not yet added) item is appended. After that the size is 1, so later calls add nothing
        // more, and every group reports at least one child.
        if (list.get(groupPosition).getChildren() == null || list.get(groupPosition).getChildren().size() == 0) {
            if (list.get(groupPosition).getChildren() == null) {
                List<Entity_OnJobItem> newList = new ArrayList<>();
                list.get(groupPosition).setChildren(newList);
            }
            list.get(groupPosition).getChildren().add(new Entity_OnJobItem("尚未添加", "", ""));
        }
        // Once the block above has run, the children list is never null, so this returns its size.
        return list.get(groupPosition).getChildren() == null ? 0 : list.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Expects getChildrenCount to have run for this group, which leaves a non-null list with
        // at least one entry.
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every field below is set again on each call.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_detail_onjob, parent, false);
        String sort_title = list.get(groupPosition).sort_title;
        if (sort_title != null) {
            // A four-character title becomes "a b c  d", with single spaces and then two before
            // the last character.
            if (sort_title.length() == 4) {
                char[] strs = sort_title.toCharArray();
                sort_title = strs[0] + " " + strs[1] + " " + strs[2] + "  " + strs[3];
            } else if (sort_title.length() == 2) {
                char[] strs = sort_title.toCharArray();
                sort_title = strs[0] + "            " + strs[1];
            }
        }
        TextView textView = (TextView) convertView.findViewById(R.id.class_detail_onjob_sort_title);
        textView.setText(sort_title);
        String num = list.get(groupPosition).num;
        // Adds the "人" suffix only when it is missing, so "5" becomes "5人" and "5人" stays as it
        // is.
        if (!num.endsWith("人")) {
            num = num + "人";
        }
        TextView textView_num = (TextView) convertView.findViewById(R.id.class_detail_onjob_num);
        textView_num.setText(num);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.class_detail_onjob_right);
        imageView.setVisibility(View.VISIBLE);
        // The expanded state picks ic_down_more and the collapsed state picks ic_check.
        if (isExpanded) {
            imageView.setImageResource(R.mipmap.ic_down_more);
        } else {
            imageView.setImageResource(R.mipmap.ic_check);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_adapter_onjob_item, parent, false);
        TextView textView_Name = (TextView) convertView.findViewById(R.id.tv_onJobName);
        TextView tvRed = (TextView) convertView.findViewById(R.id.detail_title_isapprove_red);
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden badge still keeps its space in
        // the row.
        tvRed.setVisibility("1".equals(list.get(groupPosition).getChildren().get(childPosition).is_approve)?0:4);
        TextView tvGreen = (TextView) convertView.findViewById(R.id.detail_title_skill_approve);
        tvGreen.setVisibility("1".equals(list.get(groupPosition).getChildren().get(childPosition).is_skill_approve)?0:4);
        textView_Name.setText(list.get(groupPosition).getChildren().get(childPosition).getName());
        TextView tv_onJobLeavel = (TextView) convertView.findViewById(R.id.tv_onJobLeavel);
        // A null grade_exp removes the grade view with GONE, so it takes no space.
        if (null != list.get(groupPosition).getChildren().get(childPosition).grade_exp) {
            tv_onJobLeavel.setText(list.get(groupPosition).getChildren().get(childPosition).grade_exp);
            tv_onJobLeavel.setVisibility(View.VISIBLE);
        } else {
            tv_onJobLeavel.setVisibility(View.GONE);
        }
        TextView textView_age = (TextView) convertView.findViewById(R.id.tv_onJobAge);
        String age = list.get(groupPosition).getChildren().get(childPosition).getAge();
        // An age of "30" shows as "30岁"; when JudgeUtil.isNull reports it empty, the text is
        // cleared so a recycled row keeps no old value.
        textView_age.setText(JudgeUtil.isNull(age) ? "" : age + "岁");
        TextView textView_WorkAge = (TextView) convertView.findViewById(R.id.tv_onJobWorkAge);
        String workAge = list.get(groupPosition).getChildren().get(childPosition).getWork_age();
        // A work age of "5" shows as "从业5年"; an empty value clears the text.
        textView_WorkAge.setText(JudgeUtil.isNull(workAge) ? "" : "从业" + workAge + "年");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
