/*
 * Binds each craft entry to a row holding a title checkbox and a radio group of grade buttons,
 * keeping the chosen grade's id as a string on the entry. ViewByDataUp tags each grade button with
 * its id and the group with the row position, then controlRadioNum shows, labels and checks the
 * buttons. A click in onClick toggles the stored id and refreshes the list, so the next bind
 * redraws the checks from the entries rather than from the widgets.
 */
package com.bradatec.pshlaowu.adpter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UpdateCraft;

import java.util.List;

public class Adapter_UpdateCraft extends MyBaseAdpter<Entity_UpdateCraft> implements
        RadioGroup.OnCheckedChangeListener,View.OnClickListener {
    private boolean hideButton;

	public Adapter_UpdateCraft(Context mContext,
			List<Entity_UpdateCraft> list_data) {
		super(mContext, list_data);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId,
			Entity_UpdateCraft data, CommViewHoldView commViewHoldView) {
		commViewHoldView.setText(R.id.name,data.getTitle());
		RadioGroup rg=(RadioGroup) commViewHoldView.getView(R.id.classes);
        for (int i = 0; i < data.getGrade().size(); i++) {
            rg.getChildAt(i).setOnClickListener(this);
            rg.getChildAt(i).setTag(""+data.getGrade().get(i).getId());
        }
		controlRadioNum(commViewHoldView.getRadioGroup(R.id.classes),data,data.getGrade());
		// onClick reads this position back from the button's parent to find which entry to change.
		rg.setTag(postion);
		
		CheckBox checkBox = commViewHoldView.getCheckBox(R.id.name);
		// When hideButton is set, the title checkbox loses its compound drawables and shows only
		// its text.
		if(hideButton){
			checkBox.setCompoundDrawables(null, null, null, null);
		}
	}

    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
        notifyDataSetChanged();
    }

    @Override
	public void onClick(View view) {
		String id = (String)view.getTag();
		int position=(Integer)((RadioGroup) view.getParent()).getTag();
        Entity_UpdateCraft updateCraft = getList().get(position);
        // Clicking the already selected grade deselects it
        if(id.equals(getList().get(position).getCheck())){
            id = null;
        }
        updateCraft.setCheck(id);
        notifyDataSetChanged();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int position=(Integer)group.getTag();
		// Takes the selection from the checked child's tag and the row from the group's position
		// tag.
		getList().get(position).setCheck((String)group.findViewById(checkedId).getTag());
	}
	
	private void controlRadioNum(RadioGroup mRadioGroup,Entity_UpdateCraft craft,List<Entity_UpdateCraft.Grade> data){
		int dataSize=0;
		if(data!=null && data.size()!=0)
			dataSize=data.size();
		int childCount=mRadioGroup.getChildCount();
		for(int i=0;i<childCount;i++){
			// Buttons past the grade count are hidden and blanked; with three buttons and two
			// grades, the third is GONE with empty text.
			boolean isVisibel=i<dataSize;
			mRadioGroup.getChildAt(i).setVisibility(isVisibel?View.VISIBLE:View.GONE);
			((RadioButton)mRadioGroup.getChildAt(i)).setText(isVisibel?data.get(i).getName():"");
			if(i<data.size())
				mRadioGroup.getChildAt(i).setTag(data.get(i).getId()+"");
		}
		for(int i=0;i<( data.size());i++){
			// A button is checked only when its id string equals the stored check: with ids 5 and
			// 7 and check "7", only the second button is checked, and a null check clears the
			// whole group.
			if (craft.getCheck()!=null) {
                if ((data.get(i).getId()+"").equals(craft.getCheck())) {
                    ((RadioButton)mRadioGroup.getChildAt(i)).setChecked(true);
                }else{
                    ((RadioButton)mRadioGroup.getChildAt(i)).setChecked(false);
                }

            }else {
                mRadioGroup.clearCheck();
            }
		}
	}
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.popwindow_worker_listview, null);
	}
}
