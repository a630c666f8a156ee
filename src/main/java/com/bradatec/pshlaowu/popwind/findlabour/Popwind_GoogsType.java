/*
 * Drives a two-level category drop-down anchored under a tab made of a title TextView and an arrow
 * ImageView. The left list holds "全部" plus kind names; the right list holds "全部" plus the product
 * types of the kind picked on the left. setData or setTypeData must run before any row is clicked,
 * because they create both adapters over list_left and list_right, which onItemClick then edits in
 * place. A left click refills the right list, and a right click reports both checked indexes
 * through OnSureListener and closes the window.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adapter_popwindow_right;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;

import java.util.ArrayList;
import java.util.List;

public class Popwind_GoogsType implements PopupWindow.OnDismissListener, View.OnClickListener, AdapterView
        .OnItemClickListener {
    /**
     * Index 0 is the arrow for the closed state, index 1 the arrow for the open state.
     */
    protected int[] ResArr = {R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up};
    public OnSureListener onSureListener;
    protected List<String> list_data;
    protected View popView;
    protected TextView bindTitleText;
    protected ImageView bindImg;
    protected PopupWindow popupWindow;
    protected View ShowView;
    protected Activity activity;
    private ListView listViewLeft;
    private ListView listViewRight;
    /**
     * Left index n refers to data[n-1]; set through setData, and null after setTypeData.
     */
    private List<Entity_ShopVerson2.Dataset.Kind> data;
    /**
     * Both lists are created once and only cleared and refilled; the adapters are given these same
     * lists, so notifyDataSetChanged shows later edits.
     */
    private List<String> list_left=new ArrayList<>();
    private List<String> list_right=new ArrayList<>();
    public  Adapter_popwindow_right adapterLeft;
    public  Adapter_popwindow_right adapterRight;

    /**
     * Child 0 of the tab layout must be the title TextView and child 1 the arrow ImageView; with a
     * null activity nothing is set up.
     */
    public Popwind_GoogsType(LinearLayout view, Activity activity) {
        if (activity != null) {
            bindTitleText = (TextView) view.getChildAt(0);
            bindImg = (ImageView) view.getChildAt(1);
            this.activity = activity;
            popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_goods_type, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopAnimationSilideTop);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popView.findViewById(R.id.textClose).setOnClickListener(this);
            popupWindow.setOnDismissListener(this);
            ShowView = view;
            findView();
        }
    }



    private void findView() {
        listViewLeft = (ListView) popView.findViewById(R.id.listViewLeft);
        listViewRight = (ListView) popView.findViewById(R.id.listViewRight);
        listViewLeft.setOnItemClickListener(this);
        listViewRight.setOnItemClickListener(this);

    }

    /**
     * Shows the given lists through list_left and list_right, as setData does, without kinds: a
     * left click then leaves only "全部" on the right.
     */
    public void setTypeData(List<String> left, List<String> right) {
        this.data = null;
        list_left.clear();
        list_left.addAll(left);
        list_right.clear();
        list_right.addAll(right);
        // Unlike setData, no left row is marked checked here.
        adapterLeft = new Adapter_popwindow_right(activity, list_left);
        listViewLeft.setAdapter(adapterLeft);
        adapterRight = new Adapter_popwindow_right(activity, list_right);
        listViewRight.setAdapter(adapterRight);

    }
    /**
     * Example: kinds K1 (types T1, T2) and K2 give a left list [全部, K1, K2], and a right list of
     * just [全部] until a left row is picked.
     */
    public void setData(List<Entity_ShopVerson2.Dataset.Kind> data2){
        this.data= data2;
        list_left.clear();
        list_right.clear();
        list_left.add("全部");
        list_right.add("全部");
        for (Entity_ShopVerson2.Dataset.Kind data : data2) {
            list_left.add(data.getName());
        }
        adapterLeft = new Adapter_popwindow_right(activity, list_left);
        listViewLeft.setAdapter(adapterLeft);
        adapterRight = new Adapter_popwindow_right(activity, list_right);
        listViewRight.setAdapter(adapterRight);
        // Marks "全部" as the first left choice, so a right click before any left click reports left
        // index 0.
        adapterLeft.setCheckedIndex(0);
    }
    public void Show() {
        if (!IsShow()) {

            if (bindTitleText != null) {
                bindImg.setBackgroundResource(ResArr[1]);
                bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));

            }
            // Drops the window just under the tab with a one-pixel offset.
            popupWindow.showAsDropDown(ShowView, 0, 1);
        }

    }

    public boolean IsShow() {
        return popupWindow.isShowing();
    }

    /**
     * Resets the tab before closing; onDismiss repeats the reset, so closes by outside touch are
     * covered too.
     */
    public void dismiss() {
        if (IsShow()) {

            if (bindImg != null) {
                bindImg.setBackgroundResource(ResArr[0]);
                bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
            }
            popupWindow.dismiss();
        }

    }

    public void showAndDismiss() {
        if (IsShow()) {
            dismiss();
        } else {
            Show();
        }
    }


    @Override
    public void onDismiss() {
        // isHas never changes, so the title always goes back to the plain tab color.
        boolean isHas = false;
        bindImg.setBackgroundResource(ResArr[0]);
        if (isHas) {
            bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_home_radiobutton_text_true));
        } else {
            bindTitleText.setTextColor(activity.getResources().getColor(R.color.color_findproject_tab_textcolor));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textClose:
                showAndDismiss();
                break;
            default:
                break;
        }
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }



    /**
     * Receives the window itself plus the checked left and right indexes, both counting the
     * leading "全部" row as 0.
     */
    public interface OnSureListener{
        void onSure(Popwind_GoogsType wind,int leftIndex,int rigthIndex);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.listViewLeft:
                // 左侧分类：刷新右侧子类型列表
                list_right.clear();
                list_right.add("全部");
                if(position>0&&data!=null){
                    // Row position maps to data.get(position - 1) because row 0 is "全部"; with the
                    // example above, left row 1 fills the right list with [全部, T1, T2].
                    for (Entity_ShopVerson2.Dataset.Kind.ProductType pro : data.get(position - 1).getList()) {
                        list_right.add(pro.getName());

                    }
                }
                // Works because adapterRight holds list_right itself, as set up in setData and
                // setTypeData.
                adapterRight.notifyDataSetChanged();
                adapterLeft.setCheckedIndex(position);
                break;
            case R.id.listViewRight:
                // The right row is marked before the listener reads it, so onSure sees the row
                // just clicked.
                adapterRight.setCheckedIndex(position);
                if (onSureListener != null) {
                    // Continuing the example, clicking T2 after K1 calls onSure(this, 1, 2), since
                    // both indexes count the "全部" rows.
                    onSureListener.onSure(this,adapterLeft.getCheckedIndex(),adapterRight.getCheckedIndex());
                }
                // The window is open whenever a row can be clicked, so this toggle closes it.
                showAndDismiss();
                break;
        }
    }
}
