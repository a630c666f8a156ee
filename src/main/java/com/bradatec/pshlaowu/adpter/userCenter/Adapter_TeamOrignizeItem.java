/*
 * Binds a list of group members (name, mobile) into rows and turns row taps into listener
 * callbacks. ViewByDataUp tags each clickable view with its row position, and onClick reads that
 * position back to call the listener. The hide flag is shared by every row; setHide changes it and
 * rebinds the list so the delete area shows or hides in all rows at once.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;

import java.util.List;

/** 群成员列表 */
public class Adapter_TeamOrignizeItem extends MyBaseAdpter<Entity_TeamOrignize.ChildItem> implements
		View.OnClickListener {
	public OnItemClickListener onItemClickListener;

	/**
	 * Held only for callers through setTag and getTag; the adapter never reads it.
	 */
	private Object tag;
	private boolean hide;

	public Adapter_TeamOrignizeItem(Context context,
			List<Entity_TeamOrignize.ChildItem> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_TeamOrignize.ChildItem data,
			CommViewHoldView commViewHoldView) {
		// The flag given for isShowLine is true only for the last row (position size-1). showItem
		// uses the shared hide flag. The three tapped views carry the row position, which onClick
		// casts back to Integer.
		commViewHoldView
				.setViewVisbleByGone(R.id.isShowLine,
						postion == getList().size() - 1)
				.setText(R.id.name, data.getName())
				.setText(R.id.num, data.getMobile())
				.setViewVisbleByInVisble(R.id.showItem, !hide)
				.setViewOnlickEvent(R.id.showItem, this, postion)
				.setViewOnlickEvent(R.id.name, this, postion)
				.setViewOnlickEvent(R.id.num, this, postion);
	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.adapter_team_orignize_item, null);
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * notifyDataSetChanged makes ViewByDataUp run again for visible rows, so the new !hide value
	 * reaches every showItem view.
	 */
	public void setHide(boolean hide) {
		this.hide = hide;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		public void onItemClick(Adapter_TeamOrignizeItem adapter, int index);

		public void onItemDelClick(Adapter_TeamOrignizeItem adapter, int index);
	}

	@Override
	public void onClick(View view) {
		// A tap on name or num goes to onItemClick, and a tap on showItem goes to onItemDelClick.
		// With no listener set, taps are dropped.
		switch (view.getId()) {
		case R.id.name:
		case R.id.num:
			if (onItemClickListener != null)
				onItemClickListener.onItemClick(
						Adapter_TeamOrignizeItem.this,
						(Integer) view.getTag());
			break;
		case R.id.showItem:
			if (onItemClickListener != null)
				onItemClickListener.onItemDelClick(
						Adapter_TeamOrignizeItem.this,
						(Integer) view.getTag());
			break;
		default:
			break;
		}
	}

}
