/*
 * Presents a single-choice list of strings and, for the first option, an optional deadline field
 * that opens a date dialog. The checked index, the isShowTime switch and the parallel show_status
 * list together decide whether that field appears, and setCheckedIndex and setShowTime redraw the
 * list. A date confirmed in the dialog is formatted and checked against today. If accepted, it is
 * kept in effective_time and written to the visible field.
 */
package com.bradatec.pshlaowu.adpter.userCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

import java.util.List;

/**
 * 停止项目
 */
public class Adapter_StopProject extends MyBaseAdpter<String> implements View.OnClickListener, SelectDateDialog.OnClickListener {
    /**
     * The date dialog is created once per adapter and reused for every click, and this adapter
     * receives its onSure and onCancel callbacks.
     */
    public Adapter_StopProject(Context context, List<String> msgList) {
        super(context, msgList);
        mSelectDateDialog = new SelectDateDialog(context);
        mSelectDateDialog.setOnClickListener(this);
        mSelectDateDialog.setIsShowDay(true);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        commViewHoldView.setText(R.id.rb_item, data).setRadioButtonChecked(R.id.rb_item, index == postion);
        // The deadline field shows only on row 0, and only when row 0 is checked, isShowTime is
        // true and show_status at the checked index is "0". While index is still -1, the lookup is
        // skipped and the field stays hidden.
        if (show_status != null && index>-1 && "0".equals(show_status.get(index))) {
            //关闭项目 当先择关闭项目后选择显示时间
            commViewHoldView.setViewVisbleByGone(R.id.showPublicTime, postion == index && index == 0 && isShowTime);
        } else {
            //初始化 隐藏显示时间
            commViewHoldView.setViewVisbleByGone(R.id.showPublicTime, false);
        }
        // The visible field is remembered so onSure and isChooseTime can reach it later.
        if (postion == index && index == 0 && isShowTime)
            showPublicTime = commViewHoldView.getTextView(R.id.showPublicTime);
        commViewHoldView.setViewOnlickEvent(R.id.showPublicTime, this, postion);
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_stop_project, null);
    }

    /**
     * -1 means no option is checked yet.
     */
    private int index = -1;

    public Adapter_StopProject setCheckedIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
        return this;
    }

    public int getCheckedIndex() {
        return index;
    }

    private boolean isShowTime = false;

    public Adapter_StopProject setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
        notifyDataSetChanged();
        return this;
    }


    private TextView showPublicTime;


    @Override
    public void onClick(View v) {
        mSelectDateDialog.show();
    }

    private SelectDateDialog mSelectDateDialog;

    /**
     * True only while the remembered field still shows the fixed prompt string, meaning no date
     * has been written into it; false when the field was never bound.
     */
    public boolean isChooseTime() {
        return showPublicTime != null && "选择截止时间".equals(showPublicTime.getText().toString().trim());
    }

    private String effective_time;

    public String getEffective_time() {
        return effective_time;
    }

    @Override
    public boolean onSure(int year, int moth, int day, long timeMillis) {
        effective_time = year + "-" + mSelectDateDialog.getMonth(moth + 1) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
        String currTime = TimeUtil.getCurrTime("yyyy-MM-dd");

        if (currTime.compareTo(effective_time) > 0) {
            Toa("截止时间必须晚于今天");
            effective_time = null;
            return true;
        }
        showPublicTime.setText(effective_time);
        return false;
    }

    @Override
    public boolean onCancel() {
        return false;
    }
    private List<String> show_status;

    /**
     * Same assignment as setShow_status.
     */
    public void setStateList(List<String> show_status) {
        this.show_status=show_status;
    }

    public List<String> getShow_status() {
        return show_status;
    }

    public void setShow_status(List<String> show_status) {
        this.show_status = show_status;
    }

}
