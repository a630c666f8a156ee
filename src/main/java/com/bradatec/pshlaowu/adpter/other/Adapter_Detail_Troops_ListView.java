/*
 * Binds company or team rows: picture, type, name, grade, price, project type and area text, a
 * rating bar driven by the grade, and either a find-type label or a row of small tag views built
 * from project_type_list. The tag row is rebuilt on every bind, so a recycled row does not keep
 * another item's tags.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.Entity_Troops;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;

import java.util.List;

/**
 * 
 * 类描述：
 * 公司和团队详情适配器
 */
public class Adapter_Detail_Troops_ListView extends MyBaseAdpter<Entity_Troops> {

	public Adapter_Detail_Troops_ListView(Context context, List<Entity_Troops> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int postion, int TypeId, Entity_Troops data, CommViewHoldView commViewHoldView) {
		commViewHoldView.setImageViewUrl(R.id.pic, data.getPic_url())
				.setText(R.id.type, data.troop_type)
				.setText(R.id.toop_name, data.getTroop_name())
				.setText(R.id.ratingBar_num, data.grade)
				.setText(R.id.size, data.price)
				//项目类型
				.setText(R.id.project_type, data.project_type)
				.setText(R.id.area, data.area);
		//服务项目的展示情况
		if (data.getProject_type_list() == null || data.getProject_type_list().size() == 0) {
			// With an empty or missing type list, the tag container is hidden and the find-type
			// label is shown instead.
			commViewHoldView.setViewVisbleByGone(R.id.item_container, false);
			commViewHoldView.setViewVisbleByGone(R.id.find_Layout,true);
			commViewHoldView.setText(R.id.find_type, data.find_type);
		}  else {
			commViewHoldView.setViewVisbleByGone(R.id.find_Layout, false);
			commViewHoldView.setViewVisbleByGone(R.id.item_container,true);
			LinearLayout parent_view = (LinearLayout) commViewHoldView.getView(R.id.item_container);
			// Clears the tags added during an earlier bind of this recycled row.
			parent_view.removeAllViews();
			for (int i = 0; i < data.getProject_type_list().size(); i++) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				TextView textView = newTxt(data.getProject_type_list().get(i));
				// Example: for three types the left margins come out 0, 5dp and 5dp, so tags sit
				// 5dp apart with no gap before the first.
				if (i == 0) {
					lp.setMargins(0, 0, 0, 0);
				} else {
					lp.setMargins(DisplayUtil.dip2px(context, 5), 0, 0, 0);
				}
				textView.setLayoutParams(lp);
				parent_view.addView(textView);
			}
		}
		RatingBar rb = (RatingBar) commViewHoldView.getView(R.id.grade_ratingbar);
		// grade serves both as text and as the rating, so it must be a numeric string;
		// Float.parseFloat throws on null or non-numeric text.
		rb.setRating(Float.parseFloat(data.grade));
	}

	@Override
	protected int getItemType(int postion, Entity_Troops itemData) {
		return 0;
	}

	@Override
	protected View getItemView(int ItemType, int position, LayoutInflater lif) {
		return lif.inflate(R.layout.layout_detail_troops_item, null);
	}

	//动态添加子项目
	private TextView newTxt(String content) {
		// Each tag is an 18 by 18 dp square with centred 10sp text on an orange shape background.
		TextView textView = new TextView(context);
		textView.setTextColor(context.getResources().getColor(R.color.color_labourdetail_textcolor4));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(10);
		textView.setBackgroundResource(R.drawable.shape_detail_ractangle_type_orange);
		textView.setWidth(DisplayUtil.dip2px(context, 18));
		textView.setHeight(DisplayUtil.dip2px(context, 18));
		textView.setText(content);
		return textView;
	}

}
