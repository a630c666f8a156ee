/*
 * Controls four dropdown selectors (gender, age, years of work and trade) whose option lists come
 * from string-array resources loaded in the constructor. Each initXxxPop call builds one popup
 * over the given view, binds its label and arrow icon, and registers this object as the popup's
 * click listener. showAndMiss toggles one popup and records its type. onEvent closes whichever
 * popups are open, recolours their labels and forwards the selection, with the recorded type, to
 * the outer listener. allDismiss, showAndMiss and onEvent use the popup fields directly, so all
 * four init methods must run before those calls.
 */
package com.bradatec.pshlaowu.popwind.approveLabour;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.popwind.findlabour.Popwindow_findlabour_type;
import com.bradatec.pshlaowu.popwind.findproject.PopWindowListener;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：核准工人界面的popwindow控制
 */
public class PopWindowApproveUtil implements PopWindowListener {
    protected int type_position = 0;
    /**
     * 性别
     */
    Popwindow_findlabour_type popwindow_findlabour_gender;
    protected List<String> list_gender;
    /**
     * 年龄
     */
    Popwindow_findlabour_type popwindow_findlabour_age;
    protected List<String> list_age;
    /**
     * 工种
     */
    Popwindow_findlabour_type popwindow_findlabour_grade;
    protected List<String> list_grade;
    /**
     * 从业年限
     */
    Popwindow_findlabour_type popwindow_findlabour_work_age;
    protected List<String> list_work_age;
    protected Activity activity;
    /**
     * 所有popwindow回调接口
     */
    protected PopWindowListener listener;

    public PopWindowApproveUtil(Activity activity) {
        this.activity = activity;
        initTypeData();

    }

    public PopWindowListener getListener() {
        return listener;
    }

    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    /**
     * When this flag is true, dismiss() also notifies the outer listener, with leftPosition 0 and
     * rightPosition -999.
     */
    public boolean isDIsmissNoEditTextColor() {
        return IsDIsmissNoEditTextColor;
    }

    /**
     * popwindow消失时是否改变EditText颜色标识
     */
    public boolean IsDIsmissNoEditTextColor = false;

    /**
     * 初始化性别
     */
    public void initGenderPop(View superView, ImageView imageView, TextView textView) {
        // Index 0 is preselected. Passing this as the click listener is what routes the popup's
        // selections into onEvent below.
        popwindow_findlabour_gender = new Popwindow_findlabour_type(superView, list_gender, activity);
        popwindow_findlabour_gender.bindView(textView, imageView, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
        popwindow_findlabour_gender.setChecedIndex(0);
        popwindow_findlabour_gender.setPopwindowOnclickListener(this);
        popwindow_findlabour_gender.setFirstUpdataColor(false);
    }


    /**
     * 初始化年龄
     */
    public void initAgePop(View superView, ImageView imageView, TextView textView) {
        // Same setup as the gender popup, using the age options.
        popwindow_findlabour_age = new Popwindow_findlabour_type(superView, list_age, activity);
        popwindow_findlabour_age.bindView(textView, imageView, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
        popwindow_findlabour_age.setChecedIndex(0);
        popwindow_findlabour_age.setPopwindowOnclickListener(this);
        popwindow_findlabour_age.setFirstUpdataColor(false);
    }

    /**
     * 初始化从业年限
     */
    public void initWorkAgePop(View superView, ImageView imageView, TextView textView) {
        // Same setup as the gender popup, using the years-of-work options.
        popwindow_findlabour_work_age = new Popwindow_findlabour_type(superView, list_work_age, activity);
        popwindow_findlabour_work_age.bindView(textView, imageView, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
        popwindow_findlabour_work_age.setChecedIndex(0);
        popwindow_findlabour_work_age.setPopwindowOnclickListener(this);
        popwindow_findlabour_work_age.setFirstUpdataColor(false);
    }

    /**
     * 初始化工种
     */
    public void initGradePop(View superView, ImageView imageView, TextView textView) {
        // Same setup as the gender popup, using the trade options.
        popwindow_findlabour_grade = new Popwindow_findlabour_type(superView, list_grade, activity);
        popwindow_findlabour_grade.bindView(textView, imageView, R.mipmap.ic_findproject_down, R.mipmap.ic_findproject_up);
        popwindow_findlabour_grade.setChecedIndex(0);
        popwindow_findlabour_grade.setPopwindowOnclickListener(this);
        popwindow_findlabour_grade.setFirstUpdataColor(false);
    }

    /**
     * Affects only the gender popup, and does nothing before initGenderPop has run.
     */
    public void setCheckedIndex(int index) {
        if (popwindow_findlabour_gender != null)
            popwindow_findlabour_gender.setChecedIndex(index);
    }


    /**
     * Reports the visibility of the gender popup only, not of the other three.
     */
    public boolean isShow() {
        return popwindow_findlabour_gender.IsShow();
    }

    /**
     * Closes only the gender popup. The type passed on is the one recorded by the last
     * showAndMiss, or -1 if that was never called.
     */
    public void dismiss() {
        popwindow_findlabour_gender.dismiss();
        if (listener != null && IsDIsmissNoEditTextColor) {
            listener.onEvent(nowShowType, 0, -999);
        }
    }

    /**
     * 初始化type的数据
     */
    private void initTypeData() {
        // Arrays.asList returns fixed-size lists backed by the resource arrays, so adding or
        // removing options throws UnsupportedOperationException.
        String[] genderStr = activity.getResources().getStringArray(R.array.approve_labour_gender);
        list_gender = Arrays.asList(genderStr);
        String[] integral1 = activity.getResources().getStringArray(R.array.approve_labour_age);
        list_age = Arrays.asList(integral1);
        String[] integral2 = activity.getResources().getStringArray(R.array.approve_labour_type);
        list_grade = Arrays.asList(integral2);
        String[] integral3 = activity.getResources().getStringArray(R.array.approve_labour_work_age);
        list_work_age = Arrays.asList(integral3);

    }

    public void allDismiss() {
        popwindow_findlabour_gender.dismiss();
        popwindow_findlabour_age.dismiss();
        popwindow_findlabour_work_age.dismiss();
        popwindow_findlabour_grade.dismiss();
    }

    /**
     * Starts at -1 and is overwritten on every showAndMiss. It is the type value sent out by both
     * onEvent and dismiss.
     */
    protected int nowShowType = -1;

    /**
     * Type 0 is gender, 1 is age, 2 is years of work and 3 is trade; calling showAndMiss(1) twice
     * opens and then closes the age popup. Other values are still recorded in nowShowType but
     * toggle nothing. Opening one popup does not close the others.
     */
    public void showAndMiss(int type) {
        nowShowType = type;
        switch (type) {
            case 0:
                if (!popwindow_findlabour_gender.IsShow()) {
                    popwindow_findlabour_gender.Show();
                } else {
                    popwindow_findlabour_gender.dismiss();
                }
                break;
            case 1:
                if (!popwindow_findlabour_age.IsShow())
                    popwindow_findlabour_age.Show();
                else
                    popwindow_findlabour_age.dismiss();
                break;
            case 2:
                if (!popwindow_findlabour_work_age.IsShow())
                    popwindow_findlabour_work_age.Show();
                else
                    popwindow_findlabour_work_age.dismiss();
                break;
            case 3:
                if (!popwindow_findlabour_grade.IsShow()) {
                    popwindow_findlabour_grade.Show();
                } else {
                    popwindow_findlabour_grade.dismiss();
                }
                break;
        }
    }


    @Override
    public void onEvent(int nowShowTypes, int leftPosition, int rightPosition) {
        // The nowShowTypes argument is not used; the forwarded type comes from the field. A choice
        // at leftPosition 0 calls setTextViewColor(true) and any other choice calls it with false.
        // For example, picking index 2 in the open age popup closes it, sets the colour to false
        // and forwards (1, 2, rightPosition) when type 1 was last shown.
        if (popwindow_findlabour_gender.IsShow()) {
            popwindow_findlabour_gender.dismiss();
            if (leftPosition == 0) {
                popwindow_findlabour_gender.setTextViewColor(true);
            } else {
                popwindow_findlabour_gender.setTextViewColor(false);
            }
        }
        if (popwindow_findlabour_age.IsShow()) {
            popwindow_findlabour_age.dismiss();
            if (leftPosition == 0) {
                popwindow_findlabour_age.setTextViewColor(true);
            } else {
                popwindow_findlabour_age.setTextViewColor(false);
            }
        }

        if (popwindow_findlabour_work_age.IsShow()) {
            popwindow_findlabour_work_age.dismiss();
            if (leftPosition == 0) {
                popwindow_findlabour_work_age.setTextViewColor(true);
            } else {
                popwindow_findlabour_work_age.setTextViewColor(false);
            }
        }
        if (popwindow_findlabour_grade.IsShow()) {
            popwindow_findlabour_grade.dismiss();
            if (leftPosition == 0) {
                popwindow_findlabour_grade.setTextViewColor(true);
            } else {
                popwindow_findlabour_grade.setTextViewColor(false);
            }
        }

        // Without an outer listener, the popups still close and recolour, but the choice goes no
        // further.
        if (listener != null) {
            listener.onEvent(nowShowType, leftPosition, rightPosition);
        }
    }
}
