/*
 * Coordinates two dropdown windows that share one anchor view: a type list and a pay-method
 * picker. setData stores the lists and builds both windows through initPopWin, and it must run
 * before any show, dismiss or state query, since those use the windows without null checks.
 * showAndMiss toggles the requested window and first closes the other, so opening through it
 * leaves at most one window open. Selections come back through onEvent and payListener, which
 * close both windows and forward the result to the popTowListEvent set by the caller.
 */
package com.bradatec.pshlaowu.popwind.findproject;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_TwoItem;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_type;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 找项目 弹出框 工具类
 */

public class PopWindowUtil implements PopWindowListener, Popwindow_findprotect_type.ProjectPayListener {
    /**
     * Copied onto the pay-method window; setting it before setData still takes effect because
     * initPopWin applies it again.
     */
    public boolean IsDIsmissNoEditTextColor = false;
    protected Activity activity;

    public boolean isDIsmissNoEditTextColor() {
        return IsDIsmissNoEditTextColor;
    }

    public void setDIsmissNoEditTextColor(boolean dIsmissNoEditTextColor) {
        IsDIsmissNoEditTextColor = dIsmissNoEditTextColor;
        // The flag is only forwarded once both windows exist.
        if (null != popwindow_findprotect_N_type && null != popwindow_findprotect_payment) {
            popwindow_findprotect_payment.IsDIsmissNoEditTextColor = IsDIsmissNoEditTextColor;
        }
    }

    protected Popwindow_findlabour_type popwindow_findprotect_N_type;
    protected Popwindow_findprotect_type popwindow_findprotect_payment;

    /**
     * 第一层的数据源和第二层的数据源
     */
    protected List<String> list_type;
    protected List<List<String>> list_type_data;

    /**
     * 计酬方式
     **/
    protected List<String> list_pay;
    protected List<List<Entity_TwoItem>> list_pay_data;
    protected int tabType = 0;
    protected int type_position = 0;
    protected int payment_position = 0;
    private final View view;
    private final ImageView imageView;
    private final TextView textView;
    private final ImageView imageView1;
    private final TextView textView1;
    protected TextView payMentBindTv;

    /**
     * The anchor and the two icon/text pairs are kept until setData, because the windows can only
     * be built once their lists are known.
     */
    public PopWindowUtil(Activity activity, View view, ImageView imageView,ImageView imageView1, TextView textView, TextView textView1, TextView payMentBindTv) {
        this.activity = activity;
        this.view = view;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.textView = textView;
        this.textView1 = textView1;
        this.payMentBindTv = payMentBindTv;
    }

    /**
     * 设置所有PoPWindow里面的数据源 0是类型 1是计酬方式
     */
    public void setData(List<String> leftList1,List<List<String>> rightList1,List<String>leftList2, List<List<Entity_TwoItem>> rightList2 ) {
        list_type = leftList1;
        list_type_data = rightList1;
        list_pay = leftList2;
        list_pay_data = rightList2;
        // Each call builds new windows, which replace the earlier ones and their selections.
        initPopWin(activity,view,imageView,imageView1,textView,textView1);
    }


    private void initPopWin(Activity activity, View view, ImageView imageView,ImageView imageViewone,TextView textView,TextView textViewone) {
        // If view is a LinearLayout, the constructor binds its children first; the bindView call
        // below replaces that binding with the given text and icon.
        popwindow_findprotect_N_type = new Popwindow_findlabour_type(view, list_type,activity);
        popwindow_findprotect_N_type.bindView(textView, imageView, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
        // For the type window, the title is rewritten on dismiss, and a selection other than row 0
        // stays highlighted after closing.
        popwindow_findprotect_N_type.setReSumeToTitile(true);
        popwindow_findprotect_N_type.setFirstUpdataColor(false);
        popwindow_findprotect_N_type.setPopwindowOnclickListener(this);
        //计酬方式
        popwindow_findprotect_payment = new Popwindow_findprotect_type(view, list_pay, list_pay_data, activity,payMentBindTv);
        popwindow_findprotect_payment.bindView(textViewone, imageViewone, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
        popwindow_findprotect_payment.setPopwindowOnclickListener(this);
        setDIsmissNoEditTextColor(IsDIsmissNoEditTextColor);
    }

    public void show(int TitileType) {
        // Records the tab, then toggles it: 0 is the type window and 1 the pay-method window.
        tabType = TitileType;
        showAndMiss(TitileType);
    }

    public boolean isShow() {
        return popwindow_findprotect_N_type.IsShow();
    }

    public boolean isOneShow() {
        // Only the type window is null-checked, since initPopWin builds both windows together.
        if (null != popwindow_findprotect_N_type) {
            if (popwindow_findprotect_N_type.IsShow()) {
                return true;
            }
            return popwindow_findprotect_payment.IsShow();
        } else {
            return false;
        }
    }

    public void dismiss() {
        popwindow_findprotect_N_type.dismiss();
    }

    public void allDismiss() {
        // Each dismiss returns early when its window is closed, so this can be called with either
        // window open, both, or neither.
        popwindow_findprotect_N_type.dismiss();
        popwindow_findprotect_payment.dismiss();
        // When IsDissmisCallBackState is set, listeners also get reset values: 0 and -999 for
        // type, and -999 and "-999" for pay.
        if (null != mEvent && IsDissmisCallBackState) {
            mEvent.onPopTypeCheckChage(0, -999);
            mEvent.onPopPayCheckChage(-999, "-999");
        }
    }

    public void showAndMiss(int TitileType) {
        // Any other value does nothing.
        switch (TitileType) {
            case 0:
                if (!popwindow_findprotect_N_type.IsShow()) {
                    if (popwindow_findprotect_payment.IsShow()) {
                        popwindow_findprotect_payment.dismiss();
                    }
                    popwindow_findprotect_N_type.Show();
                } else {
                    popwindow_findprotect_N_type.dismiss();
                }
                break;
            case 1:
                if (!popwindow_findprotect_payment.IsShow()) {
                    if (popwindow_findprotect_N_type.IsShow()) {
                        popwindow_findprotect_N_type.dismiss();
                    }
                    popwindow_findprotect_payment.Show();
                } else {
                    popwindow_findprotect_payment.dismiss();
                }
                break;
        }
    }

    private void initTypeData() {
        // Loads the type labels and five second-level lists from string-array resources;
        // Arrays.asList gives fixed-size lists backed by those arrays.
        String[] arrs = activity.getResources().getStringArray(R.array.fragment_findproject_type_left);
        list_type = Arrays.asList(arrs);
        list_type_data = new ArrayList<>();
        String[] arrs_1 = activity.getResources().getStringArray(R.array.fragment_findproject_type_right_1);
        list_type_data.add(Arrays.asList(arrs_1));
        String[] arrs_2 = activity.getResources().getStringArray(R.array.fragment_findproject_type_right_2);
        list_type_data.add(Arrays.asList(arrs_2));
        String[] arrs_3 = activity.getResources().getStringArray(R.array.fragment_findproject_type_right_3);
        list_type_data.add(Arrays.asList(arrs_3));
        String[] arrs_4 = activity.getResources().getStringArray(R.array.fragment_findproject_type_right_4);
        list_type_data.add(Arrays.asList(arrs_4));
        String[] arrs_5 = activity.getResources().getStringArray(R.array.fragment_findproject_type_right_5);
        list_type_data.add(Arrays.asList(arrs_5));
    }


    public boolean IsExistShow() {
        return popwindow_findprotect_N_type.IsShow() || popwindow_findprotect_payment.IsShow();
    }

    public boolean isLeftShow() {
        // True whenever the pay-method window is closed, including when neither window is open.
        return !popwindow_findprotect_payment.IsShow();
    }

    protected popTowListEvent mEvent = null;
    public boolean	IsDissmisCallBackState  = false;	//弹窗消失之后是否调用回调方法

    /**
     * PopWIndow回调事件聚合
     */
    public void setPopTowListEvent(popTowListEvent mEvent) {
        this.mEvent = mEvent;
    }

    /**
     * 点击类型列表的回调
     */
    @Override
    public void onEvent(int TitileID, int leftListViewID, int rightListViewID) {
        // Both stored positions take the left index.
        type_position = leftListViewID;
        payment_position = leftListViewID;

        // The type window reports its clicked row as leftListViewID, with -1 in the other slots.
        // The result is forwarded only while the pay-method window is closed, and both windows are
        // closed first.
        boolean IsLeft = isLeftShow();
        MLog.d("PopWindowUtil", "IsLeft:"+IsLeft+"选择的是=="+leftListViewID+",,=="+rightListViewID);
        if (IsLeft) {
            allDismiss();
            if (null != mEvent) {
                mEvent.onPopTypeCheckChage(leftListViewID, rightListViewID);
            }
        }
    }

    /**
     * 点击计酬方式Pop回调
     */
    @Override
    public void payListener(int leftListViewID, int rightListViewID, String rightID) {
        // Any right position other than -1, including -1000, closes both windows and forwards
        // rightID; -1 leads to no action.
        if (-1 != rightListViewID) {
            allDismiss();
            if (null != mEvent) {
                mEvent.onPopPayCheckChage(leftListViewID,rightID);

            }
        }else {

            if(-1000 == rightListViewID){
                allDismiss();
                if (null != mEvent) {
                    mEvent.onPopPayCheckChage(leftListViewID,""+rightListViewID);

                }
            }
        }
    }

    /**
     * 工具类回调接口
     */
    public interface popTowListEvent {
        /**
         * Gets the positions reported by the type window, or the reset values 0 and -999 sent by
         * allDismiss.
         */
        void onPopTypeCheckChage(int leftListViewID, int rightListViewID);
        void onPopPayCheckChage(int leftListViewID, String rightID);
    }
}
