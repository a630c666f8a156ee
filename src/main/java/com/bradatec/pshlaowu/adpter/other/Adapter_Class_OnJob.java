/*
 * Expandable list adapter over Demand_Info groups and their Entity_OnJobItem children. A group row
 * shows the name, age and work age, red and green badges, and an arrow that follows the expanded
 * state. A child row shows a skill title and three grade checkboxes whose check state, label texts
 * and "authenticated" labels come from the child's fields. getChildrenCount also repairs the data:
 * it gives any group with no children a placeholder child titled "尚未添加". getChild and getChildView
 * then rely on that child existing, so the count has to be asked for before those two are called
 * for a group.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_OnJobItem;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Class_OnJob extends BaseExpandableListAdapter {
	/**
	 * Shared with the caller rather than copied, so the placeholder children added by
	 * getChildrenCount show up in the caller's data too.
	 */
	protected List<Entity_LabourDetail.Demand_Info> list;
	private Context context;

	public Adapter_Class_OnJob(List<Entity_LabourDetail.Demand_Info> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	/**
	 * Creates a missing children list and appends one placeholder when the list is empty, so every
	 * group reports at least one child. Repeated calls add nothing more, because the placeholder
	 * makes the list non-empty.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		if (list.get(groupPosition).getChildren() == null
				|| list.get(groupPosition).getChildren().size() == 0) {
			if (list.get(groupPosition).getChildren() == null) {
				List<Entity_OnJobItem> newList = new ArrayList<>();
				list.get(groupPosition).setChildren(newList);
			}
			list.get(groupPosition).getChildren()
					.add(new Entity_OnJobItem("尚未添加", "", ""));
		}
		return list.get(groupPosition).getChildren() == null ? 0 : list
				.get(groupPosition).getChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Expects getChildrenCount to have already set the children list for this group.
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
	public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
		// Reused views keep their old state, so every widget below is set explicitly on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_company_onjob, parent, false);
		}
		// 是否必须项
		TextView textView = (TextView) convertView
				.findViewById(R.id.detail_title_isapprove_red);
		// Only the exact string "1" shows a badge. INVISIBLE is used rather than GONE, so the
		// badge's space stays reserved in the row.
		if ("1".equals(list.get(groupPosition).is_approve)) {
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.INVISIBLE);
		}
		TextView textViewGreen = (TextView) convertView.findViewById(R.id.detail_title_isapprove_green);
		if ("1".equals(list.get(groupPosition).is_skill_approve)) {
			textViewGreen.setVisibility(View.VISIBLE);
		} else {
			textViewGreen.setVisibility(View.INVISIBLE);
		}
		TextView tv_onJobName = (TextView) convertView.findViewById(R.id.tv_onJobName);
		TextView tv_onJobAge = (TextView) convertView.findViewById(R.id.tv_onJobAge);
		TextView tv_onJobWorkAge = (TextView) convertView.findViewById(R.id.tv_onJobWorkAge);
		tv_onJobName.setText(list.get(groupPosition).name);
		tv_onJobAge.setText(list.get(groupPosition).age_exp);
		tv_onJobWorkAge.setText(list.get(groupPosition).work_age_exp);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.class_detail_onjob_right);
		imageView.setVisibility(View.VISIBLE);
		// The arrow icon is swapped on each bind from the isExpanded flag passed in by the list.
		if (isExpanded) {
			imageView.setImageResource(R.mipmap.ic_down_more);
		} else {
			imageView.setImageResource(R.mipmap.ic_check);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_onjob_class_item2, parent, false);
		}

		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		tv_name.setText(list.get(groupPosition)
				.getChildren().get(childPosition).sort_title);
		CheckBox radioButton_primary = (CheckBox) convertView.findViewById(R.id.radio_primary);
		CheckBox radioButton_intermediate = (CheckBox) convertView.findViewById(R.id.radio_intermediate);
		CheckBox radioButton_advanced = (CheckBox) convertView.findViewById(R.id.radio_advanced);
		TextView tv_advanced = (TextView) convertView.findViewById(R.id.tv_advanced);
		TextView tv_intermediate = (TextView) convertView.findViewById(R.id.tv_intermediate);
		TextView tv_primary = (TextView) convertView.findViewById(R.id.tv_primary);
		// Resets the labels, checkbox drawables and check states first, so a recycled child view
		// does not carry over grades from the child it showed before.
		tv_advanced.setVisibility(View.GONE);
		tv_intermediate.setVisibility(View.GONE);
		tv_primary.setVisibility(View.GONE);
		setDrawableLeft(radioButton_primary, 1);
		setDrawableLeft(radioButton_intermediate, 1);
		setDrawableLeft(radioButton_advanced, 1);
		radioButton_primary.setChecked(false);
		radioButton_intermediate.setChecked(false);
		radioButton_advanced.setChecked(false);
		// For type "2", the labels come from the first three entries of grade_key_name, so that
		// list needs at least three items. Index i of grade_key marks grade i as chosen when it
		// holds "200", "300" or "400", and an index of 3 or more is ignored. If grade_authenticate
		// at the same index is "1", the box is unchecked and loses its drawable, and the
		// authenticated label is shown instead. For example, grade_key ["0","300","0"] with
		// grade_authenticate ["0","1","0"] shows only tv_intermediate.
		if ("2".equals(list.get(groupPosition).getChildren().get(childPosition).getType())) {
			radioButton_primary.setText(list.get(groupPosition).getChildren().get(childPosition).grade_key_name.get(0));
			radioButton_intermediate.setText(list.get(groupPosition).getChildren().get(childPosition).grade_key_name.get(1));
			radioButton_advanced.setText(list.get(groupPosition).getChildren().get(childPosition).grade_key_name.get(2));
			for (int i = 0; i < list.get(groupPosition).getChildren().get(childPosition).grade_key.size(); i++) {
				if ("200".equals(list.get(groupPosition).getChildren().get(childPosition).grade_key.get(i)) || "300".equals(list.get(groupPosition).getChildren().get(childPosition).grade_key.get(i)) || "400".equals(list.get(groupPosition).getChildren().get(childPosition).grade_key.get(i))) {
					switch (i) {
						case 0:
							radioButton_primary.setChecked(true);
							if ("1".equals(list.get(groupPosition).getChildren().get(childPosition).grade_authenticate.get(i))) {
								radioButton_primary.setChecked(false);
								tv_primary.setVisibility(View.VISIBLE);
								setDrawableLeft(radioButton_primary,-1);
							}
							break;
						case 1:
							radioButton_intermediate.setChecked(true);
							if ("1".equals(list.get(groupPosition).getChildren().get(childPosition).grade_authenticate.get(i))) {
								radioButton_intermediate.setChecked(false);
								tv_intermediate.setVisibility(View.VISIBLE);
								setDrawableLeft(radioButton_intermediate,-1);
							}
							break;
						case 2:
							radioButton_advanced.setChecked(true);
							if ("1".equals(list.get(groupPosition).getChildren().get(childPosition).grade_authenticate.get(i))) {
								radioButton_advanced.setChecked(false);
								tv_advanced.setVisibility(View.VISIBLE);
								setDrawableLeft(radioButton_advanced,-1);
							}
							break;
						default:
							break;
					}

				}
			}
		} else {
			// Other types use fixed labels and a single grade value mapped in reverse: "1" ticks
			// advanced, "2" intermediate and "3" primary. When is_authenticate is "1", every box
			// stays unchecked and setApprove shows the label for that grade instead. Any other
			// grade value leaves all three unchecked.
			radioButton_primary.setText("初级");
			radioButton_intermediate.setText("中级");
			radioButton_advanced.setText("高级");
			String gradeTag = list.get(groupPosition).getChildren().get(childPosition).grade;
			switch (gradeTag) {
				case "1":
					if ("1".equals(list.get(groupPosition).getChildren().get(childPosition).is_authenticate)) {
						radioButton_primary.setChecked(false);
						radioButton_intermediate.setChecked(false);
						radioButton_advanced.setChecked(false);
						setApprove(list.get(groupPosition).getChildren().get(childPosition), tv_advanced, radioButton_advanced);
					} else {
						radioButton_intermediate.setChecked(false);
						radioButton_primary.setChecked(false);
						radioButton_advanced.setChecked(true);
					}
					break;
				case "2":
					if ("1".equals(list.get(groupPosition).getChildren().get(childPosition).is_authenticate)) {
						radioButton_primary.setChecked(false);
						radioButton_intermediate.setChecked(false);
						radioButton_advanced.setChecked(false);
						setApprove(list.get(groupPosition).getChildren().get(childPosition), tv_intermediate, radioButton_intermediate);
					} else {
						radioButton_advanced.setChecked(false);
						radioButton_primary.setChecked(false);
						radioButton_intermediate.setChecked(true);
					}
					break;
				case "3":
					if ("1".equals(list.get(groupPosition).getChildren().get(childPosition).is_authenticate)) {
						radioButton_primary.setChecked(false);
						radioButton_intermediate.setChecked(false);
						radioButton_advanced.setChecked(false);
						setApprove(list.get(groupPosition).getChildren().get(childPosition), tv_primary, radioButton_primary);
					} else {
						radioButton_advanced.setChecked(false);
						radioButton_intermediate.setChecked(false);
						radioButton_primary.setChecked(true);
					}
					break;
				default:
					break;
			}
		}
		return convertView;
	}

	/**
	 * When is_authenticate is "1", shows the given label and removes the checkbox drawable. Any
	 * other non-empty value hides the label and restores the drawable. When JudgeUtil.isNull
	 * reports the value as empty, the views are left as they were.
	 */
	private void setApprove(Entity_OnJobItem data, TextView textView, CheckBox radioButton_advanced) {
		String is_authenticate = data.is_authenticate;
		if (!JudgeUtil.isNull(is_authenticate)) {
			if ("1".equals(is_authenticate)) {
				textView.setVisibility(View.VISIBLE);
				setDrawableLeft(radioButton_advanced,-1);
			} else {
				textView.setVisibility(View.GONE);
				setDrawableLeft(radioButton_advanced,1);
			}
		}
	}

	/**
	 * resID works as a flag, not a resource: -1 removes the drawable, and any other value sets
	 * selector_checkbox_rect.
	 */
	private void setDrawableLeft(CheckBox radioButton,int resID) {
		if(resID==-1){
			radioButton.setCompoundDrawables(null, null, null, null);
		}else{
			Drawable myImage = context.getResources().getDrawable(R.drawable.selector_checkbox_rect);
			//特别注意：这里必须要给drawable设置一个范围，否则图片显示不出来。
			myImage.setBounds(0,0,myImage.getMinimumWidth(),myImage.getMinimumHeight());
			radioButton.setCompoundDrawables(myImage, null, null, null); // 设置空间图片，text文字颜色不变
		}

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as selectable so the list can deliver child clicks.
		return true;
	}
}
