/*
 * Renders tiles for an add-case screen, where an item's picUrl string picks the tile kind: "1"
 * shows an add-picture icon, "-1" a take-photo icon, and "3" loads the image at the item's
 * separate pic_url field. First the image view is reset to a transparent drawable with centred
 * scaling, so any other picUrl value leaves a blank tile and a recycled tile drops the previous
 * picture.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.List;

/**
 * 
 * 类描述：
 * 用于显示公司详情中添加项目页面的详情列表
 */
public class Adapter_Company_Information_AddCase extends MyBaseAdpter<AddCaseItem> {
	/**正在编辑中的项的位置 */
	private int position;

	public Adapter_Company_Information_AddCase(Context context,
											   List<AddCaseItem> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, AddCaseItem data, CommViewHoldView commViewHoldView) {
		ImageView picImg = (ImageView) commViewHoldView.getView(R.id.pic);
		LinearLayout picRoot = (LinearLayout) commViewHoldView.getView(R.id.picRoot);
		picImg.setBackgroundDrawable(null);
		picImg.setScaleType(ImageView.ScaleType.CENTER);
		picImg.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
		//如果等于 "1" 则是添加的item
		if("1".equals(data.picUrl)) {
			// Only the add tile clears the loading indicator from the image view before its fixed
			// icon is set.
			AppUtil.removeLoadView(picImg);
			picImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_add_pic));
			picRoot.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_topbar_radiogroup));
			//如果等于 "-1" 则是拍照item
		} else if(data.picUrl.equals("-1")) {
			picImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_take_photo));
			picRoot.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_topbar_radiogroup));
		} else if(data.picUrl.equals("3")) {
			// The picture here comes from pic_url, while picUrl served only as the kind marker;
			// the frame background is removed.
			AppUtil.setImgByUrl(picImg, data.pic_url);
			picRoot.setBackgroundDrawable(null);
		}
	}

	@Override
	protected int getItemType(int postion, AddCaseItem itemData) {
		return 0;
	}
	
	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.layout_listview_certification_item, null);
	}
	
	/**
	 * Stored for callers through this setter and getPosition; the binding code does not read it.
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
	public int getPosition() {
		return position;
	}
}
