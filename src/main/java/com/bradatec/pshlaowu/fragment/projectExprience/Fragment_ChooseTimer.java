/*
 * Screen for picking a start and end period, by month or by day, from a date dialog. The caller
 * can seed it with an Entity_Timer through event 251 and set its modes through events 320 and 329.
 * Each dialog pick goes through onSure, which formats the date as text and checks it against the
 * other end and the current date. On confirm, the same Entity_Timer object is filled in and sent
 * to four sibling fragments by tag. Dates are compared as strings, so the ordering is only correct
 * while both sides use the same fixed-width layout as the current-time pattern.
 */
package com.bradatec.pshlaowu.fragment.projectExprience;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.comm.Entity_Timer;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

public class Fragment_ChooseTimer extends BaseFragment implements SelectDateDialog.OnClickListener{
    @ViewInject(R.id.chooseStartTime)
    public TextView chooseStartTime;
    @ViewInject(R.id.chooseEndTime)
    public TextView chooseEndTime;

    /**
     * Shared by both fields; its tag records which field the open dialog is editing.
     */
    private SelectDateDialog mSelectDateDialog;
    private String startTime,endTime;
    /**
     * Chooses between "yyyy-MM-dd" and "yyyy-MM" for both the picked dates and the current-date
     * comparisons.
     */
    private boolean isShowDay;
    /**
     * When true, the start may not be after today; when false, the end may not be before today.
     */
    private boolean isLitStartTime;
    private Entity_Timer entityTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_choose_timer;
    }

    @Override
    protected void DataInit() {
        mSelectDateDialog = new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(this);
        mSelectDateDialog.setIsShowDay(false);
        // Placeholder so the confirm event always has an object to fill, even if event 251 never
        // arrives.
        entityTimer = new Entity_Timer(null ,null);

    }

    @Override
    public void onTopStack() {
        // The top bar is fetched through the host and may be absent, hence the null check.
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null){
            topBar.setTex_title(getFragmentTag());
            topBar.setRightMode(1);
            topBar.setRightShow(true);
            topBar.setRight_tex("确定  ");
            topBar.setLeftMode(1);
        }

    }
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            // confirm button in the top bar: validate and hand the period to the calling fragments
            case 312:
                // Returning early here skips super.onEvent, so a rejected confirm is not passed
                // on.
                if (TextUtils.isEmpty(startTime)){
                    Toa("您还没选择开始时间");
                    return null;
                }
                if (TextUtils.isEmpty(endTime)){
                    Toa("您还没选择结束时间");
                    return null;
                }
                if (startTime.compareTo(endTime) > 0){
                    Toa("开始时间不能大于结束时间");
                    return null;
                }
                SendSimulationBack();
                // If event 251 supplied the entity, this writes into the caller's own object as
                // well.
                entityTimer.startTime = startTime;
                entityTimer.endTime = endTime;
                SendBrotherFragment("添加经历",319,entityTimer);
                SendBrotherFragment("发布工程",319,entityTimer);
                SendBrotherFragment("编辑工程",319,entityTimer);
                SendBrotherFragment("企业信息",319,entityTimer);

                break;
            case 320:
                // Assigning to a primitive unboxes the value, so a null obj throws here; the same
                // holds for event 329.
                isShowDay = (Boolean) obj;
                mSelectDateDialog.setIsShowDay(isShowDay);

                break;
            case 329:
                isLitStartTime = (boolean) obj;
                break;

            // initial period passed in by the caller
            case 251:
                if (obj != null && obj instanceof Entity_Timer){
                    entityTimer = (Entity_Timer) obj;
                    if (entityTimer.startTime == null){
                        chooseStartTime.setText("");
                    }else {
                        startTime = entityTimer.startTime;
                        chooseStartTime.setText(startTime);
                    }

                    if (entityTimer.endTime == null){
                        chooseEndTime.setText("");
                    }else {
                        endTime = entityTimer.endTime;
                        chooseEndTime.setText(endTime);
                    }

                }
                break;

        }
        return super.onEvent(eventCode, obj);
    }

    @ClickEvent({R.id.chooseEndTime,R.id.chooseStartTime})
    public void onCLick(View v){
        // Resyncs the fields from the visible text before each dialog, so a value that onSure
        // rejected but never displayed is dropped.
        startTime = chooseStartTime.getText().toString();
        endTime = chooseEndTime.getText().toString();
        switch (v.getId()){
            case R.id.chooseStartTime:
                mSelectDateDialog.setText("选择开始时间");
                mSelectDateDialog.setTag("Start");
                if (TextUtils.isEmpty(startTime)){
                    mSelectDateDialog.show();
                }else {
                    mSelectDateDialog.show(startTime);
                }
                break;
            case R.id.chooseEndTime:
                mSelectDateDialog.setText("选择结束时间");
                mSelectDateDialog.setTag("End");
                if (TextUtils.isEmpty(endTime)){
                    mSelectDateDialog.show();
                }else {
                    mSelectDateDialog.show(endTime);
                }
                break;
        }

    }

    @Override
    public String getFragmentTag() {
        return "选择周期";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public boolean onSure(int year, int month, int day, long millis) {
        if (mSelectDateDialog.getTag() != null && mSelectDateDialog.getTag() instanceof String){
            String type = (String) mSelectDateDialog.getTag();
            if ("Start".equals(type)){
                if (isShowDay){
                    // The month is shifted by one before formatting, e.g. a month value of 0 is
                    // written as 1.
                    startTime = year + "-" + mSelectDateDialog.getMonth(month + 1) + "-" + mSelectDateDialog.getMonth(day);
                }else {
                    startTime = year + "-" + mSelectDateDialog.getMonth(month + 1);
                }

                // checkTime is reached only when endTime is non-empty, so its start/end comparison
                // never sees an empty string.
                if (TextUtils.isEmpty(endTime) || !checkTime()){
                    if (isLitStartTime){
                        String nowTime ;
                        if (isShowDay){
                            nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
                        }else {
                            nowTime = TimeUtil.getCurrTime("yyyy-MM");
                        }
                        if (startTime.compareTo(nowTime) > 0){
                            Toa("开始时间必须小于当前时间");
                            startTime = null;
                            // Returns true whenever a choice is rejected, and false once a field
                            // is accepted or the tag is not recognised.
                            return true;
                        }
                    }
                    chooseStartTime.setText(startTime);
                }else {
                    return true;
                }

            }else if ("End".equals(type)){
                if (isShowDay){
                    endTime = year+"-"+mSelectDateDialog.getMonth(month+1)+"-"+mSelectDateDialog.getMonth(day);
                }else {
                    endTime = year+"-"+mSelectDateDialog.getMonth(month+1);
                }

                if (TextUtils.isEmpty(startTime) || !checkTime()){
                    if (!isLitStartTime){
                        String nowTime ;
                        if (isShowDay){
                            nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
                        }else {
                            nowTime = TimeUtil.getCurrTime("yyyy-MM");
                        }
                        if (nowTime.compareTo(endTime) > 0){
                            Toa("结束时间必须大于当前时间");
                            endTime = null;
                            return true;
                        }
                    }
                    chooseEndTime.setText(endTime);
                }else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true after showing a message when the pair breaks a rule, and false when it passes.
     * The rules are checked in this order: start against today (only in start-limited mode), then
     * start against end, then end against today (only otherwise). Only the first failing rule is
     * reported, and it clears the offending field for the current-date rules. It expects both
     * startTime and endTime to be non-null.
     */
    private boolean checkTime(){
        String nowTime ;
        if (isShowDay){
            nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");
        }else {
            nowTime = TimeUtil.getCurrTime("yyyy-MM");
        }
        if (isLitStartTime && startTime.compareTo(nowTime) > 0){
            Toa("开始时间必须小于当前时间");
            startTime = null;
        }else if (startTime.compareTo(endTime) > 0){
            Toa("开始时间不能大于结束时间");
        }else if (!isLitStartTime && nowTime.compareTo(endTime) > 0){
            Toa("结束时间必须大于当前时间");
            endTime = null;
        }else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onCancel() {
        return false;
    }
}
