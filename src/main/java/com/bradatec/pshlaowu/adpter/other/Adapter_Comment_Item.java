/*
 * Binds one comment entity into a list row: its text, its creation time, a background chosen by a
 * flag, and a nested grid of image URLs. When the row view already carries a grid adapter, that
 * adapter is refilled instead of a new one being built.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.AddCaseExplainInfo;
import com.bradatec.pshlaowu.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：
 * 用于显示详情页面中的评论列表项
 */
public class Adapter_Comment_Item extends MyBaseAdpter<AddCaseExplainInfo.Entity_CommentItem> {
	/**
	 * Overwritten on each bind, so it refers to the grid of the most recently bound row, not to
	 * any particular item.
	 */
	private MyGridView gridview;

	public Adapter_Comment_Item(Context context,
			List<AddCaseExplainInfo.Entity_CommentItem> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId,
			AddCaseExplainInfo.Entity_CommentItem data, CommViewHoldView commViewHoldView) {
		commViewHoldView.setText(R.id.comment_content,data.getDesc())
				.setText(R.id.comment_time,data.getCreate_time_exp());
		int color;
		// Both branches set a colour, so a recycled row never keeps the highlight of the item it
		// showed before.
		if("1".equals(data.getIs_hui())) {
			color = R.color.color_my_lines;
		} else {
			color = R.color.transparent;
		}
		commViewHoldView.setViewBgColorRes(R.id.itemLL, color);
		gridview = (MyGridView) commViewHoldView.getGridView(R.id.comment_gridview);
		Adapter_Comment_Gridview_Img adapterComment;
		if (gridview.getAdapter() != null) {
			adapterComment = (Adapter_Comment_Gridview_Img) gridview.getAdapter();
		} else {
			adapterComment = new Adapter_Comment_Gridview_Img(context,new ArrayList<String>());
		}
		// A null image list becomes an empty one, which clears images left over from an item bound
		// earlier.
		if(data.getImgurl() != null) {
			adapterComment.setList(data.getImgurl());
		} else {
			adapterComment.setList(new ArrayList<String>());
		}
		gridview.setAdapter(adapterComment);
	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.listview_comm_item, null);
	}
	
	
	
}
