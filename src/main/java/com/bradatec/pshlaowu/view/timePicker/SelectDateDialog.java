/*
 * Builds its layout in code: a title, three NumberPicker wheels and two buttons. A change on the
 * year or month wheel calls fitDays, which sets the day wheel's top to the length of that month.
 * setDate sets year and month before the day, so the day range already fits when the day is set.
 * Each show variant sets the wheels before the dialog appears. onClick reads the wheels, builds
 * the time in milliseconds, and leaves it to the listener's return value whether the dialog
 * closes.
 */
package com.bradatec.pshlaowu.view.timePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date picker dialog: year, month and (unless hidden) day wheels with 取消 and 确定. The listener
 * gets the month 0-based; returning true from onSure or onCancel keeps the dialog open.
 */
public class SelectDateDialog extends Dialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private final TextView tvTitle;
    private final NumberPicker npYear, npMonth, npDay;
    private final Button btnCancel, btnSure;
    private OnClickListener onClickListener;
    /**
     * Returned as is by getTag; the setter accepts only a String.
     */
    private Object tag;

    public SelectDateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = new TextView(context);
        tvTitle.setText("选择日期");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        tvTitle.setPadding(0, 24, 0, 24);
        root.addView(tvTitle);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // The year range is fixed when the dialog is built, running from 60 years before the
        // current year Y to 20 years after, that is Y-60 to Y+20.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        npYear = newPicker(wheels, year - 60, year + 20);
        npMonth = newPicker(wheels, 1, 12);
        npDay = newPicker(wheels, 1, 31);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnSure = new Button(context);
        btnSure.setText("确定");
        for (Button b : new Button[]{btnCancel, btnSure}) {
            b.setOnClickListener(this);
            // Width 0 with weight 1 splits the button row evenly.
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        setDate(Calendar.getInstance());
    }

    private NumberPicker newPicker(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener(this);
        parent.addView(picker);
        return picker;
    }

    private void setDate(Calendar c) {
        npYear.setValue(c.get(Calendar.YEAR));
        // Calendar months are 0-based, while the wheel shows 1 to 12.
        npMonth.setValue(c.get(Calendar.MONTH) + 1);
        // The day range must fit the month before the day is set, for example cut to 28 or 29 for
        // February.
        fitDays();
        npDay.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The day wheel ends at the last day of the chosen month.
     */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        // clear() unsets the time of day and the other fields, so only the year, the month and day
        // 1 count.
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        // For example, month 2 in a leap year gives 29.
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A change of day does not change the month's length, so only year and month changes refit
        // the day wheel.
        if (picker != npDay) fitDays();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setIsShowDay(boolean isShowDay) {
        // GONE also changes what 确定 reports: day 1 instead of the wheel value.
        npDay.setVisibility(isShowDay ? View.VISIBLE : View.GONE);
    }

    public void setText(String title) {
        tvTitle.setText(title);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Two digits, e.g. 3 gives "03".
     */
    public String getMonth(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Opens on today's date.
     */
    @Override
    public void show() {
        // Every plain show resets the wheels, so a choice left from an earlier opening is not
        // kept.
        setDate(Calendar.getInstance());
        super.show();
    }

    /**
     * Opens on a date written "yyyy-MM" or "yyyy-MM-dd"; a text that does not parse opens on today.
     */
    public void show(String date) {
        Calendar c = Calendar.getInstance();
        try {
            // Two parts give day 1 of that month, and three parts set the day as well.
            String[] parts = date.trim().split("-");
            c.clear();
            c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                    parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
        } catch (RuntimeException e) {
            c = Calendar.getInstance();
        }
        setDate(c);
        super.show();
    }

    /**
     * Opens on the given date; month is 0-based.
     */
    public void show(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // A day past the month's end rolls forward through the lenient Calendar; month 1
        // (February) with day 30 lands in March.
        c.set(year, month, day);
        setDate(c);
        super.show();
    }

    @Override
    public void onClick(View v) {
        boolean keepOpen = false;
        if (v == btnSure) {
            // A hidden day wheel means only the month is picked, and it is reported as day 1.
            int day = npDay.getVisibility() == View.VISIBLE ? npDay.getValue() : 1;
            Calendar c = Calendar.getInstance();
            c.clear();
            // clear() leaves the time fields at zero, so the milliseconds are local midnight of
            // the chosen day.
            c.set(npYear.getValue(), npMonth.getValue() - 1, day);
            if (onClickListener != null)
                keepOpen = onClickListener.onSure(npYear.getValue(), npMonth.getValue() - 1, day, c.getTimeInMillis());
        } else if (onClickListener != null) {
            keepOpen = onClickListener.onCancel();
        }
        // With no listener, keepOpen stays false and either button closes the dialog.
        if (!keepOpen) dismiss();
    }

    public interface OnClickListener {
        boolean onSure(int year, int month, int day, long time);

        boolean onCancel();
    }
}
