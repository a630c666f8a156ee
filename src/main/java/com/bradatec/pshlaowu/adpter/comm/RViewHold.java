/*
 * Wraps one list item view for a RecyclerView adapter and looks up its child views by resource id.
 * Each child that is found is cached in a map, so later calls skip findViewById. Nearly every
 * setter fetches the child through getView, does nothing when the id is not found, and returns
 * this so calls can be chained. The typed getters cast the cached view, so the id must belong to a
 * view of that type. The item position and a holder type are kept alongside for adapters that use
 * several item layouts.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradatec.pshlaowu.comm.app.MyApplication;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.view.CirclePercent;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的适配器ViewHolder
 */
public class RViewHold extends RecyclerView.ViewHolder {
    /**
     * Hides the base class's field of the same name; close() clears only this copy.
     */
    protected View                  itemView;                  // item视图
    /**
     * Stays -1 when the holder is built through the one-argument constructor, and changes only
     * through the constructor or setPostion.
     */
    protected int                   postion         = -1;      // 位置
    /**
     * Cache of child views keyed by resource id; getView fills it lazily and close empties it.
     */
    protected Map<Integer, View>    map;
    /**
     * Defaults to 0 until setHolderType is called.
     */
    protected int                   holderType;                // 由于可能存在不同的Item视图
                                                                // Hold视图需要区分

    public RViewHold(View itemView) {
        this(-1,itemView);
    }

    public RViewHold(int postion,View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.postion = postion;
        map = new HashMap<>();
    }

    /**
     * Must be the last call on the holder, because getView afterwards dereferences the null map
     * and throws NullPointerException.
     */
    public void close() {
        map.clear();
        map = null;
        itemView = null;
    }

    public int getHolderType() {
        return holderType;
    }

    public void setHolderType(int holderType) {
        this.holderType = holderType;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    /**
     * Checks the cache first and falls back to searching the item view. Only hits are stored, so
     * an id absent from the layout is searched again on every call and yields null.
     */
    public View getView(int rid) {
        View v = map.get(rid);
        if (v == null) {
            v = itemView.findViewById(rid);
            if (v != null) map.put(rid, v);
        }
        return v;
    }

    public RViewHold setViewHeigth(int rid, int heigth) {
        View v = this.getView(rid);
        if (v != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // A view without layout params gets new ones with WRAP_CONTENT width; e.g.
            // setViewHeigth(id, 120) on such a view gives width WRAP_CONTENT and height 120.
            // Otherwise only the height is replaced.
            if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heigth);
            else lp.height=heigth;
            // Setting the params back makes the view request a new layout pass.
            v.setLayoutParams(lp);
        }
        return this;
    }

    public RViewHold setViewWidth(int rid, int width) {
        View v = this.getView(rid);
        if (v != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Mirrors setViewHeigth: a view with no params gets WRAP_CONTENT height alongside the
            // given width.
            if (lp == null) lp = new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT);
            else lp.width=width;
            v.setLayoutParams(lp);
        }
        return this;
    }

    public GridView getGridView(int rid) {
        View v = this.getView(rid);
        if (v != null) v = (GridView) v;
        else v = null;
        return (GridView) v;
    }

    public TextView getTextView(int rid) {
        TextView v = null;
        // The typed getters cast whatever view the id resolves to, so an id of another view type
        // throws ClassCastException, while an unknown id gives null.
        if (this.getView(rid) != null) v = (TextView) this.getView(rid);
        return v;
    }

    public ImageView getImageView(int rid) {
        ImageView v = null;
        if (this.getView(rid) != null) v = (ImageView) this.getView(rid);
        return v;
    }

    public ListView getListView(int rid) {
        ListView v = null;
        if (this.getView(rid) != null) v = (ListView) this.getView(rid);
        return v;
    }
    public View getItemView() {
        return itemView;
    }

    public CheckBox getCheckBox(int rid) {
        CheckBox v = null;
        if (this.getView(rid) != null) v = (CheckBox) this.getView(rid);
        return v;
    }

    /**
     * Returns null both when the id is unknown and when the view has no tag.
     */
    public Object getTag(int rid) {
        View view = this.getView(rid);
        return view != null ? view.getTag() : null;
    }

    public RViewHold setTag(int rid, Object tag) {
        View view = this.getView(rid);
        if (view != null) view.setTag(tag);
        return this;
    }

    /**
     * The tag comes before its key here, and it is stored with View.setTag(int, Object), which
     * requires the key to be an application resource id.
     */
    public RViewHold setTag(int rid, Object tag, int id) {
        View view = this.getView(rid);
        if (view != null) view.setTag(id, tag);
        return this;
    }

    public ViewGroup.LayoutParams getLayoutParms(int rid) {
        View view = this.getView(rid);
        return view != null ? view.getLayoutParams() : null;
    }

    public RViewHold setLayoutParms(int rid, ViewGroup.LayoutParams lp) {
        View view = this.getView(rid);
        if (view != null) view.setLayoutParams(lp);
        return this;
    }

    /**
     * The Integer arguments let null mean "keep the current size"; e.g. setViewRect(id, 200, null)
     * changes only the width. Unlike setViewHeigth, nothing happens when the view has no layout
     * params.
     */
    public RViewHold setViewRect(int rid, Integer w, Integer h) {
        ViewGroup.LayoutParams lp = this.getLayoutParms(rid);
        if (lp != null) {
            if (w != null) lp.width = w;
            if (h != null) lp.height = h;
            this.setLayoutParms(rid, lp);
        }
        return this;
    }

    public RadioButton getRadioButton(int rid) {
        View v = this.getView(rid);
        if (v != null) v = (RadioButton) v;
        else v = null;
        return (RadioButton) v;
    }

    public RViewHold setRadioButtonChecked(int rid, boolean state) {
        RadioButton radioButton = this.getRadioButton(rid);
        if (radioButton != null) radioButton.setChecked(state);
        return this;
    }

    public RViewHold setCheckBoxChecked(int rid, boolean state) {
        CheckBox checkBox = this.getCheckBox(rid);
        if (checkBox != null) checkBox.setChecked(state);
        return this;
    }

    public RViewHold setText(int rid, CharSequence tex) {
        TextView textView = this.getTextView(rid);
        // Accepts any CharSequence, so spanned text keeps its styling.
        if (textView != null) textView.setText(tex);
        return this;
    }
    
    
    /**
     *
     *            设置被选中的状态
     */
    public RViewHold setSelect(int rid, boolean isSelect) {
        TextView textView = this.getTextView(rid);
        // The selected state only shows if the view's drawables or text colors are state lists
        // that react to it.
        if (textView != null) textView.setSelected(isSelect);
        return this;
    }

    public RViewHold setTextSize(int rid, float tex) {
        TextView textView = this.getTextView(rid);
        // TextView.setTextSize(float) reads the value in scaled pixels (sp), not raw pixels.
        if (textView != null) textView.setTextSize(tex);
        return this;
    }

    /**
     * Expects a resolved color int, not a resource id; setTextColorRes handles ids.
     */
    public RViewHold setTextColor(int rid, int texColor) {
        TextView textView = this.getTextView(rid);
        if (textView != null) textView.setTextColor(texColor);
        return this;
    }

    public RViewHold setPercent(int rid, float percent) {
        CirclePercent circlePercent = this.getCirclePercent(rid);
        // Does nothing unless the id resolves to a CirclePercent.
        if (circlePercent != null) circlePercent.setPercent(percent);
        return this;
    }

    public RViewHold setPercentInfo(int rid, float percent, String percentTex) {
        CirclePercent circlePercent = this.getCirclePercent(rid);
        if (circlePercent != null) {
            circlePercent.setPercent(percent);
            circlePercent.setPercentTex(percentTex);
        }
        return this;
    }

    public CirclePercent getCirclePercent(int rid) {
        CirclePercent v = null;
        if (this.getView(rid) != null) v = (CirclePercent) this.getView(rid);
        return v;
    }

    public RViewHold setViewBgColor(int rid, int bgColor) {
        View textView = this.getView(rid);
        // Takes a color int, while setViewBgColorRes below takes a resource id.
        if (textView != null) textView.setBackgroundColor(bgColor);
        return this;
    }

    public RViewHold setViewBgColorRes(int rid, int resId) {
        View textView = this.getView(rid);
        if (textView != null) textView.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置view的显示隐藏
     */
    public RViewHold setViewVisbleByGone(int rid, boolean state) {
        View view = this.getView(rid);
        // GONE removes the view from layout, while setViewVisbleByInVisble uses INVISIBLE and
        // keeps the view's space.
        if (view != null) view.setVisibility(state ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置view的显示与隐藏
     */
    public RViewHold setViewVisbleByInVisble(int rid, boolean state) {
        View view = this.getView(rid);
        if (view != null) view.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置item的子控件的点击事件
     * 
     */
    public RViewHold setViewOnlickEvent(int rid, View.OnClickListener event) {
        View view = this.getView(rid);
        if (view != null) view.setOnClickListener(event);
        return this;
    }

    /**
     * 设置点击事件
     * 
     */
    public RViewHold setViewOnlickEvent(int rid, Object data, View.OnClickListener event) {
        View view = this.getView(rid);
        if (view != null) {
            // The data goes into the view's plain tag so the listener can read it back from the
            // clicked view. It overwrites any tag set earlier through setTag or setViewTag.
            view.setTag(data);
            view.setOnClickListener(event);
        }
        return this;
    }

    public RViewHold setImageViewBgRes(int rid, int resId) {
        ImageView imageView = this.getImageView(rid);
        if (imageView != null) imageView.setBackgroundResource(resId);
        return this;
    }

    public RViewHold setImageViewSrcRes(int rid, int resId) {
        ImageView imageView = this.getImageView(rid);
        // Sets the image source, which honours the scale type, whereas setImageViewBgRes sets the
        // background.
        if (imageView != null) imageView.setImageResource(resId);
        return this;
    }

    public RViewHold setImageViewBitmap(int rid, Bitmap bitmap) {
        ImageView imageView = this.getImageView(rid);
        // The bitmap becomes the background, not the image source, so it is stretched to the view
        // bounds and the scale type does not apply.
        if (imageView != null) imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        return this;
    }

    /** 设置图片imageView的图片 通过网络获取 **/
    public RViewHold setImageViewUrl(int rid, String url) {
        ImageView imageView = this.getImageView(rid);
        // Loading and display are delegated to AppUtil.setImgByUrl.
        if (imageView != null) AppUtil.setImgByUrl(imageView, url);
        return this;
    }

    /** 设置图片imageView的图片 通过网络获取 **/
    public RViewHold setImageViewUrl(int rid, String url,String flag) {
        ImageView imageView = this.getImageView(rid);
        if (imageView != null) AppUtil.setImgByUrl(imageView, url,null);
        return this;
    }
    /** 设置图片imageView的图片 通过网络获取 **/
    public RViewHold setImageViewUrl(int rid, String url, ImageView.ScaleType scaleType) {
        ImageView imageView = this.getImageView(rid);
        if (imageView != null) AppUtil.setImgByUrl(imageView, url,scaleType);
        return this;
    }
    /** 设置图片imageView的图片 通过网络获取 **/
    public RViewHold setImageViewUrl(int rid, String url, ImageView.ScaleType scaleType,String flag) {
        ImageView imageView = this.getImageView(rid);
        if (imageView != null) AppUtil.setImgByUrl(imageView, url,scaleType);
        return this;
    }

    /** 设置view是否可用 **/
    public RViewHold setViewEnable(int Rid, boolean isEnable) {
        View view = this.getView(Rid);
        if (view != null) view.setEnabled(isEnable);
        return this;
    }

    /** 设置View的内边距，-1表示保持原值 **/
    public RViewHold setViewPadding(int rid, int top, int bottom, int left, int right) {
        // e.g. setViewPadding(id, 8, -1, -1, -1) sets the top padding to 8 and keeps the other
        // three, so an actual padding of -1 cannot be requested.
        View view = this.getView(rid);
        if (view != null) {
            int t = view.getPaddingTop();
            int b = view.getPaddingBottom();
            int l = view.getPaddingLeft();
            int r = view.getPaddingRight();
            if (top != -1) t = top;
            if (bottom != -1) b = bottom;
            if (left != -1) l = left;
            if (right != -1) r = right;
            // Reorders the values from this method's top, bottom, left, right order into
            // View.setPadding's left, top, right, bottom.
            view.setPadding(l, t, r, b);

        }
        return this;
    }
    /** 设置文本颜色 **/
    public RViewHold setTextColorRes(int rid, int texColorRes) {
        TextView textView = this.getTextView(rid);
        // Resolves the color through the application instance's resources, so
        // MyApplication.Instance must be set before this runs.
        if (textView != null) textView.setTextColor(MyApplication.Instance.getResources().getColor(texColorRes));
        return this;
    }

    /**设置下划线**/
    public RViewHold setTextViewButtomLine(int rid) {
        TextView textView = this.getTextView(rid);
        // The TextViewUtil line helpers overwrite the paint's flag set, so they undo one another
        // rather than combine.
        if (textView != null) TextViewUtil.addButtomLine(textView);
        return this;
    }
    /**移除下划线**/
    public RViewHold removeTextViewLine(int rid) {
        TextView textView = this.getTextView(rid);
        if (textView != null) TextViewUtil.removeLine(textView);
        return this;
    }
    /**
     * Returns an empty string rather than null when the field is null.
     */
    public  String str(EditText editText){
        String result = null;
        if (editText != null) result = editText.getText().toString();
        if (result == null) result = "";
        return  result;
    }
    public  String str(TextView textView){
        String result = null;
        if (textView != null) result = textView.getText().toString();
        if (result == null) result = "";
        return  result;
    }
    /** 增加中间删除线（带抗锯齿）**/
    public RViewHold setTextViewCenterLines(int rid) {
        TextView textView = this.getTextView(rid);
        if (textView != null) TextViewUtil.addCenterLineT(textView);
        return this;
    }
    /** 增加中间删除线 **/
    public RViewHold setTextViewCenterLine(int rid){
        TextView textView = this.getTextView(rid);
        if (textView != null) TextViewUtil.addCenterLine(textView);
        return this;
    }

    /**开启抗锯齿**/
    public RViewHold setTextViewjuchiLine(int rid){
        TextView textView = this.getTextView(rid);
        if (textView != null) TextViewUtil.addjuchiLine(textView);
        return this;
    }

    public RViewHold setViewTag(int rid, Object tag) {
        View view = this.getView(rid);
        if (view != null) view.setTag(tag);
        return this;
    }
    /** 判断内容是否为空 **/
    protected boolean IsContentNull(String... data) {
        boolean result = false;
        for (String temp : data) {
            if (temp.trim().length() == 0) {
                result = true;
                break;
            }
        }
        return result;
    }
    protected boolean IsContentNull(EditText... data) {
        boolean result = false;
        for (EditText temp : data) {
            // Goes through str, so a null field counts as blank.
            if (str(temp).trim().length() == 0) {
                result = true;
                break;
            }
        }
        return result;
    }
    protected boolean IsContentNull(TextView... data) {
        boolean result = false;
        for (TextView temp : data) {
            // Goes through str, so a null view counts as blank.
            if (str(temp).trim().length() == 0) {
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * The id must resolve to a ListView; the listener is attached only when it does.
     */
    public RViewHold setonItemClick(int rid,AdapterView.OnItemClickListener even) {
       ListView list= getListView(rid);
        if (list!=null){
            list.setOnItemClickListener(even);
        }
        return this;
    }
}
