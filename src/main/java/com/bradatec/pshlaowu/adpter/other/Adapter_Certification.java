/*
 * Binds Certification_Info rows, each showing a name, a description and a five-column grid of
 * picture cells drawn by the nested Adapter_Certification_Show. Each bind either hands the row's
 * itemList to the grid's existing nested adapter or creates a new one. Taps and long presses on
 * grid cells are routed through this outer adapter to the single registered OnItemClickListener,
 * which receives the outer adapter as well. In the nested adapter a cell whose picUrl is "1" shows
 * an add-picture placeholder, and a cell whose picUrl is "3" loads its pic_url.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.Certification_Info;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;

import java.io.Serializable;
import java.util.List;

public class Adapter_Certification extends MyBaseAdpter<Certification_Info> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,Serializable {
    /**
     * Holds the grid of the row bound most recently; dataInit sizes whatever this field points to,
     * so it must be assigned before dataInit runs.
     */
    private GridView gridView;
    public ImageView getPicView() {
		return picView;
	}
	public ImageView picView=null;
    public Adapter_Certification(Context context, List<Certification_Info> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Certification_Info data, CommViewHoldView commViewHoldView) {
        // Both branches set the same text and differ only in color: orange when type is "0", the
        // tab text color for any other value, including null.
        if ("0".equals(data.type)) {
            commViewHoldView.setText(R.id.itemName, data.itemName);
            commViewHoldView.setTextColor(R.id.itemName, context.getResources().getColor(R.color.color_in_botton_orange));
        } else {
            commViewHoldView.setText(R.id.itemName, data.itemName);
            commViewHoldView.setTextColor(R.id.itemName, context.getResources().getColor(R.color.color_findproject_tab_textcolor));
        }
        commViewHoldView.setText(R.id.itemDesc, data.itemDesc);
        // The description turns orange only when isNeed is true.
        if (data.isNeed == true) {
            commViewHoldView.setTextColor(R.id.itemDesc, context.getResources().getColor(R.color.color_in_botton_orange));
        } else {
            commViewHoldView.setTextColor(R.id.itemDesc, context.getResources().getColor(R.color.color_findproject_tab_textcolor));
        }
        // Assigned before dataInit on the next line, because dataInit works on this field rather
        // than on a parameter.
        gridView = (GridView) commViewHoldView.getView(R.id.fragment_gridView);
        dataInit();
        // A recycled row's grid may already hold a nested adapter from an earlier row, so that
        // adapter is reused and only given this row's items. A new one is created only on first
        // bind. The cast assumes this grid's adapter is always a MyBaseAdpter.
        ListAdapter adpterTemp = gridView.getAdapter();
        if (adpterTemp != null) {
            MyBaseAdpter temp = (MyBaseAdpter) adpterTemp;
            temp.setList(data.itemList);
        } else {
            MyBaseAdpter temp = new Adapter_Certification_Show(context, data.itemList);
            gridView.setAdapter(temp);
        }
        // Listeners are set again on every bind and point back to this outer adapter, so grid
        // events reach onItemClick and onItemLongClick below.
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    /**
     * Splits the screen width, minus 24dp of margin, into five equal integer columns. For example,
     * on a 1080 px wide screen where 24dp comes to 72 px, width is 1008 and each column is 201, so
     * the grid is 1005 px wide and integer division drops 3 px.
     */
    private void dataInit() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - DisplayUtil.dip2px(context, 24);
        int cloumSize = width / 5;
        gridView.setColumnWidth(cloumSize);
        gridView.setNumColumns(5);
        // Uses cloumSize * 5 rather than width, so the grid is exactly as wide as its five
        // columns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cloumSize * 5, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    @Override
    protected int getItemType(int postion, Certification_Info itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.activity_listview_certification, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid taps are dropped when no listener is registered.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, parent, view, position, id);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns false when no listener is set, so the long press counts as not handled.
        return onItemClickListener != null ? onItemClickListener.onItemLongClick(this, parent, view, position, id) : false;
    }

    /**
     * Draws one picture cell per Certification_Info.Item inside a row's grid.
     */
    private class Adapter_Certification_Show extends MyBaseAdpter<Certification_Info.Item> implements View.OnClickListener {
        public Adapter_Certification_Show(Context context, List<Certification_Info.Item> list) {
            super(context, list);
        }

        @Override
        protected void ViewByDataUp(int postion, int TypeId, Certification_Info.Item data, CommViewHoldView commViewHoldView) {
            ImageView picImg = (ImageView) commViewHoldView.getView(R.id.pic);
            LinearLayout picRoot = (LinearLayout) commViewHoldView.getView(R.id.picRoot);
            // "1" uses the null-safe comparison and shows a centred add icon on the selector
            // background. "3" clears the background and loads pic_url. Any other value leaves the
            // recycled cell as it was last drawn.
            if ("1".equals(data.picUrl)) {
                picImg.setBackgroundDrawable(null);
                picImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_add_pic));
                picImg.setScaleType(ImageView.ScaleType.CENTER);
                picRoot.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_topbar_radiogroup));
            } else if (data.picUrl.equals("3")) {
                picImg.setBackgroundDrawable(null);
                commViewHoldView.setImageViewUrl(R.id.pic, data.pic_url);
                picRoot.setBackgroundDrawable(null);
            }
        }

        @Override
        protected int getItemType(int postion, Certification_Info.Item itemData) {
            return 0;
        }

        @Override
        protected View getItemView(int ItemType, int position, LayoutInflater lif) {
            return lif.inflate(R.layout.layout_listview_certification_item, null);
        }

        @Override
        public void onClick(View v) {
            String picUrl = (String) v.getTag();
            if ("1".equals(picUrl)) {
                FileUtil.choseHeadImageFromGallery((BaseActivity) context, 237);
            }

        }


    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;
    public int mpostion;
    public int postion;
    public View picRoot;
	public int getMpostion() {
		return mpostion;
	}

	public int getPostion() {
		return postion;
	}
	public View getPicRoot() {
		return picRoot;
	}

	/**
	 * Callbacks carry the outer adapter plus the grid's parent, view, position and id, where
	 * position counts cells within one row's grid, not rows of the outer list.
	 */
	public  interface OnItemClickListener {
        void onItemClick(Adapter_Certification adapter, AdapterView<?> parent, View view, int position, long id);

        boolean onItemLongClick(Adapter_Certification adapter, AdapterView<?> parent, View view, int position, long id);
    }
}
