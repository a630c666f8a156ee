/*
 * Binds craft entries to rows with a title checkbox and a radio group of grade buttons, keeping
 * the row's flag in isCheck and the chosen button as a string in selectedIndex. ViewByDataUp sizes
 * the group to the grades, wires listeners through bind, then checks a button from selectedIndex.
 * Clicks update the entry, refresh the list and sync an optional select-all checkbox, while
 * CheckedAll and CheckedFalseAll change every entry at once. Setting isSkill strips the title
 * checkbox's drawables and listeners.
 */
package com.bradatec.pshlaowu.adpter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Craft;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;

import java.util.List;

public class PopWindowWorkerAdapter extends MyBaseAdpter<Entity_Craft> implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * This is the optional select-all checkbox; when it is set, onClick sets it to IsCheckedAll
	 * after every click.
	 */
	protected CheckBox mCheckedAllView = null;
	protected boolean isSkill = false;
    private boolean hideButton;

	public PopWindowWorkerAdapter(Context mContext, List<Entity_Craft> list_data) {
		super(mContext, list_data);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_Craft data,
			CommViewHoldView commViewHoldView) {
		RadioGroup mRadioGroup = (RadioGroup) commViewHoldView
				.getView(R.id.classes);
		controlRadioNum(mRadioGroup, data.getGrade());
		bind(commViewHoldView, data);
		// Values "1" to "3" check the first to third button when it exists, and "-1" clears the
		// group. Any other value leaves the group as the recycled view had it.
		switch (data.selectedIndex) {
		case "1":
			if (mRadioGroup.getChildCount() > 0)
				((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
			break;
		case "2":
			if (mRadioGroup.getChildCount() > 1)
				((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
			break;
		case "3":
			if (mRadioGroup.getChildCount() > 2)
				((RadioButton) mRadioGroup.getChildAt(2)).setChecked(true);
			break;
		case "-1":
			mRadioGroup.clearCheck();
			break;
		default:
			break;
		}
		
		CheckBox checkBox = commViewHoldView.getCheckBox(R.id.name);
		if(hideButton){
			checkBox.setCompoundDrawables(null, null, null, null);
		}
	}

	private void controlRadioNum(RadioGroup mRadioGroup,
			List<Entity_ListItem> data) {
		int dataSize = 0;
		// A null or empty grade list leaves dataSize at 0, which hides every button.
		if (data != null && data.size() != 0)
			dataSize = data.size();
		int childCount = mRadioGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			boolean isVisibel = i < dataSize;
			mRadioGroup.getChildAt(i).setVisibility(
					isVisibel ? View.VISIBLE : View.GONE);
			((RadioButton) mRadioGroup.getChildAt(i)).setText(isVisibel ? data
					.get(i).getName() : "");
		}
	}

	public boolean IsCheckedAll() {
		// Returns true only when every entry has isCheck set, so an empty list counts as all
		// checked.
		boolean result = true;
		for (int i = 0; i < list_data.size(); i++) {
			if (!list_data.get(i).isCheck) {
				result = false;
				break;
			}
		}
		return result;
	}

	protected void bind(CommViewHoldView commViewHoldView, Entity_Craft data) {
		commViewHoldView.setText(R.id.name, data.getTitle())
				.setCheckBoxChecked(R.id.name, data.isCheck)
				.getView(R.id.name).setTag(commViewHoldView.getPostion());

		RadioGroup rg = (RadioGroup) commViewHoldView.getView(R.id.classes);
		CheckBox checkBox_name = commViewHoldView.getCheckBox(R.id.name);
		for (int i = 0; i < rg.getChildCount(); i++) {
			rg.getChildAt(i).setOnClickListener(this);
		}
		rg.setTag(commViewHoldView.getPostion());
		// In skill mode the title checkbox gets no listeners, so only the radio buttons change the
		// entry.
		if (isSkill) {
			clearCheckBoxPic(commViewHoldView.getCheckBox(R.id.name));
		}else {
            commViewHoldView.setViewOnlickEvent(R.id.name, this);
            checkBox_name.setOnCheckedChangeListener(this);
            // The keyed tag holds the view holder so that onCheckedChanged can reach this row's
            // radio group.
            checkBox_name.setTag(R.id.name, commViewHoldView);
        }
	}

	@Override
	protected int getItemType(int postion, Entity_Craft itemData) {
		return 0;
	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.popwindow_worker_listview, null);
	}

	@Override
	public void onClick(View view) {
		String err="-1";
		if (view instanceof RadioButton) {
			RadioGroup rg = (RadioGroup) view.getParent();
			String tag = (String) view.getTag();
			int position = (Integer) rg.getTag();
			Entity_Craft data = list_data.get(position);
			// Clicking the button already stored clears the selection to -1 and unchecks the row;
			// any other button stores its tag and checks the row.
			if (data.selectedIndex.equals(tag)) {
				data.selectedIndex = err;
				data.isCheck = false;
			} else {
				data.selectedIndex = tag;
				data.isCheck = true;
			}
		} else if (view instanceof CheckBox) {
			Entity_Craft data = list_data.get((Integer) view.getTag());
			data.isCheck = ((CheckBox) view).isChecked();
			// Unchecking the title also drops the grade choice.
			if (!((CheckBox) view).isChecked()) {
				data.selectedIndex = err;
			}
		}
		notifyDataSetChanged();
		if (mCheckedAllView != null) {
			mCheckedAllView.setChecked(IsCheckedAll());
		}
	}

	public CheckBox getCheckedAllView() {
		return mCheckedAllView;
	}

	public void setCheckedAllView(CheckBox checkedAllView) {
		this.mCheckedAllView = checkedAllView;
	}

	public void CheckedAll() {
		// Toggles the whole list: with three entries of which two are checked, state is false and
		// all three become checked. They are all cleared only when every entry is already checked.
		boolean state = IsCheckedAll();
		for (Entity_Craft info : list_data) {
			info.isCheck = !state;
			// A null or empty index becomes "-1" because the string switch in ViewByDataUp throws
			// on null.
			if (info.selectedIndex == null || info.selectedIndex.equals(""))
				info.selectedIndex = "-1";
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Unchecks every entry whatever its current state, and fixes empty indexes in the same way.
	 */
	public void CheckedFalseAll() {
		boolean state = true;
		for (Entity_Craft info : list_data) {
			info.isCheck = !state;
			if (info.selectedIndex == null || info.selectedIndex.equals(""))
				info.selectedIndex = "-1";
		}
		this.notifyDataSetChanged();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a title box unchecks each radio button in its row; checking it does nothing
		// here.
		if (!isChecked) {
			CommViewHoldView commViewHoldView = (CommViewHoldView) buttonView
					.getTag(R.id.name);
			RadioGroup mRadioGroup = (RadioGroup) commViewHoldView
					.getView(R.id.classes);
			for (int i = 0; i < (mRadioGroup.getChildCount() ); i++) {
                ((RadioButton) mRadioGroup.getChildAt(i)).setChecked(false);
            }
		}
	}

	public boolean isSkill() {
		return isSkill;
	}

	/**
	 * This setter does not refresh the list, so the change shows only when rows are next bound.
	 */
	public void setSkill(boolean isSkill) {
		this.isSkill = isSkill;
	}

	private void clearCheckBoxPic(CheckBox checkBoxPic) {
		checkBoxPic.setCompoundDrawables(null, null, null, null);
	}

    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }
}
