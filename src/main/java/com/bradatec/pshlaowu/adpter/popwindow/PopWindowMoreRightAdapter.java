/*
 * Shows named entries as checkboxes in a popup, keeping each entry's checked state in its isCheck
 * field. bind stores the row position on the checkbox under the checkbox_name key, and the
 * listeners read it back to find the entry. onClick copies a checkbox's own state to its entry,
 * while onCheckedChanged and clearAllSelect rewrite the flags across the list. Each of these paths
 * then refreshes, so the rows redraw from the entries.
 */
package com.bradatec.pshlaowu.adpter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;

import java.util.List;

public class PopWindowMoreRightAdapter extends MyBaseAdpter<Entity_TwoItem>
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	public PopWindowMoreRightAdapter(Context mContext,
			List<Entity_TwoItem> list_data) {
		super(mContext, list_data);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_TwoItem data,
			CommViewHoldView commViewHoldView) {
		bind(commViewHoldView, data, postion);
	}

	protected void bind(CommViewHoldView commViewHoldView,
			Entity_TwoItem data, int position) {
		// The untyped tag gets the holder's position, but the listeners read the keyed tag set
		// below instead.
		commViewHoldView
				.setText(R.id.checkbox_name, data.getName())
				.setCheckBoxChecked(R.id.checkbox_name, data.isCheck)
				.setViewOnlickEvent(R.id.checkbox_name, this)
				.getView(R.id.checkbox_name)
				.setTag(commViewHoldView.getPostion());

		CheckBox checkBox_name = commViewHoldView
				.getCheckBox(R.id.checkbox_name);
		checkBox_name.setOnClickListener(this);
		checkBox_name.setTag(R.id.checkbox_name, position);
	}

	@Override
	protected int getItemType(int postion, Entity_TwoItem itemData) {
		// There is a single row type, so every row is inflated from the same layout.
		return 0;
	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.popwindow_more_one_checkbox, null);
	}

	@Override
	public void onClick(View view) {
		if (view instanceof CheckBox) {// 是不是checkbox
			CheckBox checkBox = (CheckBox) view;
			int position = (Integer) checkBox.getTag(R.id.checkbox_name);
			Entity_TwoItem entity_TwoItem = list_data.get(position);
			entity_TwoItem.isCheck = checkBox.isChecked();
			notifyDataSetChanged();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Checking one box makes it the only selected entry: with four entries and position 2
			// checked, entries 0, 1 and 3 become false.
			int position = (Integer) buttonView.getTag(R.id.checkbox_name);
			// 取消其他选择项
			for (int i = 0; i < list_data.size(); i++) {
				if (position != i)
					list_data.get(i).isCheck = false;
				else
					list_data.get(i).isCheck = true;
			}
			notifyDataSetChanged();
		}
	}

	public void clearAllSelect() {
		for (int i = 0; i < list_data.size(); i++) {
			list_data.get(i).isCheck = false;
		}
		notifyDataSetChanged();
	}
}
