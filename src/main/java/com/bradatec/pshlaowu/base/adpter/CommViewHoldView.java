/*
 * Caches the views found by id inside one list item view. Chainable setters look a view up through
 * that cache and change it only if it exists. Every accessor goes through getView, so a missing id
 * gives null from getters and does nothing in setters. A view of the wrong type makes the typed
 * getters throw ClassCastException. After close, the holder can no longer be used.
 */
package com.bradatec.pshlaowu.base.adpter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * adpter 基类的ViewHold，缓存已查找的View，用于增强数据的获取的效率
 */
public class CommViewHoldView {
	protected View itemView;

	/**
	 * Holds only lookups that found a view; ids that find nothing are searched again on every
	 * call.
	 */
	protected Map<Integer, View> map;
	/**
	 * Row index this holder belongs to; it can be set so a reused holder moves to another row.
	 */
	protected int postion;
	public CommViewHoldView(int postion,View view) {
		itemView = view;
		this.postion=postion;
		map = new HashMap<>();
	}
	public void close()
	{
		// Clears and drops the cache and the item view, so any later lookup throws
		// NullPointerException.
		map.clear();
		map=null;
		itemView=null;
	}
	public int getPostion() {
		return postion;
	}
	public void setPostion(int postion) {
		this.postion = postion;
	}
	public View getView(int Rid) {
		View temp = map.get(Rid);
		if (temp == null) {
			temp = itemView.findViewById(Rid);
			if (temp != null)
				map.put(Rid, temp);
		}
		return temp;
	}

	public GridView getGridView(int Rid) {
		View temp = getView(Rid);
		// The if/else leaves temp unchanged; a view that is not a GridView throws
		// ClassCastException at the cast on return.
		if (temp != null)
			temp = (GridView) temp;
		else
			temp = null;
		return (GridView) temp;
	}

	public ListView getListView(int Rid) {
		View temp = getView(Rid);
		if (temp != null)
			temp = (ListView) temp;
		else
			temp = null;
		return (ListView) temp;
	}

	public TextView getTextView(int Rid) {
		TextView temp = null;
		// getView runs twice, but the second call is served from the cache.
		if (getView(Rid) != null)
			temp = (TextView) getView(Rid);
		return temp;
	}

	public EditText getEditText(int Rid) {
		EditText temp = null;
		if (getView(Rid) != null)
			temp = (EditText) getView(Rid);
		return temp;
	}

	public ImageView getImageView(int rid) {
		ImageView temp = null;
		if (getView(rid) != null)
			temp = (ImageView) getView(rid);
		return temp;
	}

	public View getItemView() {
		return itemView;
	}

	public CheckBox getCheckBox(int Rid) {
		CheckBox temp = null;
		if (getView(Rid) != null)
			temp = (CheckBox) getView(Rid);
		return temp;
	}

	public Object getTag(int rid) {
		View view = getView(rid);
		if (view != null)
			return view.getTag();
		else
			return null;
	}

	public CommViewHoldView setTag(int rid, Object value) {
		View view = getView(rid);
		if (view != null)
			view.setTag(value);
		return this;
	}

	/**
	 * The argument order is value then key, the reverse of View.setTag(int, Object), and Android
	 * throws IllegalArgumentException unless key is a resource id.
	 */
	public CommViewHoldView setTag(int rid, Object value, int key) {
		View view = getView(rid);
		if (view != null)
			view.setTag(key, value);
		return this;
	}

	public ViewGroup.LayoutParams getLayoutParms(int rid) {
		View view = getView(rid);
		if (view != null)
			return view.getLayoutParams();
		else
			return null;
	}

	public CommViewHoldView setLayoutParms(int rid,
			ViewGroup.LayoutParams params) {
		View view = getView(rid);
		if (view != null)
			view.setLayoutParams(params);
		return this;
	}

	/**
	 * A null width or height leaves that size as it was; the changed params are set back so the
	 * view lays out again.
	 */
	public CommViewHoldView setViewRect(int rid, Integer width, Integer height) {
		ViewGroup.LayoutParams params = getLayoutParms(rid);

		if (params != null) {
			if (width != null)
				params.width = width;
			if (height != null)
				params.height = height;
			setLayoutParms(rid, params);
		}
		return this;
	}

	public RadioGroup getRadioGroup(int rid) {
		View temp = getView(rid);
		if (temp == null)
			temp = null;
		else
			temp = (RadioGroup) temp;
		return (RadioGroup) temp;
	}

	public RadioButton getRadioButton(int rid) {
		View temp = getView(rid);
		if (temp == null)
			temp = null;
		else
			temp = (RadioButton) temp;
		return (RadioButton) temp;
	}

	public CommViewHoldView setRadioButtonChecked(int rid, boolean isChecked) {
		RadioButton temp = getRadioButton(rid);
		if (temp != null)
			temp.setChecked(isChecked);
		return this;
	}

	public CommViewHoldView setCheckBoxChecked(int rid, boolean isChecked) {
		CheckBox temp = getCheckBox(rid);
		if (temp != null)
			temp.setChecked(isChecked);
		return this;
	}

	public CommViewHoldView setText(int rid, String text) {
		TextView temp = getTextView(rid);
		if (temp != null)
			temp.setText(text);
		return this;
	}

	public CommViewHoldView setSelection(int rid, int position) {
		// Casts directly, so a view that is not an EditText throws here before the null check.
		EditText temp = (EditText) getView(rid);
		if (temp != null)
			temp.setSelection(position);
		return this;
	}

	public CommViewHoldView setTextSize(int rid, float size) {
		TextView temp = getTextView(rid);
		if (temp != null)
			temp.setTextSize(size);
		return this;
	}

	public CommViewHoldView setTextColor(int rid, int color) {
		TextView temp = getTextView(rid);
		if (temp != null)
			temp.setTextColor(color);
		return this;
	}

	public CommViewHoldView setViewBgColor(int rid, int color) {

		View temp = getView(rid);
		if (temp != null)
			temp.setBackgroundColor(color);
		return this;
	}

	public CommViewHoldView setViewBgColorRes(int rid, int res) {
		View temp = getView(rid);
		if (temp != null)
			temp.setBackgroundResource(res);
		return this;
	}

	/**
	 * GONE takes the view out of the layout, while the INVISIBLE variant below keeps its space.
	 */
	public CommViewHoldView setViewVisbleByGone(int rid, boolean isVisble) {
		View temp = getView(rid);
		if (temp != null)
			temp.setVisibility(isVisble ? View.VISIBLE : View.GONE);
		return this;
	}

	public CommViewHoldView setViewVisbleByInVisble(int rid, boolean isVisble) {
		View temp = getView(rid);
		if (temp != null)
			temp.setVisibility(isVisble ? View.VISIBLE : View.INVISIBLE);
		return this;
	}

	public CommViewHoldView setViewOnlickEvent(int rid,
			View.OnClickListener event) {
		View temp = getView(rid);
		if (temp != null)
			temp.setOnClickListener(event);
		return this;
	}

	public CommViewHoldView setViewOnlickEvent(int rid,
			View.OnClickListener event, Object tag) {
		View temp = getView(rid);
		if (temp != null) {
			// The tag is set as the view's plain tag, so the listener can read it back from the
			// clicked view.
			temp.setTag(tag);
			temp.setOnClickListener(event);
		}

		return this;
	}

	public CommViewHoldView setImageViewRes(int rid, int res) {
		ImageView temp = getImageView(rid);
		if (temp != null) {
			// Sets the background, not the image source, so any src image stays in place and is
			// drawn over it.
			temp.setBackgroundResource(res);
		}
		return this;
	}

	public CommViewHoldView setImageViewBitmap(int rid, Bitmap bitmap) {
		ImageView temp = getImageView(rid);
		if (temp != null) {
			temp.setBackgroundDrawable(new BitmapDrawable(bitmap));

		}
		return this;
	}

	public CommViewHoldView setImageViewUrl(int rid, String url) {
		ImageView temp = getImageView(rid);
		if (temp != null) {
			AppUtil.setImgByUrl(temp, url);
		}
		return this;
	}

	public CommViewHoldView setImageViewUrl(int rid, String url,
			ImageView.ScaleType scaleType) {
		ImageView temp = getImageView(rid);
		if (temp != null) {
			AppUtil.setImgByUrl(temp, url, scaleType);
		}
		return this;
	}
/**
 * 设置view 是否可用
 * @param Rid
 * @param isEnable
 * @return
 */
	public CommViewHoldView setViewEnable(int Rid, boolean isEnable) {
		View temp = getView(Rid);
		if (temp != null) {
			temp.setEnabled(isEnable);
		}
		return this;
	}
	public CommViewHoldView setViewMargin(int rid,int top,int bottom,int left,int right)
	{
		View temp = getView(rid);
		if(temp!=null)
		{
			// Assumes the view's params extend MarginLayoutParams; other types throw
			// ClassCastException. A view with no params yet gets WRAP_CONTENT on both axes. A -1
			// argument leaves that margin unchanged, so (rid, 8, -1, -1, -1) sets only the top
			// margin.
			ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) temp.getLayoutParams();
			if(params==null)
				params=new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT);
			if(top!=-1)
				params.topMargin=top;
			if(bottom!=-1)
				params.bottomMargin=bottom;
			if(left!=-1)
				params.leftMargin=left;
			if(right!=-1)
				params.rightMargin=right;
			temp.setLayoutParams(params);
		}
		return this;
	}
	/**
	 * 
	 * @Description:-1就设置默认数据不变
	 * @param rid
	 * @param top
	 * @param bottom
	 * @param left
	 * @param right
	 * @return this
	 */
	public CommViewHoldView setViewPadding(int rid,int top,int bottom,int left,int right)
	{
		View temp = getView(rid);
		if(temp!=null)
		{
			int topdef=temp.getPaddingTop();
			int bottomdef=temp.getPaddingBottom();
			int leftdef=temp.getPaddingLeft();
			int rightdef=temp.getPaddingRight();
			
			if(top!=-1)
				topdef=top;
			if(bottom!=-1)
				bottomdef=bottom;
			if(left!=-1)
				leftdef=left;
			if(right!=-1)
				rightdef=right;
			
			// setPadding takes left, top, right, bottom, unlike this method's top, bottom, left,
			// right order. For example, (rid, 4, -1, 10, -1) on padding 0,0,0,0 gives left 10, top
			// 4, right 0, bottom 0.
			temp.setPadding(leftdef,topdef,rightdef,bottomdef);
		}
		return this;
	}

	public CommViewHoldView setTextColorRes(int rid,int colorRes)
	{
		TextView temp=getTextView(rid);
		if(temp!=null)
			temp.setTextColor(MyApplication.Instance.getResources().getColor(colorRes));
		return this;
	}

}
