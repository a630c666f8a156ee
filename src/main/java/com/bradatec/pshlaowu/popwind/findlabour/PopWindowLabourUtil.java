/*
 * Wraps a single-choice type popup (Popwindow_findlabour_type) for a labour search tab and
 * registers itself as the popup's click listener. The popup is filled first from a string-array
 * resource, and later with "全部" plus the names of server items. A click closes the popup, turns
 * the chosen row into the matching item's numeric id, and forwards position, row and id to the
 * outer listener set through setListener. Callers toggle the popup with showAndMiss(0), and
 * setNetData must run before picks are forwarded.
 */
package com.bradatec.pshlaowu.popwind.findlabour;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopWindowLabourUtil implements PopWindowListener {
    /**
     * Public flag with no setter in this class; when true, dismiss() also sends the outer listener
     * onEvent(-1, 0, -999).
     */
    public boolean IsDIsmissNoEditTextColor = false;
    Popwindow_findlabour_type popwindow_findlabour_type;
    protected List<String> list_type;
    protected int type_position=0;
    protected PopWindowListener listener;
    protected Activity activity;
    protected List<Entity_ListItem> netData;

    public PopWindowLabourUtil(Activity activity, View ShowView, ImageView bind_img,TextView bind_text) {
        this.activity = activity;
        list_type = new ArrayList<>();
        // Must run before the popup is built, because the popup receives list_type in its
        // constructor.
        initTypeData();
        popwindow_findlabour_type = new Popwindow_findlabour_type(ShowView, list_type, activity);
        popwindow_findlabour_type.bindView(bind_text, bind_img, R.mipmap.ic_findproject_down,
                R.mipmap.ic_findproject_up);
        popwindow_findlabour_type.setChecedIndex(0);
        popwindow_findlabour_type.setPopwindowOnclickListener(this);
        popwindow_findlabour_type.setFirstUpdataColor(false);

    }

    public PopWindowListener getListener() {
        return listener;
    }

    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    public boolean isDIsmissNoEditTextColor() {
        return IsDIsmissNoEditTextColor;
    }

    /**
     * 绑定数据
     */
    private void bindData(List<String> data) {
        // Replaces the list reference, so the resource-based list from initTypeData is dropped
        // once server data arrives.
        this.list_type = data;
        popwindow_findlabour_type.setList_data(list_type);
    }


    public void setCheckedIndex(int checkedIndex) {
        if (popwindow_findlabour_type != null) {
            popwindow_findlabour_type.setChecedIndex(checkedIndex);
        }
    }

    public boolean isShow() {
        return popwindow_findlabour_type.IsShow();
    }

    public void dismiss() {
        popwindow_findlabour_type.dismiss();
        if (listener != null && IsDIsmissNoEditTextColor) {
            listener.onEvent(-1, 0, -999);
        }
    }


    /**
     * 初始化类型
     */
    private void initTypeData() {
        String[] data = activity.getResources().getStringArray(R.array.fragment_findlabour_type);
        // Arrays.asList returns a fixed-size list backed by the array; it is only read, and
        // setNetData swaps in a new list rather than adding to it.
        list_type = Arrays.asList(data);
    }

    /**
     * 隐藏类型弹窗
     */
    public void allDismiss() {
        popwindow_findlabour_type.dismiss();

    }
    public void showAndMiss(int position){
        // Only index 0 is handled, because this helper owns a single popup; any other position is
        // ignored.
        switch (position) {
            case 0:
                if (!popwindow_findlabour_type.IsShow()) {
                    popwindow_findlabour_type.Show();
                } else {
                    popwindow_findlabour_type.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(int position, int data, int data2) {
        if (popwindow_findlabour_type.IsShow()) {
            popwindow_findlabour_type.dismiss();

        }
        // Nothing reaches the outer listener until setNetData has stored netData, because the
        // row-to-id mapping needs it.
        if(listener!=null&&netData!=null){
            // 第0项为“全部”，其余项对应 netData 中的下标减一
            int id  =0;
            if(data>0){
                // Example: with netData [A, B], row 2 maps to netData.get(1), which is B, and its
                // id string is parsed; a non-numeric id makes Integer.parseInt throw
                // NumberFormatException.
                id=Integer.parseInt(netData.get(data-1).getId());
            }
            listener.onEvent(position,data,id);
        }
    }

    public void setNetData(List<Entity_ListItem> netData) {
        this.netData = netData;
        List<String>  data = new ArrayList<>();
        // Row 0 is this "全部" entry, which is why onEvent subtracts one from the row before
        // indexing netData.
        data.add("全部");
        for (int i = 0; i < netData.size(); i++) {
            data.add(netData.get(i).getName());
        }
        bindData(data);
    }

    /**
     * 收到复位到初始状态的方法
     * @param ReSumeToTitile
     */
    public void setReSumeToTitile(boolean ReSumeToTitile) {
        popwindow_findlabour_type.setReSumeToTitile(ReSumeToTitile);
    }

        public void reSumeToTitle(){
        if(popwindow_findlabour_type!=null){
            popwindow_findlabour_type.resumeToTitile();
        }
    }
}
